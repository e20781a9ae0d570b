package com.dranelix.api.client.event.pojo;

/**
 * BOTH is what InternalEventItem.getIdiom returns when no idiom is given. OTHER is the result for
 * text that matches nothing.
 */
public enum PromotionIdiom
{
	TABLET("tablet"),

	PHONE("phone"),

	BOTH("both"),

	OTHER("other");

	// Member variables
	private final String value;

	/**
	 * Creates an object based on the enum, does not have an accessible constructor
	 *
	 * @param value String representation of what the object is representing
	 */
	PromotionIdiom(String value)
	{
		this.value = value;
	}

	/**
	 * Translates a string to the matching PromotionIdiom, ignoring case
	 *
	 * @param value String to parse into one of the idioms
	 * @return Matching idiom, or OTHER if none matches
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static PromotionIdiom from(String value)
	{
		final PromotionIdiom[] types = PromotionIdiom.values();

		for(PromotionIdiom type : types)
		{
			if(type.getValue().equalsIgnoreCase(value))
			{
				return type;
			}
		}
		return OTHER;
	}

	/**
	 * Get identifying idiom value
	 *
	 * @return value referring to the idiom
	 */
	@SuppressWarnings("UnusedDeclaration")
	public String getValue()
	{
		return this.value;
	}
}

package com.dranelix.api.client.event.pojo;

/**
 * BOTH is what InternalEventItem.getPlatform returns for an empty or absent list. OTHER is what
 * unmatched entries become.
 */
public enum PromotionPlatform
{
	ANDROID("android"),

	IOS("ios"),

	BOTH("both"),

	OTHER("other");

	// member variable
	private final String value;

	/**
	 * Creates an object based on the enum, does not have an accessible constructor
	 *
	 * @param value String representation of what the object is representing
	 */
	PromotionPlatform(String value)
	{
		this.value = value;
	}

	/**
	 * Translates a string to the matching PromotionPlatform, ignoring case
	 *
	 * @param value String to parse into one of the platforms
	 * @return Matching platform, or OTHER if none matches
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static PromotionPlatform from(String value)
	{
		final PromotionPlatform[] types = PromotionPlatform.values();
		for(PromotionPlatform pp : types)
		{
			if(pp.getValue().equalsIgnoreCase(value))
			{
				return pp;
			}
		}
		return OTHER;
	}

	/**
	 * Get identifying platform value
	 *
	 * @return value referring to the platform
	 */
	@SuppressWarnings("UnusedDeclaration")
	public String getValue()
	{
		return this.value;
	}
}

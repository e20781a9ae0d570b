package com.dranelix.api.client.event.pojo;

public enum PromotionSize
{
	SMALL("small"),

	MEDIUM("medium"),

	LARGE("large"),

	/**
	 * Only case is ignored. "LARGE_PORTRAIT" matches, but "large portrait" or "largeportrait" fall
	 * back to MEDIUM.
	 */
	LARGE_PORTRAIT("large_portrait");

	// Member variable
	private final String value;

	/**
	 * Creates an object based on the enum, does not have an accessible constructor
	 *
	 * @param value String representation of what the object is representing
	 */
	PromotionSize(String value)
	{
		this.value = value;
	}

	/**
	 * Translates a string to the matching PromotionSize, ignoring case
	 *
	 * @param value String to parse into one of the sizes
	 * @return Matching size, or MEDIUM if none matches
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static PromotionSize from(String value)
	{
		final PromotionSize[] types = PromotionSize.values();
		for(PromotionSize size : types)
		{
			if(size.getValue().equalsIgnoreCase(value))
			{
				return size;
			}
		}
		return MEDIUM;
	}

	/**
	 * Get identifying size value
	 *
	 * @return value referring to the size
	 */
	@SuppressWarnings("UnusedDeclaration")
	public String getValue()
	{
		return this.value;
	}
}

package com.dranelix.api.client.event.pojo;

public enum DesignerPreRegMediaType
{
	IMAGE("image"),
	UNKNOWN("unknown"),
	VIDEO("video");

	private final String value;

	private DesignerPreRegMediaType(final String value)
	{
		this.value = value;
	}

	/**
	 * Returns the appropriate type given a string value
	 *
	 * @param value String to translate into exact type
	 * @return Return type
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static DesignerPreRegMediaType from(String value)
	{
		final DesignerPreRegMediaType[] types = DesignerPreRegMediaType.values();
		for(DesignerPreRegMediaType type : types)
		{
			if(type.getValue().equalsIgnoreCase(value))
			{
				return type;
			}
		}
		return UNKNOWN;
	}

	/**
	 * Get identifying type value
	 *
	 * @return Get the value that identifies the type
	 */
	@SuppressWarnings("UnusedDeclaration")
	public String getValue()
	{
		return this.value;
	}
}

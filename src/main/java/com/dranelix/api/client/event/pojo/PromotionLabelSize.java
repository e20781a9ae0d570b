package com.dranelix.api.client.event.pojo;

/**
 * There is no UNKNOWN member, so unmatched input falls back to a real size.
 */
public enum PromotionLabelSize {

	SMALL("small"),
	LARGE("large");

	// Member Variables
	private final String value;

	private PromotionLabelSize(final String value) {
		this.value = value;
	}

	// Get the appropriate label
	@SuppressWarnings("UnusedDeclaration")
	public static PromotionLabelSize from(String value) {
		final PromotionLabelSize[] labels = PromotionLabelSize.values();

		for (PromotionLabelSize label : labels) {
			if (label.getValue().equalsIgnoreCase(value)) {
				return label;
			}
		}

		// Null, unrecognized text and "medium" all become LARGE, not SMALL.
		return LARGE;
	}

	// Get the identifying value for the label
	@SuppressWarnings("UnusedDeclaration")
	public String getValue() {
		return this.value;
	}

}

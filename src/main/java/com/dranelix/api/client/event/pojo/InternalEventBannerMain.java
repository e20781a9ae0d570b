package com.dranelix.api.client.event.pojo;

import java.util.Map;

/**
 * The main banner of a legacy CMS event: its image, its text and the image's alternative text by
 * language.
 */
public class InternalEventBannerMain {
	private String imagePath;
	private String text;
	private Map<String, String> altText;

	public String getImagePath() {
		return imagePath;
	}

	public String getText() {
		return text;
	}

	public String getAltText(String language) {
		if (altText == null || language == null) return "";

		return altText.get(language);
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setAltText(Map<String, String> altText) {
		this.altText = altText;
	}
}

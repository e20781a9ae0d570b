package com.dranelix.api.client.event.pojo;

/**
 * The background image of a designer pre-registration page and whether it repeats.
 */
public class InternalDesignerPreRegBackground {
	private String url;
	private boolean repeatable;

	public String getUrl() {
		return url;
	}

	public boolean getRepeatable() {
		return repeatable;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setRepeatable(boolean repeatable) {
		this.repeatable = repeatable;
	}
}

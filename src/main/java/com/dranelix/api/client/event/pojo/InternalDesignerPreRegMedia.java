package com.dranelix.api.client.event.pojo;

/**
 * The image or video of a designer pre-registration page.
 */
public class InternalDesignerPreRegMedia {
	private String type; // parsed into a DesignerPreRegMediaType
	private String url;

	public DesignerPreRegMediaType getType() {
		return DesignerPreRegMediaType.from(type);
	}

	public String getUrl() {
		return url;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

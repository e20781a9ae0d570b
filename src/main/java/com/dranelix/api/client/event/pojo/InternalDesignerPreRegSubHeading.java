/*
 * Holds a sub-heading's pre text and post text, each as a map keyed by language, plus a logo flag.
 * The text getters return empty text when the map or the language is null, and otherwise the map
 * entry, which is null for a missing language.
 */
package com.dranelix.api.client.event.pojo;

import java.util.Map;

public class InternalDesignerPreRegSubHeading {
	private Map<String, String> preText;
	private Map<String, String> postText;
	private boolean showLogo;

	public String getPostText(String language) {
		if (postText == null || language == null) return "";

		return postText.get(language);
	}

	public String getPreText(String language) {
		if (preText == null || language == null) return "";

		return preText.get(language);
	}

	public boolean getShowLogo() {
		return showLogo;
	}

	public void setPostText(Map<String, String> postText) {
		this.postText = postText;
	}

	public void setPreText(Map<String, String> preText) {
		this.preText = preText;
	}

	public void setShowLogo(boolean showLogo) {
		this.showLogo = showLogo;
	}

	@Override
	public String toString() {
		return "InternalDesignerPreRegSubHeading{"
			+ "preText="
			+ preText
			+ ", postText='"
			+ postText
			+ '\''
			+ ", showLogo='"
			+ showLogo
			+ '\''
			+ '}';
	}
}

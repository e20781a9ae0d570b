/*
 * Holds designer pre-registration settings in a richer form than DesignerPreRegDetails: the
 * description and share copy are maps keyed by language, and the background, sub-heading and media
 * are separate objects. Text is read through getters that take a language and look it up in the
 * matching map. Setters store the caller's map or object reference as is, so later changes to that
 * map show through here.
 */
package com.dranelix.api.client.event.pojo;

import java.util.Map;

public class InternalDesignerPreRegDetails {
	private String brandUrlKey;

	/**
	 * Language key to description text; it is read only through getBrandDescription(language).
	 */
	private Map<String, String> brandDescription;

	private InternalDesignerPreRegBackground backgroundImage;

	private String logoImageUrl;

	private InternalDesignerPreRegSubHeading subHeading;

	private InternalDesignerPreRegMedia media;

	private String shareUrl;

	private Map<String, String> shareCopy;

	/**
	 * @return the backgroundImage
	 */
	public InternalDesignerPreRegBackground getBackgroundImage() {
		return backgroundImage;
	}

	/**
	 * Returns empty text when no map is set or no language is given, and otherwise the result of
	 * an exact Map.get. So a language the map lacks yields null, not empty text: with only an "en"
	 * entry, "fr" returns null.
	 */
	public String getBrandDescription(String language) {
		if (brandDescription == null || language == null) return "";

		return brandDescription.get(language);
	}

	/**
	 * @return the brandUrlKey
	 */
	public String getBrandUrlKey() {
		return brandUrlKey;
	}

	/**
	 * @return the logoImageUrl
	 */
	public String getLogoImageUrl() {
		return logoImageUrl;
	}

	/**
	 * @return the media
	 */
	public InternalDesignerPreRegMedia getMedia() {
		return media;
	}

	/**
	 * Uses the same lookup as getBrandDescription: empty text for a null map or language, and null
	 * for a language the map does not hold.
	 */
	public String getShareCopy(String language) {
		if (shareCopy == null || language == null) return "";

		return shareCopy.get(language);
	}

	/**
	 * @return the shareUrl
	 */
	public String getShareUrl() {
		return shareUrl;
	}

	/**
	 * @return the subHeading
	 */
	public InternalDesignerPreRegSubHeading getSubHeading() {
		return subHeading;
	}

	/**
	 * @param backgroundImage the backgroundImage to set
	 */
	public void setBackgroundImage(final InternalDesignerPreRegBackground backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public void setBrandDescription(Map<String, String> brandDescription) {
		this.brandDescription = brandDescription;
	}

	/**
	 * @param brandUrlKey the brandUrlKey to set
	 */
	public void setBrandUrlKey(final String brandUrlKey) {
		this.brandUrlKey = brandUrlKey;
	}

	/**
	 * @param logoImageUrl the logoImageUrl to set
	 */
	public void setLogoImageUrl(final String logoImageUrl) {
		this.logoImageUrl = logoImageUrl;
	}

	/**
	 * @param media the media to set
	 */
	public void setMedia(final InternalDesignerPreRegMedia media) {
		this.media = media;
	}

	public void setShareCopy(Map<String, String> shareCopy) {
		this.shareCopy = shareCopy;
	}

	/**
	 * @param shareUrl the shareUrl to set
	 */
	public void setShareUrl(final String shareUrl) {
		this.shareUrl = shareUrl;
	}

	/**
	 * @param subHeading the subHeading to set
	 */
	public void setSubHeading(final InternalDesignerPreRegSubHeading subHeading) {
		this.subHeading = subHeading;
	}

	@Override
	public String toString() {
		// Maps and nested objects print through their own toString, so the output depends on those
		// classes.
		return "InternalDesignerPreRegDetails{"
			+ "brandUrlKey='"
			+ brandUrlKey
			+ '\''
			+ ", brandDescription="
			+ brandDescription
			+ ", backgroundImage="
			+ backgroundImage
			+ ", logoImageUrl='"
			+ logoImageUrl
			+ '\''
			+ ", subHeading="
			+ subHeading
			+ ", media="
			+ media
			+ ", shareUrl='"
			+ shareUrl
			+ '\''
			+ ", shareCopy='"
			+ shareCopy
			+ '\''
			+ '}';
	}
}

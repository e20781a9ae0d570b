/*
 * Holds the display settings for a designer pre-registration promotion as plain single-language
 * values: brand key, image and media URLs, sub-heading text, a logo flag, share link and share
 * copy. Each field is read and written only through its own getter and setter, with no checks,
 * defaults or derived values, so unset strings stay null and unset booleans stay false. The class
 * implements Serializable so an instance can be written out whole, and the fixed serialVersionUID
 * ties stored forms to this class.
 */
package com.dranelix.api.client.event.pojo;

import java.io.Serializable;

public class DesignerPreRegDetails implements Serializable
{
	/**
	 * Fixed stream identifier; if it is changed, Java deserialization rejects instances that were
	 * stored under the old value.
	 */
	private static final long serialVersionUID = -7342078502511288353L;
	/**
	 * This string and the others below are stored exactly as given, with no format check, trimming
	 * or null handling.
	 */
	private String brandUrlKey;
	private String backgroundImageUrl;
	private String logoImageUrl;
	private String subHeadingPreText;
	private String subHeadingPostText;
	/**
	 * A primitive, so an instance whose setter was never called reports false rather than null;
	 * its getter uses the get prefix, not is.
	 */
	private boolean subHeadingShowLogo;
	private String mediaUrl;
	private String shareUrl;
	private String shareCopy;
	private String brandDescription;

	/**
	 * The setter stores whatever it is passed, null included; only DesignerPreRegMediaType.from
	 * turns text into a type, mapping null or unmatched text to UNKNOWN.
	 */
	private DesignerPreRegMediaType mediaType;

	/**
	 * Also a primitive, so it defaults to false until setBackgroundImageRepeatable is called.
	 */
	private boolean backgroundImageRepeatable;

	@SuppressWarnings("UnusedDeclaration")
	public boolean getBackgroundImageRepeatable()
	{
		return backgroundImageRepeatable;
	}

	@SuppressWarnings("UnusedDeclaration")
	public String getBackgroundImageUrl()
	{
		return backgroundImageUrl;
	}

	@SuppressWarnings("UnusedDeclaration")
	public String getBrandDescription()
	{
		return brandDescription;
	}

	@SuppressWarnings("UnusedDeclaration")
	public String getBrandUrlKey()
	{
		return brandUrlKey;
	}

	@SuppressWarnings("UnusedDeclaration")
	public String getLogoImageUrl()
	{
		return logoImageUrl;
	}

	@SuppressWarnings("UnusedDeclaration")
	public DesignerPreRegMediaType getMediaType()
	{
		return mediaType;
	}

	@SuppressWarnings("UnusedDeclaration")
	public String getMediaUrl()
	{
		return mediaUrl;
	}

	@SuppressWarnings("UnusedDeclaration")
	public String getShareCopy()
	{
		return shareCopy;
	}

	@SuppressWarnings("UnusedDeclaration")
	public String getShareUrl()
	{
		return shareUrl;
	}

	@SuppressWarnings("UnusedDeclaration")
	public String getSubHeadingPostText()
	{
		return subHeadingPostText;
	}

	@SuppressWarnings("UnusedDeclaration")
	public String getSubHeadingPreText()
	{
		return subHeadingPreText;
	}

	@SuppressWarnings("UnusedDeclaration")
	public boolean getSubHeadingShowLogo()
	{
		return subHeadingShowLogo;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setBackgroundImageRepeatable(boolean backgroundImageRepeatable)
	{
		this.backgroundImageRepeatable = backgroundImageRepeatable;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setBackgroundImageUrl(String backgroundImageUrl)
	{
		this.backgroundImageUrl = backgroundImageUrl;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setBrandDescription(String brandDescription)
	{
		this.brandDescription = brandDescription;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setBrandUrlKey(String brandUrlKey)
	{
		this.brandUrlKey = brandUrlKey;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setLogoImageUrl(String logoImageUrl)
	{
		this.logoImageUrl = logoImageUrl;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setMediaType(DesignerPreRegMediaType mediaType)
	{
		this.mediaType = mediaType;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setMediaUrl(String mediaUrl)
	{
		this.mediaUrl = mediaUrl;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setShareCopy(String shareCopy)
	{
		this.shareCopy = shareCopy;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setShareUrl(String shareUrl)
	{
		this.shareUrl = shareUrl;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setSubHeadingPostText(String subHeadingPostText)
	{
		this.subHeadingPostText = subHeadingPostText;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setSubHeadingPreText(String subHeadingPreText)
	{
		this.subHeadingPreText = subHeadingPreText;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void setSubHeadingShowLogo(boolean subHeadingShowLogo)
	{
		this.subHeadingShowLogo = subHeadingShowLogo;
	}

	@Override
	public String toString()
	{
		// Joins the field values in a fixed order, and a null prints as the text null. The media
		// type prints through the enum's default name, so it shows as IMAGE rather than image.
		return "DesignerPreRegDetails{" +
				"brandUrlKey='" + brandUrlKey + '\'' +
				", backgroundImageRepeatable='" + backgroundImageRepeatable + '\'' +
				", backgroundImageUrl='" + backgroundImageUrl + '\'' +
				", logoImageUrl='" + logoImageUrl + '\'' +
				", subHeadingPreText='" + subHeadingPreText + '\'' +
				", subHeadingPostText='" + subHeadingPostText + '\'' +
				", subHeadingShowLogo='" + subHeadingShowLogo + '\'' +
				", mediaUrl='" + mediaUrl + '\'' +
				", mediaType='" + mediaType + '\'' +
				", shareUrl='" + shareUrl + '\'' +
				", shareCopy='" + shareCopy + '\'' +
				'}';
	}
}

/*
 * Carries one event or promotion entry as strings, numbers, dates and nested objects, and turns
 * some raw strings into enums only when they are read. The idiom and platform lists, type,
 * editorial type and promo size are kept as received and parsed by the matching enum's from method
 * on every getter call, so an unrecognised value never fails but falls back to that enum's default
 * (OTHER, BOTH, UNKNOWN or MEDIUM). The idiom and platform getters build a fresh list on each
 * call. restrictToIdiom is the only string read back as empty text instead of null.
 */
package com.dranelix.api.client.event.pojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InternalEventItem {

	private Map<String, InternalEventBannerMain> banners;

	/**
	 * Both dates are mutable java.util.Date references that are stored and returned without
	 * copying, so a caller who changes a returned Date changes this item.
	 */
	private Date endDate_iso8601;

	private Date startDate_iso8601;

	/**
	 * Raw idiom strings; they are read back only as PromotionIdiom values through getIdiom, while
	 * toString prints the raw strings.
	 */
	private List<String> idiom;

	/**
	 * Raw platform strings, handled the same way as idiom but parsed through PromotionPlatform.
	 */
	private	List<String> platform;

	private Integer eventId;

	private String listPath;

	private String name;

	/**
	 * A null or unmatched value reads back as UNKNOWN.
	 */
	private String type; // parsed into a PromotionType

	private String minimumAppVersion;

	private String maximumAppVersion;

	private InternalDesignerPreRegDetails designerPreRegDetails;

	private String restrictToIdiom;

	private String promoSize;

	private List<InternalPromotionLabel> labels;

	/**
	 * Boxed Integer, so it is null when unset, and a caller must check for null before unboxing;
	 * nonTappableEvent works the same way.
	 */
	private Integer openInSafari;

	private String openInSafariMessage;

	private Integer nonTappableEvent;

	private String reminderTitle;

	private String reminderSuccessMessage;

	private String reminderURLString;

	private String reminderNotes;

	private String calendarEventTitle;

	private String calendarEventSuccessMessage;

	private String calendarEventURLString;

	private String calendarEventNotes;

	private InternalEventAdditionalCopy eventAdditionalCopy;

	public Map<String, InternalEventBannerMain> getBanners() {
		return banners;
	}

	public String getCalendarEventNotes() {
		return calendarEventNotes;
	}

	public String getCalendarEventSuccessMessage() {
		return calendarEventSuccessMessage;
	}

	public String getCalendarEventTitle() {
		return calendarEventTitle;
	}

	public String getCalendarEventURLString() {
		return calendarEventURLString;
	}

	public InternalDesignerPreRegDetails getDesignerPreRegDetails() {
		return designerPreRegDetails;
	}

	/**
	 * Parses editorialType, which is declared at the end of the class, through PromotionType.from,
	 * so null or unmatched text gives UNKNOWN. For example, "pop-up sale" matches POPUP_SALE
	 * because case is ignored, but the space and the hyphen must match exactly.
	 */
	public PromotionType getEditorialType() {
		return PromotionType.from(editorialType);
	}

	public Date getEndDate_iso8601() {
		return endDate_iso8601;
	}

	public InternalEventAdditionalCopy getEventAdditionalCopy() {
		return eventAdditionalCopy;
	}

	public Integer getEventId() {
		return eventId;
	}

	/**
	 * Returns a new list on each call. A null or empty idiom gives [BOTH]; otherwise there is one
	 * entry per stored string, in order, with duplicates kept and unknown strings turned into
	 * OTHER. For example, ["Phone", "watch"] gives [PHONE, OTHER].
	 */
	public List<PromotionIdiom> getIdiom() {
		List<PromotionIdiom> ids = new ArrayList<>();
		if (this.idiom == null || this.idiom.isEmpty()) {
			ids.add(PromotionIdiom.BOTH);
		} else {
			for (String value : this.idiom) {
				ids.add(PromotionIdiom.from(value));
			}
		}
		return ids;
	}

	public List<InternalPromotionLabel> getLabels() {
		return labels;
	}

	public String getListPath() {
		return listPath;
	}

	public String getMaximumAppVersion() {
		return maximumAppVersion;
	}

	public String getMinimumAppVersion() {
		return minimumAppVersion;
	}

	public String getName() {
		return name;
	}

	public Integer getNonTappableEvent() {
		return nonTappableEvent;
	}

	public Integer getOpenInSafari() {
		return openInSafari;
	}

	public String getOpenInSafariMessage() {
		return openInSafariMessage;
	}

	/**
	 * Uses the same scheme as getIdiom for platforms: null or empty gives [BOTH], and ["iOS",
	 * "android"] gives [IOS, ANDROID] because matching ignores case.
	 */
	public List<PromotionPlatform> getPlatform() {
		List<PromotionPlatform> pps = new ArrayList<>();
		if (this.platform == null || this.platform.isEmpty()) {
			pps.add(PromotionPlatform.BOTH);
		} else {
			for (String value : this.platform) {
				pps.add(PromotionPlatform.from(value));
			}
		}
		return pps;
	}

	/**
	 * Parses on every read; null or unmatched text such as "huge" gives MEDIUM, while
	 * "LARGE_PORTRAIT" gives LARGE_PORTRAIT because case is ignored.
	 */
	public PromotionSize getPromoSize() {
		return PromotionSize.from(promoSize);
	}

	public String getReminderNotes() {
		return reminderNotes;
	}

	public String getReminderSuccessMessage() {
		return reminderSuccessMessage;
	}

	public String getReminderTitle() {
		return reminderTitle;
	}

	public String getReminderURLString() {
		return reminderURLString;
	}

	public String getRestrictToIdiom() {
		// Turns a missing value into empty text so callers can compare it without a null check;
		// the raw field, null included, still shows in toString.
		return restrictToIdiom != null ? restrictToIdiom : "";
	}

	public Date getStartDate_iso8601() {
		return startDate_iso8601;
	}

	/**
	 * Parses again on every call, so "designerprereg" gives DESIGNER_PRE_REG, and an unmatched
	 * value gives UNKNOWN.
	 */
	public PromotionType getType() {
		return PromotionType.from(type);
	}

	public void setBanners(Map<String, InternalEventBannerMain> banners) {
		this.banners = banners;
	}

	public void setCalendarEventNotes(String calendarEventNotes) {
		this.calendarEventNotes = calendarEventNotes;
	}

	public void setCalendarEventSuccessMessage(String calendarEventSuccessMessage) {
		this.calendarEventSuccessMessage = calendarEventSuccessMessage;
	}

	public void setCalendarEventTitle(String calendarEventTitle) {
		this.calendarEventTitle = calendarEventTitle;
	}

	public void setCalendarEventURLString(String calendarEventURLString) {
		this.calendarEventURLString = calendarEventURLString;
	}

	public void setDesignerPreRegDetails(InternalDesignerPreRegDetails designerPreRegDetails) {
		this.designerPreRegDetails = designerPreRegDetails;
	}

	/**
	 * Stores the raw text for getEditorialType without parsing it, so any value is accepted here
	 * and only an unmatched one surfaces as UNKNOWN on read.
	 */
	public void setEditorialType(String editorialType) {
		this.editorialType = editorialType;
	}

	public void setEndDate_iso8601(Date endDate_iso8601) {
		this.endDate_iso8601 = endDate_iso8601;
	}

	public void setEventAdditionalCopy(InternalEventAdditionalCopy eventAdditionalCopy) {
		this.eventAdditionalCopy = eventAdditionalCopy;
	}

	public void setEventId(Integer eventId) {
		this.eventId = eventId;
	}

	/**
	 * Stores the caller's list itself, so changes the caller makes to it later affect getIdiom and
	 * toString.
	 */
	public void setIdiom(List<String> idiom) {
		this.idiom = idiom;
	}

	public void setLabels(List<InternalPromotionLabel> labels) {
		this.labels = labels;
	}

	public void setListPath(String listPath) {
		this.listPath = listPath;
	}

	public void setMaximumAppVersion(String maximumAppVersion) {
		this.maximumAppVersion = maximumAppVersion;
	}

	public void setMinimumAppVersion(String minimumAppVersion) {
		this.minimumAppVersion = minimumAppVersion;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNonTappableEvent(Integer nonTappableEvent) {
		this.nonTappableEvent = nonTappableEvent;
	}

	public void setOpenInSafari(Integer openInSafari) {
		this.openInSafari = openInSafari;
	}

	public void setOpenInSafariMessage(String openInSafariMessage) {
		this.openInSafariMessage = openInSafariMessage;
	}

	public void setPlatform(List<String> platform) {
		this.platform = platform;
	}

	public void setPromoSize(String promoSize) {
		this.promoSize = promoSize;
	}

	public void setReminderNotes(String reminderNotes) {
		this.reminderNotes = reminderNotes;
	}

	public void setReminderSuccessMessage(String reminderSuccessMessage) {
		this.reminderSuccessMessage = reminderSuccessMessage;
	}

	public void setReminderTitle(String reminderTitle) {
		this.reminderTitle = reminderTitle;
	}

	public void setReminderURLString(String reminderURLString) {
		this.reminderURLString = reminderURLString;
	}

	public void setRestrictToIdiom(String restrictToIdiom) {
		this.restrictToIdiom = restrictToIdiom;
	}

	public void setStartDate_iso8601(Date startDate_iso8601) {
		this.startDate_iso8601 = startDate_iso8601;
	}

	/**
	 * Accepts any text; whether it names a known type is decided only when getType parses it.
	 */
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints the raw idiom, platform, type and promoSize strings rather than their parsed
		// enums, so the output shows what was received.
		return "InternalEventItem{"
			+ "banners="
			+ banners
			+ ", endDate_iso8601="
			+ endDate_iso8601
			+ ", startDate_iso8601="
			+ startDate_iso8601
			+ ", idiom="
			+ idiom
			+ ", platform="
			+ platform
			+ ", eventId="
			+ eventId
			+ ", listPath='"
			+ listPath
			+ '\''
			+ ", name='"
			+ name
			+ '\''
			+ ", type='"
			+ type
			+ '\''
			+ ", minimumAppVersion='"
			+ minimumAppVersion
			+ '\''
			+ ", maximumAppVersion='"
			+ maximumAppVersion
			+ '\''
			+ ", designerPreRegDetails="
			+ designerPreRegDetails
			+ ", restrictToIdiom='"
			+ restrictToIdiom
			+ '\''
			+ ", promoSize='"
			+ promoSize
			+ '\''
			+ ", labels="
			+ labels
			+ ", openInSafari="
			+ openInSafari
			+ ", openInSafariMessage='"
			+ openInSafariMessage
			+ '\''
			+ ", nonTappableEvent="
			+ nonTappableEvent
			+ ", reminderTitle='"
			+ reminderTitle
			+ '\''
			+ ", reminderSuccessMessage='"
			+ reminderSuccessMessage
			+ '\''
			+ ", reminderURLString='"
			+ reminderURLString
			+ '\''
			+ ", reminderNotes='"
			+ reminderNotes
			+ '\''
			+ ", calendarEventTitle='"
			+ calendarEventTitle
			+ '\''
			+ ", calendarEventSuccessMessage='"
			+ calendarEventSuccessMessage
			+ '\''
			+ ", calendarEventURLString='"
			+ calendarEventURLString
			+ '\''
			+ ", calendarEventNotes='"
			+ calendarEventNotes
			+ '\''
			+ ", eventAdditionalCopy="
			+ eventAdditionalCopy
			+ '}';
	}

	/**
	 * Raw editorial type text, read through getEditorialType; it is declared after toString but is
	 * an ordinary instance field like the others.
	 */
	private String editorialType;
}

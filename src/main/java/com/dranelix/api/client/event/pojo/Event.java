/*
 * Holds one home-page event as a mutable bean. The no-argument constructor plus setters fill every
 * field, while the four-argument constructor sets only id, list path, name and type. Setters do no
 * checking, so any mix of dates, versions and flags can be stored. The event nests a CalendarEvent
 * and a DesignerPreRegDetails.
 */
package com.dranelix.api.client.event.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * An event of the shop's home page (a promotion banner), as the app shows it.
 */
public class Event implements Serializable {
	/**
	 * No serialVersionUID is declared, so the one Java computes changes when fields change, and
	 * events serialized before no longer read back.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * This is Integer rather than int, so an event can have no id at all (null).
	 */
	private Integer eventId;
	private String listPath;
	private String eventName;
	private PromotionSize size;
	private PromotionType type;
	private String imagePath;
	/**
	 * App versions are kept as text; this class neither parses nor compares them.
	 */
	private String minimumAppVersion;
	private String maximumAppVersion;
	private PromotionIdiom idiom;
	private String labelTitle;
	private String labelTitle2;
	private String labelBody;
	private String labelCTA;
	private DesignerPreRegDetails designerPreRegDetails;
	/**
	 * Both primitive flags start false under either constructor, so an unset value cannot be told
	 * apart from false.
	 */
	private boolean noOnClick;
	private boolean openInBrowser;
	private String openInBrowserMessage;
	/**
	 * CalendarEvent is Serializable too, so serializing an event carries its calendar item along.
	 */
	private CalendarEvent calendarEvent;
	private String webContentUrl;

	public Event() {
	}

	/** An event made in the app (not fetched): its id, list path, name and type, in field order. */
	public Event(Integer eventId, String listPath, String eventName, PromotionType type) {
		// Every other field keeps its default: null, or false for the two booleans.
		this.eventId = eventId;
		this.listPath = listPath;
		this.eventName = eventName;
		this.type = type;
	}

	/**
	 * The Date itself is returned and stored, not a copy, so changing it through a caller's
	 * reference changes this event too.
	 */
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Integer getEventId() {
		return eventId;
	}

	public void setEventId(Integer eventId) {
		this.eventId = eventId;
	}

	public String getListPath() {
		return listPath;
	}

	public void setListPath(String listPath) {
		this.listPath = listPath;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public PromotionSize getSize() {
		return size;
	}

	public void setSize(PromotionSize size) {
		this.size = size;
	}

	public PromotionType getType() {
		return type;
	}

	public void setType(PromotionType type) {
		this.type = type;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getMinimumAppVersion() {
		return minimumAppVersion;
	}

	public void setMinimumAppVersion(String minimumAppVersion) {
		this.minimumAppVersion = minimumAppVersion;
	}

	public String getMaximumAppVersion() {
		return maximumAppVersion;
	}

	public void setMaximumAppVersion(String maximumAppVersion) {
		this.maximumAppVersion = maximumAppVersion;
	}

	public PromotionIdiom getIdiom() {
		return idiom;
	}

	public void setIdiom(PromotionIdiom idiom) {
		this.idiom = idiom;
	}

	public String getLabelTitle() {
		return labelTitle;
	}

	public void setLabelTitle(String labelTitle) {
		this.labelTitle = labelTitle;
	}

	public String getLabelTitle2() {
		return labelTitle2;
	}

	public void setLabelTitle2(String labelTitle2) {
		this.labelTitle2 = labelTitle2;
	}

	public String getLabelBody() {
		return labelBody;
	}

	public void setLabelBody(String labelBody) {
		this.labelBody = labelBody;
	}

	public String getLabelCTA() {
		return labelCTA;
	}

	public void setLabelCTA(String labelCTA) {
		this.labelCTA = labelCTA;
	}

	public DesignerPreRegDetails getDesignerPreRegDetails() {
		return designerPreRegDetails;
	}

	public void setDesignerPreRegDetails(DesignerPreRegDetails designerPreRegDetails) {
		this.designerPreRegDetails = designerPreRegDetails;
	}

	public boolean isNoOnClick() {
		return noOnClick;
	}

	public void setNoOnClick(boolean noOnClick) {
		this.noOnClick = noOnClick;
	}

	public boolean isOpenInBrowser() {
		return openInBrowser;
	}

	public void setOpenInBrowser(boolean openInBrowser) {
		this.openInBrowser = openInBrowser;
	}

	public String getOpenInBrowserMessage() {
		return openInBrowserMessage;
	}

	public void setOpenInBrowserMessage(String openInBrowserMessage) {
		this.openInBrowserMessage = openInBrowserMessage;
	}

	/**
	 * The nested object itself is returned, so changes made to it show in this event.
	 */
	public CalendarEvent getCalendarEvent() {
		return calendarEvent;
	}

	public void setCalendarEvent(CalendarEvent calendarEvent) {
		this.calendarEvent = calendarEvent;
	}

	public String getWebContentUrl() {
		return webContentUrl;
	}

	public void setWebContentUrl(String webContentUrl) {
		this.webContentUrl = webContentUrl;
	}
}

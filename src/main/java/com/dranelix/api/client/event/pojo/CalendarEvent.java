/*
 * Holds one calendar item as a mutable bean filled through setters. Its calendarEventType tells a
 * reminder apart from a calendar entry, and nothing here checks that the dates or the type are
 * set.
 */
package com.dranelix.api.client.event.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * What an event offers to put in the user's calendar: a reminder or a calendar entry.
 */
public class CalendarEvent implements Serializable {

	public enum CalendarEventType {
		REMINDER_EVENT,
		CALENDAR_EVENT
	}

	/**
	 * No serialVersionUID is declared, so Java computes one from the class's shape, and adding or
	 * removing fields makes earlier serialized copies unreadable.
	 */
	private String title;
	private String successMessage;
	private String url;
	private String notes;
	private Date startDate;
	private Date endDate;
	private CalendarEventType calendarEventType;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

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

	public CalendarEventType getCalendarEventType() {
		return calendarEventType;
	}

	public void setCalendarEventType(CalendarEventType calendarEventType) {
		this.calendarEventType = calendarEventType;
	}
}

package com.dranelix.api.client.event.pojo;

import java.util.List;

/**
 * The events feed of the legacy CMS: one item per event.
 */
public class InternalEvent {
	private List<InternalEventItem> data;

	public List<InternalEventItem> getData() {
		return data;
	}

	public void setData(List<InternalEventItem> data) {
		this.data = data;
	}
}

package com.dranelix.api.client.event.pojo;

/**
 * A text on an event's banner and the slot it goes in.
 */
public class InternalPromotionLabel {
	private Integer position;
	private String text;

	public Integer getPosition() {
		return position;
	}

	public String getText() {
		return text;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public void setText(String text) {
		this.text = text;
	}
}

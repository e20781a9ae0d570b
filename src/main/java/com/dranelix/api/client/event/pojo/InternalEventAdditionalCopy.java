package com.dranelix.api.client.event.pojo;

/**
 * The extra copy of a legacy CMS event: a line above, the main text and a line below.
 */
public class InternalEventAdditionalCopy {
	private String top;
	private String main;
	private String bottom;

	public String getTop() {
		return top;
	}

	public String getMain() {
		return main;
	}

	public String getBottom() {
		return bottom;
	}

	public void setTop(String top) {
		this.top = top;
	}

	public void setMain(String main) {
		this.main = main;
	}

	public void setBottom(String bottom) {
		this.bottom = bottom;
	}
}

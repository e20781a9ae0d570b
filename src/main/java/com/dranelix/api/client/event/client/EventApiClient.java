/*
 * Fetches event lists for one fixed brand and converts them to Event objects. getEvents picks that
 * brand's JSON endpoint on InternalClient. getHomepageCMSEvents asks InternalCMSClient for the
 * homepage. Both methods run their Retrofit Call through the shared SessionHandlingClient and hand
 * the result to PojoConverter.
 */
package com.dranelix.api.client.event.client;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.event.pojo.Event;
import com.dranelix.api.client.event.pojo.converter.PojoConverter;

import java.util.List;

public class EventApiClient {

	private final InternalClient internalClient;
	private final InternalCMSClient internalCMSClient;
	private final SessionHandlingClient client;
	private final Brand brand;
	/**
	 * Used as a path prefix for preview pages. The trailing slash lets an empty string remove the
	 * whole segment without leaving a double slash.
	 */
	private final String PREVIEW = "preview/";

	public EventApiClient(InternalClient internalClient,
						  InternalCMSClient internalCMSClient,
						  SessionHandlingClient client,
						  Brand brand) {
		this.internalClient = internalClient;
		this.internalCMSClient = internalCMSClient;
		this.client = client;
		this.brand = brand;
	}

	public List<Event> getEvents(Channel channel, Language language) {
		// The channel name becomes the region path value: lowercased for MRP and TON, uppercased
		// for NAP. A channel named Us gives us for MRP and TON and US for NAP.
		String region = channel.name;

		switch (brand) {
			case MRP:
				return PojoConverter.fromInternalMrpEvent(client.executeCall(internalClient.getMrpEvents(region.toLowerCase())));
			case NAP:
				// Only the NAP converter receives the language ISO code. The MRP and TON branches
				// ignore the language argument.
				return PojoConverter.fromInternalNapEvent(client.executeCall(internalClient.getNapEvents(region.toUpperCase())), language.iso);
			case TON:
				return PojoConverter.fromInternalTonEvent(client.executeCall(internalClient.getTonEvents(region.toLowerCase())));
			default:
				throw new IllegalStateException("Brand not supported");
		}
	}

    public List<Event> getHomepageCMSEvents(boolean preview, String channel, Language language) {
	    // With preview true the request path is /api/v1/preview/pages/homepage/...; with preview
	    // false it is /api/v1/pages/homepage/....
	    String previewString = preview ? PREVIEW : "";
	    return PojoConverter.fromNewInternalEvents(client.executeCall(internalCMSClient.getEvents(previewString, brand.name.toUpperCase(), channel.toUpperCase(), language.iso)));
    }
}

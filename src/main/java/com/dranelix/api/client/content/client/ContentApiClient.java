/*
 * Fetches a channel's landing pages, either all of them or one by page id, in the given language.
 * Each method builds the Retrofit call and runs it through the session client, which turns any
 * failure into an ApiException.
 */
package com.dranelix.api.client.content.client;

import com.dranelix.api.client.content.pojo.DLPContent;
import com.dranelix.api.client.content.pojo.DLPContentItem;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;

import java.util.Locale;

/** The landing pages of the channel, in the language asked for. */
public class ContentApiClient {

    private final InternalClient internalClient;
    private final SessionHandlingClient okClient;

    public ContentApiClient(InternalClient internalClient, SessionHandlingClient okClient) {
        this.internalClient = internalClient;
        this.okClient = okClient;
    }

    public DLPContent getDLPList(Channel channel, Language language) {
        // Locale.ROOT keeps the path the same on any device locale: INTL becomes intl rather than
        // a dotless variant under Turkish casing rules, and EN sends en.
        return okClient.executeCall(internalClient.getDLPList(channel.name.toLowerCase(Locale.ROOT), language.iso));
    }

    public DLPContentItem getSingleDLP(Channel channel, Language language, String pageId) {
        return okClient.executeCall(internalClient.getSingleDLP(channel.name.toLowerCase(Locale.ROOT), pageId, language.iso));
    }
}

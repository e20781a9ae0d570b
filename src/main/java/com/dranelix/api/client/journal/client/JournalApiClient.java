/*
 * Turns one journal article fetched from the brand's editorial service into the flat
 * ArticleDetails the app shows. getArticle runs the Retrofit call of internalClient through
 * okClient, then walks the nested answer, reading each nested field only when every object above
 * it is present.
 */
package com.dranelix.api.client.journal.client;

import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.journal.pojo.ArticleDetails;
import com.dranelix.api.client.journal.pojo.InternalArticleDataImageUrisData;
import com.dranelix.api.client.journal.pojo.InternalArticleDetails;
import com.dranelix.api.client.journal.pojo.InternalArticleDetailsData;

/** Journal articles of one brand. */
public class JournalApiClient {
    /**
     * Retrofit service bound to this brand's journal host; the address passed to getArticle goes
     * to it as the request URL, so a relative address resolves against that host.
     */
    private final InternalClient internalClient;
    private final InternalStyleCouncilClient styleCouncilClient;
    private final SessionHandlingClient okClient;

    public JournalApiClient(InternalClient internalClient, InternalStyleCouncilClient styleCouncilClient,
                            SessionHandlingClient okClient) {
        this.internalClient = internalClient;
        this.styleCouncilClient = styleCouncilClient;
        this.okClient = okClient;
    }

    /** The article at the given address; null when the answer holds no article. */
    public ArticleDetails getArticle(String articleUrl) {
        // A null answer is handled the same way as an answer that holds no article.
        InternalArticleDetails details = okClient.executeCall(internalClient.getArticle(articleUrl));
        InternalArticleDetailsData data = details != null ? details.getInternalArticleDetailsData() : null;
        if (data == null) {
            return null;
        }
        // The picture address sits three levels down (image, uris, data); a missing level at any
        // depth gives a null imageUrl rather than an exception.
        InternalArticleDataImageUrisData image = data.getImage() != null && data.getImage().getUris() != null
                ? data.getImage().getUris().getData() : null;
        // Each text field is unwrapped the same way: a title object with no text and no title
        // object at all both give a null title.
        return new ArticleDetails(
                data.getId(),
                data.getTitle() != null ? data.getTitle().getText() : null,
                data.getDescription() != null ? data.getDescription().getText() : null,
                data.getSeries() != null && data.getSeries().getData() != null ? data.getSeries().getData().getText() : null,
                data.getSeo() != null ? data.getSeo().getUrlKey() : null,
                data.getPublicationDate(),
                image != null ? image.getImageFullUrl() : null,
                data.getText());
    }
}

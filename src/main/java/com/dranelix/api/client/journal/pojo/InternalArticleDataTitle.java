/*
 * Wraps the headline text; articles and navigation entries both nest it.
 */
package com.dranelix.api.client.journal.pojo;

/** An article's headline. */
public class InternalArticleDataTitle {
    private String text;

    public String getText() {
        return text;
    }
}

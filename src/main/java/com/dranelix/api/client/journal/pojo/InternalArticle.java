package com.dranelix.api.client.journal.pojo;

/** An article as the journal's lists send it. */
public class InternalArticle extends InternalArticleData {
}

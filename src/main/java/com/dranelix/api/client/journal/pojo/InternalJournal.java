/*
 * Represents one page of journal articles: body holds the articles and pagination holds the page
 * numbers, each set and read independently.
 */
package com.dranelix.api.client.journal.pojo;

/**
 * Page through journal articles
 */
public class InternalJournal {

	private InternalJournalArticles body;
    
    private InternalPagination pagination;
    
	/**
	 * Accessor names carry the InternalJournal prefix while the field is just pagination; the
	 * getter returns null until this is called.
	 */
	public void setInternalJournalPagination(InternalPagination pagination) {
		this.pagination = pagination;
	}
    
	public InternalPagination getInternalJournalPagination() {
		return this.pagination;
	}

    public void setInternalJournalArticles(InternalJournalArticles internalJournalArticles) {
		this.body = internalJournalArticles;
	}

    public InternalJournalArticles getInternalJournalArticles() {
		return this.body;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalJournal{");
        sb.append("articles=").append(body);
        sb.append("pagination=").append(pagination);
        sb.append('}');
        return sb.toString();
    }
}

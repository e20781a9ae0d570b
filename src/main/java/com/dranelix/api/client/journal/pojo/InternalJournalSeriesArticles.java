/*
 * Holds a series' article list in the field series.
 */
package com.dranelix.api.client.journal.pojo;

import java.util.List;

/**
 * Journal articles of a series
 */
public class InternalJournalSeriesArticles {

	private List<InternalArticle> series;
    
	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list, or to the
	 * one returned by getInternalArticles, show up here.
	 */
	public void setInternalArticles(List<InternalArticle> internalJournalArticles) {
		this.series= internalJournalArticles;
	}
    
	public List<InternalArticle> getInternalArticles() {
		return this.series;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalJournal{");
        sb.append("series=").append(series);
        sb.append('}');
        return sb.toString();
    }
}

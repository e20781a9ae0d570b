/*
 * Wraps the articles of one series in a single body field; its toString output starts with
 * InternalJournal, the same label the plain journal page uses, so log lines from the two look
 * alike.
 */
package com.dranelix.api.client.journal.pojo;

/**
 * Page through journal articles for a given series
 */
public class InternalJournalSeries {

	private InternalJournalSeriesArticles body;
    
	public void setInternalJournalArticles(InternalJournalSeriesArticles internalJournalArticles) {
		this.body = internalJournalArticles;
	}
    
	public InternalJournalSeriesArticles getInternalJournalArticles() {
		return this.body;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalJournal{");
        sb.append("articles=").append(body);
        sb.append('}');
        return sb.toString();
    }
}

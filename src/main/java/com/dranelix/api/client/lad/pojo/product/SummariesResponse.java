/*
 * Wraps one page of listing summaries. It converts the API's page by running Summaries.from on
 * each entry in order.
 */
package com.dranelix.api.client.lad.pojo.product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of a product listing. */
public class SummariesResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Summaries> summaries;

    /**
     * Starts with an empty, growable list rather than null.
     */
    public SummariesResponse() {
        this(new ArrayList<>());
    }

    public SummariesResponse(List<Summaries> summaries) {
        this.summaries = summaries;
    }

    public static SummariesResponse from(InternalSummariesResponse internal) {
        List<Summaries> summaries = new ArrayList<>();
        // A null answer, or an answer without a summaries list, gives an empty page, never a null
        // list.
        if (internal != null && internal.getSummaries() != null) {
            for (InternalSummaries internalSummaries : internal.getSummaries()) {
                summaries.add(Summaries.from(internalSummaries));
            }
        }
        return new SummariesResponse(summaries);
    }

    public List<Summaries> getSummaries() {
        return summaries;
    }

    public void setSummaries(List<Summaries> summaries) {
        this.summaries = summaries;
    }
}

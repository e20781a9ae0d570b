/*
 * Holder for a list of InternalSummaries. equals and hashCode are null-safe and come from the
 * list; it has no toString.
 */
package com.dranelix.api.client.lad.pojo.product;

import java.util.List;

public class InternalSummariesResponse {
    private List<InternalSummaries> summaries;

    public List<InternalSummaries> getSummaries() {
        return summaries;
    }

    public void setSummaries(List<InternalSummaries> summaries) {
        this.summaries = summaries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || InternalSummariesResponse.class != o.getClass()) {
            return false;
        }

        InternalSummariesResponse that = (InternalSummariesResponse) o;

        // Equal when both lists are null, or when both are non-null and List.equals matches their
        // elements in order.
        return summaries != null ? summaries.equals(that.summaries) : that.summaries == null;
    }

    @Override
    public int hashCode() {
        return summaries != null ? summaries.hashCode() : 0;
    }
}

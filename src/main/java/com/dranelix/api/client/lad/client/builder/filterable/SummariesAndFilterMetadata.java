/*
 * Pairs one loaded page of product summaries with the FilterMetadata it was loaded under. It is
 * Serializable with a fixed serialVersionUID of 1, so writing an instance needs its list and
 * metadata to be serializable too.
 */
package com.dranelix.api.client.lad.client.builder.filterable;

import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterMetadata;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.io.Serializable;
import java.util.List;

/** A page of a filterable listing and the filters it stands under and offers. */
public class SummariesAndFilterMetadata implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Summaries> summaries;
    private final FilterMetadata filterMetadata;

    public SummariesAndFilterMetadata(List<Summaries> summaries, FilterMetadata filterMetadata) {
        this.summaries = summaries;
        this.filterMetadata = filterMetadata;
    }

    public List<Summaries> getSummaries() {
        return summaries;
    }

    /**
     * The summaries can be replaced after construction, but the metadata reference cannot.
     */
    public void setSummaries(List<Summaries> summaries) {
        this.summaries = summaries;
    }

    public FilterMetadata getFilterMetadata() {
        return filterMetadata;
    }
}

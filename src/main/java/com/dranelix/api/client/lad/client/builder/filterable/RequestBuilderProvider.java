package com.dranelix.api.client.lad.client.builder.filterable;

import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;

/** Makes the request builder of what a filterable listing lists (a category, designer, pids...). */
public interface RequestBuilderProvider {
    LadProductSummariesRequestBuilder get();
}

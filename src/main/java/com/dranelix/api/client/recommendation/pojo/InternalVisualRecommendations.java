package com.dranelix.api.client.recommendation.pojo;

import java.util.List;

/** The pids the service finds visually like a product. */
public class InternalVisualRecommendations {
    private List<Integer> pids;

    public List<Integer> getPids() {
        return pids;
    }
}

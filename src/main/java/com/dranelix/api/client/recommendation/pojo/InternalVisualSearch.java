/*
 * Holds the picture-search answer as read by RecommendationApiClient.getVisualSearch. Each
 * Result's part number feeds the LAD pid list, its product feeds the non-LAD list, and imageUrl is
 * passed through to VisualSearch.
 */
package com.dranelix.api.client.recommendation.pojo;

import java.util.List;

/** The visual search answer: the products like the picture, best match first. */
public class InternalVisualSearch {
    private String imageUrl;
    private List<Result> results;

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Result> getResults() {
        return results;
    }

    public static class Result {
        private String partNumber;
        /**
         * No shown code reads the score; the output order follows the order of results.
         */
        private double score;
        private VisualSearchProduct product;

        public String getPartNumber() {
            return partNumber;
        }

        public double getScore() {
            return score;
        }

        public VisualSearchProduct getProduct() {
            return product;
        }
    }
}

package com.dranelix.api.client.recommendation.pojo;

import java.util.List;

/** The outfits the styling service puts together around a product, each as the pids it holds. */
public class InternalOutfits {
    private List<Outfit> outfits;

    public List<Outfit> getOutfits() {
        return outfits;
    }

    public static class Outfit {
        private List<Integer> pids;

        public List<Integer> getPids() {
            return pids;
        }
    }
}

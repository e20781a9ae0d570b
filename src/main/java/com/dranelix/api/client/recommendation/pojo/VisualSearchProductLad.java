/*
 * Serializable value that RecommendationApiClient.ladProducts builds from one LAD summary. Every
 * field is set once in the constructor and only read afterwards.
 */
package com.dranelix.api.client.recommendation.pojo;

import java.io.Serializable;
import java.util.List;

/** A product found by a picture, as the LAD catalogue describes it (badges by key). */
public class VisualSearchProductLad implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is the pid the LAD lookup was made with, which is also the summary's product id.
     */
    private final int pid;
    private final String name;
    /**
     * Null when the summary had no brand designer.
     */
    private final String designerName;
    /**
     * The summary's badge type strings; ladProducts always passes a list, which is empty when the
     * summary had no badges.
     */
    private final List<String> badges;
    /**
     * ladProducts never passes null here: a missing price becomes a price object whose values are
     * all null.
     */
    private final VisualSearchProductLadPrice price;

    public VisualSearchProductLad(int pid, String name, String designerName, List<String> badges, VisualSearchProductLadPrice price) {
        this.pid = pid;
        this.name = name;
        this.designerName = designerName;
        this.badges = badges;
        this.price = price;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getDesignerName() {
        return designerName;
    }

    public List<String> getBadges() {
        return badges;
    }

    public VisualSearchProductLadPrice getPrice() {
        return price;
    }
}

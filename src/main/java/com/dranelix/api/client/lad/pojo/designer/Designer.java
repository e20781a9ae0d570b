/*
 * Carries one designer as read from the API. The name is kept raw and cleaned of markup only when
 * getName is called, so toString shows the raw text. The status arrives as the API's string and is
 * matched to a Status constant; a string that matches none gives null.
 */
package com.dranelix.api.client.lad.pojo.designer;

import com.dranelix.api.client.lad.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A designer (brand) of the catalogue; the status marks the popular ones the app lists first and those coming soon. */
public class Designer implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Status {
        @SerializedName("popular") POPULAR("popular"),
        @SerializedName("coming_soon") COMING_SOON("coming_soon");

        private final String name;

        Status(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** The status of that name; null for any other name. */
        public static Status from(String name) {
            // Calls equals on the constant's own string, so a null name matches nothing and also
            // gives null.
            for (Status status : values()) {
                if (status.name.equals(name)) {
                    return status;
                }
            }
            return null;
        }
    }

    private int id;
    private String name;
    private String urlKey;
    private Status status;
    @SerializedName("eipExclusive")
    private boolean eipExclusive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return StringUtils.cleanHtml(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Unlike the other setters, this takes the API string. "coming_soon" sets COMING_SOON, while
     * "Popular" or any unknown string sets null, since matching is exact and case-sensitive.
     */
    public void setStatus(String status) {
        this.status = Status.from(status);
    }

    public boolean isEIPExclusive() {
        return eipExclusive;
    }

    @Override
    public String toString() {
        return "Designer{id=" + id + ", name='" + name + "', urlKey='" + urlKey + "', status='" + status + "'}";
    }
}

package com.dranelix.api.client.lad.pojo.designer;

import com.dranelix.api.client.lad.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A designer (brand) of the catalogue; the status marks the popular ones the app lists first. */
public class Designer implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Status {
        POPULAR("popular");

        private final String name;

        Status(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private int id;
    private String name;
    private String urlKey;
    private String status;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isEIPExclusive() {
        return eipExclusive;
    }

    @Override
    public String toString() {
        return "Designer{id=" + id + ", name='" + name + "', urlKey='" + urlKey + "', status='" + status + "'}";
    }
}

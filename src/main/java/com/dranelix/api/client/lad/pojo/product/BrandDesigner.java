/*
 * Brand or designer record that can be serialized, with an id, a name and a url key. The name is
 * stored raw, and getName returns it with HTML cleaned by StringUtils.cleanHtml.
 */
package com.dranelix.api.client.lad.pojo.product;

import com.google.gson.annotations.SerializedName;
import com.dranelix.api.client.lad.utils.StringUtils;

import java.io.Serializable;

public class BrandDesigner implements Serializable {

    private static final long serialVersionUID = 8743638920385214657L;

    /**
     * Gson fills this field from the JSON key "id".
     */
    @SerializedName("id")
    private int brandDesignerId;
    private String name;
    private String urlKey;

    public int getBrandDesignerId() {
        return brandDesignerId;
    }

    public void setBrandDesignerId(int brandDesignerId) {
        this.brandDesignerId = brandDesignerId;
    }

    public String getName() {
        // The cleaning happens on every read and leaves the stored value unchanged. toString,
        // equals and hashCode all use the raw name, so two objects whose names clean to the same
        // text can still be unequal.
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

    @Override
    public String toString() {
        return "BrandDesigner{" +
                "brandDesignerId=" + brandDesignerId +
                ", name=" + name +
                ", urlKey='" + urlKey + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BrandDesigner.class != o.getClass()) {
            return false;
        }

        BrandDesigner that = (BrandDesigner) o;

        if (brandDesignerId != that.brandDesignerId) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return urlKey != null ? urlKey.equals(that.urlKey) : that.urlKey == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash. With id 5 and both strings null it gives 31 * (31 * 5 + 0)
        // + 0 = 4805.
        int result = brandDesignerId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (urlKey != null ? urlKey.hashCode() : 0);
        return result;
    }
}

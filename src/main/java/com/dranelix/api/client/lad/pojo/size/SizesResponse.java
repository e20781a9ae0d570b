/*
 * Response that can be serialized and wraps a list of StandardSizeSchemes. It has getters,
 * setters, toString and value equality taken from that list.
 */
package com.dranelix.api.client.lad.pojo.size;

import java.io.Serializable;
import java.util.List;

public class SizesResponse implements Serializable {

    /**
     * An explicit serialVersionUID keeps this stream version fixed even if the class changes in
     * ways that would alter the computed default.
     */
    private static final long serialVersionUID = 4694990751621434389L;

    private List<StandardSizeSchemes> standardSizeSchemes;

    public List<StandardSizeSchemes> getStandardSizeSchemes() {
        return standardSizeSchemes;
    }

    public void setStandardSizeSchemes(List<StandardSizeSchemes> standardSizeSchemes) {
        this.standardSizeSchemes = standardSizeSchemes;
    }

    @Override
    public String toString() {
        return "SizesResponse{" +
                "standardSizeSchemes=" + standardSizeSchemes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SizesResponse.class != o.getClass()) {
            return false;
        }

        SizesResponse that = (SizesResponse) o;

        // Null-safe: both lists null means equal. Otherwise the lists are compared element by
        // element in order through List.equals.
        return standardSizeSchemes != null ? standardSizeSchemes.equals(that.standardSizeSchemes) : that.standardSizeSchemes == null;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, which matches equals treating two null lists as equal.
        return standardSizeSchemes != null ? standardSizeSchemes.hashCode() : 0;
    }
}

package com.dranelix.api.client.lad.pojo.product;

import java.io.Serializable;

/** One measurement of a size (e.g. the length of a dress in that size), in centimetres. */
public class Measurement implements Serializable {
    private static final long serialVersionUID = 1L;

    private int measurementId;
    private String name;
    private double value;

    public int getMeasurementId() {
        return measurementId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }
}

package com.dranelix.api.client.country.pojo;

/** A currency prices can be shown in approximately: its ISO code and display name. */
public class ExchangeCurrency {
    private String iso;
    private String displayName;

    public ExchangeCurrency() {
    }

    public ExchangeCurrency(String iso, String displayName) {
        this.iso = iso;
        this.displayName = displayName;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}

/*
 * Maps one row of the ORMLite countries table to an object whose id ORMLite assigns on insert. The
 * class exposes only the ISO code, channel and currency, and has no accessor for the id.
 */
package com.dranelix.persistence.database.ormlite.pojo;

import com.dranelix.api.client.core.env.Channel;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A country of the older country list, stored by ORMLite: its ISO code, sales channel and
 * currency.
 */
@DatabaseTable(tableName = "countries")
public class CountryLegacy {

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Marks the column as not nullable, so a country without an ISO code can't be stored.
     */
    @DatabaseField(columnName = "countryIso", canBeNull = false)
    private String countryIso;

    @DatabaseField(columnName = "channel")
    private Channel channel;

    @DatabaseField(columnName = "currencyIso")
    private String currencyIso;

    public String getCountryIso() {
        return countryIso;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }
}

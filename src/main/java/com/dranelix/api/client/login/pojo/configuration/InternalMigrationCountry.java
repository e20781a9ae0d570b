/*
 * Read-only migration window: a list of country codes with start and end dates, each returned as
 * stored, null included.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.util.Date;
import java.util.List;

public class InternalMigrationCountry {

    private List<String> codes;

    private Date start;

    private Date end;

    public List<String> getCodes() {
        return codes;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }
}

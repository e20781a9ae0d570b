/*
 * Serializable migration window for one country code, with start and end dates, compared by value.
 * Each getter returns its field as stored, null included.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.io.Serializable;
import java.util.Date;

public class MigrationCountry implements Serializable {

    /**
     * Stream version id; changing it breaks deserializing older instances.
     */
    private static final long serialVersionUID = -7477547007992471389L;

    /**
     * Holds a single code, whereas InternalMigrationCountry holds a list of codes.
     */
    private String countryCode;

    private Date start;

    private Date end;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MigrationCountry{");
        sb.append("countryCode=").append(countryCode);
        sb.append(", start=").append(start);
        sb.append(", end=").append(end);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MigrationCountry that = (MigrationCountry) o;

        // Each of the three fields is compared null-safely, so null equals only null.
        if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null)
            return false;
        if (start != null ? !start.equals(that.start) : that.start != null) return false;
        // The negated form returns true only when end also matches.
        return !(end != null ? !end.equals(that.end) : that.end != null);

    }

    @Override
    public int hashCode() {
        // The hash is built from the same three fields with the 31 multiplier, counting null as 0.
        int result = countryCode != null ? countryCode.hashCode() : 0;
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (end != null ? end.hashCode() : 0);
        return result;
    }
}

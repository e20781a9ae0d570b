/*
 * Serializable configuration value holding support settings, service messages, a clearance-event
 * gating flag, and migration and downtime blocks. Getters return fields as stored, null included,
 * and equals and hashCode compare support, the gating flag, migration and downtime.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.io.Serializable;
import java.util.List;

public class Configuration implements Serializable {

    /**
     * Fixed stream version id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -6712742473478242075L;

    private Support support;

    private List<ServiceMessage> serviceMessages;

    /**
     * Boxed, so it has three states: true, false, or null when never set.
     */
    private Boolean clearanceEventShouldBeGated;

    private Migration migration;

    private Downtime downtime;

    public Support getSupport() {
        return support;
    }

    public void setSupport(Support support) {
        this.support = support;
    }

    public List<ServiceMessage> getServiceMessages() {
        return serviceMessages;
    }

    public void setServiceMessages(List<ServiceMessage> serviceMessage) {
        this.serviceMessages = serviceMessage;
    }

    /**
     * May return null, and unboxing that result straight into a boolean throws
     * NullPointerException.
     */
    public Boolean isClearanceEventShouldBeGated() {
        return clearanceEventShouldBeGated;
    }

    public void setClearanceEventShouldBeGated(Boolean clearanceEventShouldBeGated) {
        this.clearanceEventShouldBeGated = clearanceEventShouldBeGated;
    }

    public Migration getMigration() {
        return migration;
    }

    public void setMigration(Migration migration) {
        this.migration = migration;
    }

    public Downtime getDowntime() {
        return downtime;
    }

    public void setDowntime(Downtime downtime) {
        this.downtime = downtime;
    }

    @Override
    public String toString() {
        // Output lists support, the gating flag, migration and downtime, in that order.
        final StringBuilder sb = new StringBuilder("Configuration{");
        sb.append("support=").append(support);
        sb.append(", clearanceEventShouldBeGated=").append(clearanceEventShouldBeGated);
        sb.append(", migration=").append(migration);
        sb.append(", downtime=").append(downtime);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Configuration that = (Configuration) o;

        // Each field check is null-safe: two nulls match, and a null against a non-null does not.
        if (support != null ? !support.equals(that.support) : that.support != null) return false;
        if (clearanceEventShouldBeGated != null ? !clearanceEventShouldBeGated.equals(that.clearanceEventShouldBeGated) : that.clearanceEventShouldBeGated != null)
            return false;
        if (migration != null ? !migration.equals(that.migration) : that.migration != null)
            return false;
        // The double negation returns true only when the downtime fields also match.
        return !(downtime != null ? !downtime.equals(that.downtime) : that.downtime != null);

    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, using the usual 31 multiplier and
        // counting null as 0, so equal configurations hash alike.
        int result = support != null ? support.hashCode() : 0;
        result = 31 * result + (clearanceEventShouldBeGated != null ? clearanceEventShouldBeGated.hashCode() : 0);
        result = 31 * result + (migration != null ? migration.hashCode() : 0);
        result = 31 * result + (downtime != null ? downtime.hashCode() : 0);
        return result;
    }
}

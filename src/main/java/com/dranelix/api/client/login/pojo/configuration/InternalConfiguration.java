/*
 * Holds the configuration returned by the remote configuration call: support, service messages,
 * the clearance gating flag, migration and downtime. It is a plain holder with no equals or
 * hashCode, so two instances compare by identity, and every getter returns its field as stored,
 * null included.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.util.List;

public class InternalConfiguration {

    private InternalSupport support;

    private List<InternalServiceMessage> serviceMessages;

    /**
     * Boxed flag: it is null when unset, and unboxing that null throws NullPointerException.
     */
    private Boolean clearanceEventShouldBeGated;

    private InternalMigration migration;

    private InternalDowntime downtime;

    public InternalSupport getSupport() {
        return support;
    }

    public void setSupport(InternalSupport support) {
        this.support = support;
    }

    public Boolean isClearanceEventShouldBeGated() {
        return clearanceEventShouldBeGated;
    }

    public void setClearanceEventShouldBeGated(Boolean clearanceEventShouldBeGated) {
        this.clearanceEventShouldBeGated = clearanceEventShouldBeGated;
    }

    public InternalMigration getMigration() {
        return migration;
    }

    public void setMigration(InternalMigration migration) {
        this.migration = migration;
    }

    public InternalDowntime getDowntime() {
        return downtime;
    }

    public void setDowntime(InternalDowntime downtime) {
        this.downtime = downtime;
    }

    public List<InternalServiceMessage> getServiceMessages() {
        return serviceMessages;
    }

    public void setServiceMessages(List<InternalServiceMessage> serviceMessage) {
        this.serviceMessages = serviceMessage;
    }

    @Override
    public String toString() {
        // Support prints its own fields, while migration and downtime use Object's default form
        // because their classes define no toString.
        final StringBuilder sb = new StringBuilder("InternalConfiguration{");
        sb.append("support=").append(support);
        sb.append(", serviceMessages=").append(serviceMessages);
        sb.append(", clearanceEventShouldBeGated=").append(clearanceEventShouldBeGated);
        sb.append(", migration=").append(migration);
        sb.append(", downtime=").append(downtime);
        sb.append('}');
        return sb.toString();
    }
}

// Stand-in for Firebase JobDispatcher (no registry serves it): only the members the app calls.
package com.firebase.jobdispatcher;

/** A job to schedule: the service that runs it, its tag, whether it repeats and when it may run. */
public final class Job implements JobParameters {
    private final Class<? extends JobService> service;
    private final String tag;
    private final boolean recurring;
    private final JobTrigger trigger;

    private Job(Builder builder) {
        this.service = builder.service;
        this.tag = builder.tag;
        this.recurring = builder.recurring;
        this.trigger = builder.trigger;
    }

    public Class<? extends JobService> getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public JobTrigger getTrigger() {
        return trigger;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private boolean recurring;
        /**
         * Without setTrigger the trigger stays null here, while the library defaults to running
         * now.
         */
        private JobTrigger trigger;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /**
         * A missing service or tag throws IllegalStateException here; the library's validator
         * throws its own exception instead.
         */
        public Job build() {
            if (service == null || tag == null) {
                throw new IllegalStateException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}

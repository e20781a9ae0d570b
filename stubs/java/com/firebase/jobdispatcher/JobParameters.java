// Stand-in for Firebase JobDispatcher (no registry serves it): only the members the app calls.
package com.firebase.jobdispatcher;

/** The parameters a scheduled job runs with. */
public interface JobParameters {
    String getTag();
}

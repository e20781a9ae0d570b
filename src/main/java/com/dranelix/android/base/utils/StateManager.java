package com.dranelix.android.base.utils;

import javax.inject.Inject;

/**
 * The main version's name for the presenters' state manager; the state keeping is the app
 * module's StateManager. Unscoped like AppOverridableModule's binding: each injection gets its own.
 */
public class StateManager extends com.dranelix.android.apps.utils.StateManager {

    @Inject
    public StateManager() {
    }
}

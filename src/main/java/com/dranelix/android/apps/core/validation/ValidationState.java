/*
 * Mutable validation result for one form field, holding a valid flag and an optional error. Before
 * any setter is called, valid is false and error is null, so a new state reads as invalid in
 * FormValidation.validateAll.
 */
package com.dranelix.android.apps.core.validation;

import com.dranelix.android.apps.core.validation.model.ErrorType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValidationState {
    public static final int $stable = 8;
    private ErrorType error;
    private boolean valid;

    private ValidationState() {
    }

    public ValidationState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public boolean isValid() {
        return this.valid;
    }

    public void setIsValid(boolean value) {
        this.valid = value;
    }

    public ErrorType getError() {
        return this.error;
    }

    public void setError(ErrorType value) {
        this.error = value;
    }
}

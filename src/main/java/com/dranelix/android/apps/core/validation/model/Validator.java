package com.dranelix.android.apps.core.validation.model;

/**
 * A Validator is responsible for validating a field; its ValidatorType tells how to validate it.
 */
public interface Validator {
    /**
     * ValidatorFactory.Companion passes this to the matching validate method.
     */
    public ValidatorType getSubType();
}

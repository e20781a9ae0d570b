package com.dranelix.android.apps.core.validation.model;

/**
 * A ValidatorType tells the Validator how to validate a field.
 */
public interface ValidatorType {}

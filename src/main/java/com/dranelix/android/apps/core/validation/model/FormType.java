package com.dranelix.android.apps.core.validation.model;

/**
 * A FormType groups together the fields of a form.
 */
public interface FormType {}

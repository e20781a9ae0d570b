package com.dranelix.android.apps.core.validation.model;

/**
*   An error type resulting from validating a field.
*/
public interface ErrorType {}

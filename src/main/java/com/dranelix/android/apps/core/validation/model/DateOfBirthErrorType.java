/*
 * Two date of birth validation results, each a final class with a private constructor and one
 * shared INSTANCE, so callers can compare a result by identity.
 */
package com.dranelix.android.apps.core.validation.model;

public interface DateOfBirthErrorType extends ErrorType {
    final class Invalid implements DateOfBirthErrorType {
        public static final Invalid INSTANCE =  new Invalid();

        private Invalid() {}
    }

    final class UnderAge implements DateOfBirthErrorType {
        public static final UnderAge INSTANCE = new UnderAge();

        private UnderAge() {}
    }

}

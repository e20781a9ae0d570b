/*
 * Seven password validation results, each a nested final class with a private constructor and a
 * single shared INSTANCE. Because all of them implement PasswordErrorType, a caller can first
 * check for that interface to separate password failures from any other ErrorType, then tell the
 * cases apart with instanceof or by comparing the result with a class's INSTANCE. No class holds
 * any state, so the shared instances carry only their type.
 */
package com.dranelix.android.apps.core.validation.model;

public interface PasswordErrorType extends ErrorType  {

        final class MaxCharError implements PasswordErrorType{
                public static final MaxCharError INSTANCE = new MaxCharError();

                private MaxCharError() {}
        }

        final class NoLowerCaseError implements PasswordErrorType{
                public static final NoLowerCaseError INSTANCE = new NoLowerCaseError();

                private NoLowerCaseError() {}
        }

        final class NoUpperCaseError implements PasswordErrorType {
                public static final NoUpperCaseError INSTANCE = new NoUpperCaseError();

                private NoUpperCaseError() {}
        }

        final class NoNumberError implements PasswordErrorType {
                public static final NoNumberError INSTANCE = new NoNumberError();

                private NoNumberError() {}
        }

        final class WhiteSpaceError implements PasswordErrorType {
                public static final WhiteSpaceError INSTANCE = new WhiteSpaceError();

                private WhiteSpaceError() {}
        }

        final class PasswordsMustMatch implements PasswordErrorType {
                public static final PasswordsMustMatch INSTANCE = new PasswordsMustMatch();

                private PasswordsMustMatch() {}
        }

        final class ContainsPasswordError implements PasswordErrorType {
                public static final ContainsPasswordError INSTANCE = new ContainsPasswordError();

                private ContainsPasswordError() {}
        }
}

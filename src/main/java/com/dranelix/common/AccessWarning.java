package com.dranelix.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * AccessWarning annotation is used to provide warning messages
 * when a certain annotated entity gets used.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface AccessWarning {
    // Text of the warning. It is kept in the class file but cannot be read through reflection at
    // runtime.
    String message();
}

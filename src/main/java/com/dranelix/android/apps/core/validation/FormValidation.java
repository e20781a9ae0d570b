/*
 * Immutable-style form model mapping each field key to its ValidationState. The companion's
 * addField and removeField build a mutable map from the form's fields, change one entry, and wrap
 * a read-only result in a new FormValidation instead of reassigning the given form's map.
 * validateAll and isFieldValid only read the states, so a caller keeps a consistent snapshot until
 * it swaps in a new instance.
 */
package com.dranelix.android.apps.core.validation;

import com.dranelix.android.apps.core.validation.model.FormType;
import com.dranelix.common.extensions.BooleanExtensionsKt;

import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MapUtils;

/**
 * A model class that represents a form containing [T] as a key.
 *
 * Each field has its validation state, well keyed by a field that is represented by the [T] type.
 *
 * The model also contains 'helper' functions to manipulate the object easily.
 */
public final class FormValidation<T extends FormType> {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final Map<T, ValidationState> fields;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final <T extends FormType> FormValidation<T> removeField(FormValidation<T> formValidation, T fieldKey) {
            Map mutableMap = MapUtils.toMutableMap(formValidation.fields);
            mutableMap.remove(fieldKey);
            return new FormValidation<>(MapUtils.toReadOnlyMap(mutableMap));
        }

        public final <T extends FormType> FormValidation<T> addField(FormValidation<T> formValidation, T fieldKey, ValidationState validationState) {
            Map mutableMap = MapUtils.toMutableMap(formValidation.fields);
            // Putting an existing key replaces its state, so adding a field twice keeps only the
            // last state.
            mutableMap.put(fieldKey, validationState);
            return new FormValidation<>(MapUtils.toReadOnlyMap(mutableMap));
        }
    }

    public FormValidation(Map<T, ? extends ValidationState> fields) {
        // Stores the caller's map as given; changes the caller later makes to that map show
        // through this form.
        this.fields = (Map) fields;
    }

    public final ValidationState getField(FormType field) {
        // Returns null for a key that is not in the form.
        return this.fields.get(field);
    }

    public final boolean validateAll() {
        Iterable<ValidationState> values = this.fields.values();
        boolean z = true;
        // An empty form counts as valid.
        if ((values instanceof Collection) && ((Collection) values).isEmpty()) {
            return true;
        }
        for (ValidationState state : values) {
            // Stops at the first invalid state; for states valid, invalid, valid the loop returns
            // false after the second.
            if (!state.isValid()) {
                z = false;
                break;
            }
        }
        return z;
    }

    public final Map<T, ValidationState> getFields$app() {
        return this.fields;
    }

    public final boolean isFieldValid(FormType field) {
        ValidationState field2 = getField(field);
        // A field absent from the form gives a null Boolean, which orFalse turns into the result
        // instead of throwing.
        Boolean isValid = field2 != null ? Boolean.valueOf(field2.isValid()) : null;
        return BooleanExtensionsKt.orFalse(isValid);
    }
}

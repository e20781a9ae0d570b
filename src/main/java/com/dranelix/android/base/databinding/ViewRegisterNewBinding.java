/*
 * Binds the registration form layout to typed, final view references so callers reach each field
 * directly. Both inflate overloads build the hierarchy from view_register_new and pass its root to
 * bind. bind runs seventeen findViewById lookups in a fixed order and hands the results to the
 * private constructor. Because bind is the only way to get an instance, an existing binding holds
 * a non-null view in every field. If a lookup returns null, the first such id is reported by
 * resource name in a NullPointerException instead.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dranelix.android.base.R;

/**
 * Holds one reference per looked-up view plus the root. Every field is final and set once, so the
 * binding keeps the views found when bind ran and does not follow later changes to the hierarchy.
 */
public final class ViewRegisterNewBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout and exposed only through getRoot, so callers
     * add or show the whole form through it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Kept as a plain View because bind looks it up without a cast, so any view type under
     * anchor_view is accepted.
     */
    @NonNull
    public final View anchorView;

    @NonNull
    public final TextView gdprError;

    @NonNull
    public final TextView gdprTermsConditionsNote;

    @NonNull
    public final LinearLayout gdprWrapper;

    /**
     * Typed as AutoCompleteTextView, so bind's cast throws ClassCastException if the layout puts a
     * different widget under register_email.
     */
    @NonNull
    public final AutoCompleteTextView registerEmail;

    /**
     * Each TextInputLayout wrapper is a separate field from the input inside it. bind finds both
     * by their own ids rather than deriving one from the other.
     */
    @NonNull
    public final TextInputLayout registerEmailWrapper;

    @NonNull
    public final EditText registerName;

    @NonNull
    public final TextInputLayout registerNameWrapper;

    @NonNull
    public final RelativeLayout registerNamesWrapper;

    @NonNull
    public final EditText registerPassword;

    @NonNull
    public final TextInputLayout registerPasswordWrapper;

    @NonNull
    public final Spinner registerPreferredLanguage;

    @NonNull
    public final CheckBox registerReceiveEmails;

    @NonNull
    public final EditText registerSurname;

    @NonNull
    public final TextInputLayout registerSurnameWrapper;

    @NonNull
    public final Spinner registerTitle;

    @NonNull
    public final TextView viewAll;

    /**
     * Private, so bind is the only caller. It assigns each argument unchanged and does no checks
     * of its own, relying on bind having rejected null lookups.
     */
    private ViewRegisterNewBinding(@NonNull LinearLayout rootView, @NonNull View anchorView,
            @NonNull TextView gdprError, @NonNull TextView gdprTermsConditionsNote,
            @NonNull LinearLayout gdprWrapper, @NonNull AutoCompleteTextView registerEmail,
            @NonNull TextInputLayout registerEmailWrapper, @NonNull EditText registerName,
            @NonNull TextInputLayout registerNameWrapper,
            @NonNull RelativeLayout registerNamesWrapper, @NonNull EditText registerPassword,
            @NonNull TextInputLayout registerPasswordWrapper,
            @NonNull Spinner registerPreferredLanguage, @NonNull CheckBox registerReceiveEmails,
            @NonNull EditText registerSurname,
            @NonNull TextInputLayout registerSurnameWrapper, @NonNull Spinner registerTitle,
            @NonNull TextView viewAll) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.gdprError = gdprError;
        this.gdprTermsConditionsNote = gdprTermsConditionsNote;
        this.gdprWrapper = gdprWrapper;
        this.registerEmail = registerEmail;
        this.registerEmailWrapper = registerEmailWrapper;
        this.registerName = registerName;
        this.registerNameWrapper = registerNameWrapper;
        this.registerNamesWrapper = registerNamesWrapper;
        this.registerPassword = registerPassword;
        this.registerPasswordWrapper = registerPasswordWrapper;
        this.registerPreferredLanguage = registerPreferredLanguage;
        this.registerReceiveEmails = registerReceiveEmails;
        this.registerSurname = registerSurname;
        this.registerSurnameWrapper = registerSurnameWrapper;
        this.registerTitle = registerTitle;
        this.viewAll = viewAll;
    }

    /**
     * Returns the same LinearLayout on every call. This is the view to add to a window or parent,
     * not any of the inner fields.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes have no parent to resolve against and
     * the caller must supply layout params when adding the view.
     */
    @NonNull
    public static ViewRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because it is
     * dereferenced at addView.
     */
    @NonNull
    public static ViewRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. Given a parent, the inflater still
        // builds layout params from it, and it returns the new root rather than the parent, which
        // is the view bind needs.
        View root = inflater.inflate(R.layout.view_register_new, parent, false);
        if (attachToParent) {
            // Added as the last child of parent, keeping the layout params produced during
            // inflation.
            parent.addView(root);
        }
        // Binding runs after attaching, so if bind fails on a missing view, that view has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Looks up every required id in declaration order. findViewById searches rootView itself and
     * all its descendants. Example: if only gdpr_error is absent, anchor_view is found, the second
     * lookup returns null, and the method throws naming gdpr_error without trying the other
     * fifteen.
     */
    @NonNull
    public static ViewRegisterNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error below.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error, with
        // id still holding the value whose lookup failed.
        missingId: {
            id = R.id.anchor_view;
            View anchorView = rootView.findViewById(id);
            if (anchorView == null) {
                break missingId;
            }

            id = R.id.gdpr_error;
            // The cast is not checked against the layout, so a view of another type under this id
            // throws ClassCastException here rather than the missing-view error.
            TextView gdprError = (TextView) rootView.findViewById(id);
            if (gdprError == null) {
                break missingId;
            }

            id = R.id.gdpr_terms_conditions_note;
            TextView gdprTermsConditionsNote = (TextView) rootView.findViewById(id);
            if (gdprTermsConditionsNote == null) {
                break missingId;
            }

            id = R.id.gdpr_wrapper;
            LinearLayout gdprWrapper = (LinearLayout) rootView.findViewById(id);
            if (gdprWrapper == null) {
                break missingId;
            }

            id = R.id.register_email;
            AutoCompleteTextView registerEmail = (AutoCompleteTextView) rootView.findViewById(id);
            if (registerEmail == null) {
                break missingId;
            }

            id = R.id.register_email_wrapper;
            TextInputLayout registerEmailWrapper = (TextInputLayout) rootView.findViewById(id);
            if (registerEmailWrapper == null) {
                break missingId;
            }

            id = R.id.register_name;
            EditText registerName = (EditText) rootView.findViewById(id);
            if (registerName == null) {
                break missingId;
            }

            id = R.id.register_name_wrapper;
            TextInputLayout registerNameWrapper = (TextInputLayout) rootView.findViewById(id);
            if (registerNameWrapper == null) {
                break missingId;
            }

            id = R.id.register_names_wrapper;
            RelativeLayout registerNamesWrapper = (RelativeLayout) rootView.findViewById(id);
            if (registerNamesWrapper == null) {
                break missingId;
            }

            id = R.id.register_password;
            EditText registerPassword = (EditText) rootView.findViewById(id);
            if (registerPassword == null) {
                break missingId;
            }

            id = R.id.register_password_wrapper;
            TextInputLayout registerPasswordWrapper = (TextInputLayout) rootView.findViewById(id);
            if (registerPasswordWrapper == null) {
                break missingId;
            }

            id = R.id.register_preferred_language;
            Spinner registerPreferredLanguage = (Spinner) rootView.findViewById(id);
            if (registerPreferredLanguage == null) {
                break missingId;
            }

            id = R.id.register_receive_emails;
            CheckBox registerReceiveEmails = (CheckBox) rootView.findViewById(id);
            if (registerReceiveEmails == null) {
                break missingId;
            }

            id = R.id.register_surname;
            EditText registerSurname = (EditText) rootView.findViewById(id);
            if (registerSurname == null) {
                break missingId;
            }

            id = R.id.register_surname_wrapper;
            TextInputLayout registerSurnameWrapper = (TextInputLayout) rootView.findViewById(id);
            if (registerSurnameWrapper == null) {
                break missingId;
            }

            id = R.id.register_title;
            Spinner registerTitle = (Spinner) rootView.findViewById(id);
            if (registerTitle == null) {
                break missingId;
            }

            id = R.id.view_all;
            TextView viewAll = (TextView) rootView.findViewById(id);
            if (viewAll == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. rootView itself must be a
            // LinearLayout or this cast throws.
            return new ViewRegisterNewBinding((LinearLayout) rootView, anchorView, gdprError,
                    gdprTermsConditionsNote, gdprWrapper, registerEmail, registerEmailWrapper,
                    registerName, registerNameWrapper, registerNamesWrapper, registerPassword,
                    registerPasswordWrapper, registerPreferredLanguage, registerReceiveEmails,
                    registerSurname, registerSurnameWrapper, registerTitle, viewAll);
        }
        // Converts the numeric id into its full package:type/name form, so the message names the
        // view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets no partial binding; one absent required view fails the whole bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

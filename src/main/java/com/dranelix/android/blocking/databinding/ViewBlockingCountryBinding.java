/*
 * Binds the view_blocking_country layout, whose root is a FrameLayout, to typed fields for its
 * spinners, buttons, text and wrapper layouts. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up twelve children by id in a fixed order and throws, naming the
 * first one it cannot find. The bottomSheet field is not looked up like the rest: it is the root
 * view itself, so bottomSheet and getRoot return the same object.
 */
package com.dranelix.android.blocking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.dranelix.android.blocking.R;
import com.dranelix.android.ui.view.ActionButton;

public final class ViewBlockingCountryBinding implements ViewBinding {

    /**
     * Held privately and returned by getRoot. The same FrameLayout is also stored in the public
     * bottomSheet field.
     */
    private final FrameLayout rootView;

    public final ActionButton blockingContinueButton;

    /**
     * One of two AppCompatSpinner fields, the other being blockingLanguages. Both are looked up by
     * id and must exist, or bind fails.
     */
    public final AppCompatSpinner blockingCountries;

    public final RelativeLayout blockingCountriesWrapper;

    public final TextView blockingCountry;

    public final LinearLayout blockingCountryWrapper;

    public final ActionButton blockingErrorButton;

    public final TextView blockingErrorMessage;

    public final TextView blockingErrorTitle;

    public final LinearLayout blockingErrorWrapper;

    public final AppCompatSpinner blockingLanguages;

    public final FrameLayout blockingLanguagesWrapper;

    public final LinearLayout blockingMainWrapper;

    /**
     * Assigned the root view in bind rather than a child found by id, so it always refers to the
     * same object as getRoot().
     */
    public final FrameLayout bottomSheet;

    /**
     * Only bind calls this private constructor, after every child lookup has returned non-null.
     */
    private ViewBlockingCountryBinding(FrameLayout rootView, ActionButton blockingContinueButton,
                                       AppCompatSpinner blockingCountries,
                                       RelativeLayout blockingCountriesWrapper,
                                       TextView blockingCountry,
                                       LinearLayout blockingCountryWrapper,
                                       ActionButton blockingErrorButton,
                                       TextView blockingErrorMessage, TextView blockingErrorTitle,
                                       LinearLayout blockingErrorWrapper,
                                       AppCompatSpinner blockingLanguages,
                                       FrameLayout blockingLanguagesWrapper,
                                       LinearLayout blockingMainWrapper, FrameLayout bottomSheet) {
        this.rootView = rootView;
        this.blockingContinueButton = blockingContinueButton;
        this.blockingCountries = blockingCountries;
        this.blockingCountriesWrapper = blockingCountriesWrapper;
        this.blockingCountry = blockingCountry;
        this.blockingCountryWrapper = blockingCountryWrapper;
        this.blockingErrorButton = blockingErrorButton;
        this.blockingErrorMessage = blockingErrorMessage;
        this.blockingErrorTitle = blockingErrorTitle;
        this.blockingErrorWrapper = blockingErrorWrapper;
        this.blockingLanguages = blockingLanguages;
        this.blockingLanguagesWrapper = blockingLanguagesWrapper;
        this.blockingMainWrapper = blockingMainWrapper;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewBlockingCountryBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static ViewBlockingCountryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing the parent with attach false gives the inflated root layout params suited to
        // that parent. The attach, when wanted, happens in the next step instead.
        View root = inflater.inflate(R.layout.view_blocking_country, parent, false);
        // attachToParent true with a null parent fails at addView, so callers asking to attach
        // must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBlockingCountryBinding bind(View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // Lookups run in the same order as the field declarations, and id is updated before each
        // one, so on a break id names the first missing view. With blocking_error_title absent,
        // for example, the seven lookups before it succeed and the error names
        // blocking_error_title.
        missingId: {
            id = R.id.blocking_continue_button;
            ActionButton blockingContinueButton = rootView.findViewById(id);
            if (blockingContinueButton == null) {
                break missingId;
            }

            id = R.id.blocking_countries;
            AppCompatSpinner blockingCountries = rootView.findViewById(id);
            if (blockingCountries == null) {
                break missingId;
            }

            id = R.id.blocking_countries_wrapper;
            RelativeLayout blockingCountriesWrapper = rootView.findViewById(id);
            if (blockingCountriesWrapper == null) {
                break missingId;
            }

            id = R.id.blocking_country;
            TextView blockingCountry = rootView.findViewById(id);
            if (blockingCountry == null) {
                break missingId;
            }

            id = R.id.blocking_country_wrapper;
            LinearLayout blockingCountryWrapper = rootView.findViewById(id);
            if (blockingCountryWrapper == null) {
                break missingId;
            }

            id = R.id.blocking_error_button;
            ActionButton blockingErrorButton = rootView.findViewById(id);
            if (blockingErrorButton == null) {
                break missingId;
            }

            id = R.id.blocking_error_message;
            TextView blockingErrorMessage = rootView.findViewById(id);
            if (blockingErrorMessage == null) {
                break missingId;
            }

            id = R.id.blocking_error_title;
            TextView blockingErrorTitle = rootView.findViewById(id);
            if (blockingErrorTitle == null) {
                break missingId;
            }

            id = R.id.blocking_error_wrapper;
            LinearLayout blockingErrorWrapper = rootView.findViewById(id);
            if (blockingErrorWrapper == null) {
                break missingId;
            }

            id = R.id.blocking_languages;
            AppCompatSpinner blockingLanguages = rootView.findViewById(id);
            if (blockingLanguages == null) {
                break missingId;
            }

            id = R.id.blocking_languages_wrapper;
            FrameLayout blockingLanguagesWrapper = rootView.findViewById(id);
            if (blockingLanguagesWrapper == null) {
                break missingId;
            }

            id = R.id.blocking_main_wrapper;
            LinearLayout blockingMainWrapper = rootView.findViewById(id);
            if (blockingMainWrapper == null) {
                break missingId;
            }

            // No lookup here: the root itself serves as the bottom sheet. This cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout bottomSheet = (FrameLayout) rootView;

            // The same root is cast again for the rootView argument, so rootView and bottomSheet
            // end up as one object.
            return new ViewBlockingCountryBinding((FrameLayout) rootView, blockingContinueButton,
                    blockingCountries, blockingCountriesWrapper, blockingCountry,
                    blockingCountryWrapper, blockingErrorButton, blockingErrorMessage,
                    blockingErrorTitle, blockingErrorWrapper, blockingLanguages,
                    blockingLanguagesWrapper, blockingMainWrapper, bottomSheet);
        }
        // Converts the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

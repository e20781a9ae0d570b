// Stand-in for the Places compatibility library (not served by any registry): only the members the app uses.
package com.google.android.libraries.places.compat;

/** Which kinds of places an autocomplete query may return; the stand-in holds no criteria. */
public class AutocompleteFilter {
}

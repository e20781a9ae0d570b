package com.dranelix.android.apps.ui.adapter.account;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.apps.utils.L;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.country.pojo.place.AddressComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Adapter that handles Autocomplete requests from the Places Geo Data Client.
 * Used to access autocomplete predictions and place details APIs.
 * <p>
 * Note that this adapter requires a valid {@link GeoDataClient}.
 */
public class PlaceAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {
    /**
     * Upper bound for the blocking wait in getAutocomplete. That wait runs on the filter's worker
     * thread, not the UI thread.
     */
    private static final int PLACE_LOOKUP_TIMEOUT = 60; // seconds

    /**
     * One extra row that is always last and shows the attribution logo instead of a prediction.
     * getCount, getItem and getView all account for it.
     */
    private static final int POWERED_BY_PLACEHOLDER = 1;
    /**
     * Shared span passed to getPrimaryText and getSecondaryText so the parts matching the query
     * are bolded.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    //Geocomponent constant definition
    private static final String TYPE_POSTAL_TOWN = "postal_town";
    private static final String TYPE_POSTAL_CODE = "postal_code";
    private static final String TYPE_NEIGHBORHOOD = "neighborhood";
    private static final String TYPE_ADMINISTRATIVE_AREA1 = "administrative_area_level_1";
    private static final String TYPE_ADMINISTRATIVE_AREA2 = "administrative_area_level_2";
    private static final String TYPE_LOCALITY = "locality";
    private static final String TYPE_COUNTRY = "country";

    private CountryOldObservables countryObservables;

    /**
     * Current results returned by this adapter.
     */
    private ArrayList<AutocompletePrediction> resultList;

    /**
     * Handles autocomplete requests.
     */
    private GeoDataClient geoDataClient;

    /**
     * The bounds used to restrict the request.
     */
    private LatLngBounds bounds;

    /**
     * The autocomplete filter used to restrict queries to a specific set of place types.
     */
    private AutocompleteFilter placeFilter;
    /**
     * Kept so stop() can cancel a pending lookup. Each new lookup overwrites it, so only the
     * latest one can be cancelled.
     */
    private Subscription placeDetailSubscription;


    /**
     * Initializes with a resource for text rows and autocomplete query bounds.
     * <p>
     *
     * @see GeoDataClient#getAutocompletePredictions(String, LatLngBounds, AutocompleteFilter)
     */
    public PlaceAutocompleteAdapter(Context context, GeoDataClient geoDataClient, LatLngBounds bounds,
                                    AutocompleteFilter filter, CountryOldObservables countryObservables) {
        super(context, R.layout.viewtag_location);
        this.geoDataClient = geoDataClient;
        this.bounds = bounds;
        this.countryObservables = countryObservables;
        this.placeFilter = filter;
    }

    public void setPlaceFilter(AutocompleteFilter placeFilter) {
        this.placeFilter = placeFilter;
    }

    /**
     * Stops a pending place-details lookup from reaching its callback. Does nothing if no lookup
     * has started yet.
     */
    public void stop() {
        if(placeDetailSubscription!=null){
            placeDetailSubscription.unsubscribe();
        }
    }

    /**
     * Sets the bounds within which to search for places.
     *
     * @see GeoDataClient#getAutocompletePredictions(String, LatLngBounds, AutocompleteFilter)
     */
    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    /**
     * Predictions plus the trailing attribution row. For example, 3 predictions give 4 rows, with
     * the logo at position 3.
     */
    @Override
    public int getCount() {
        // For POWERED_BY_PLACEHOLDER list item
        return (resultList == null ? 0 : resultList.size()) + POWERED_BY_PLACEHOLDER;
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        // The attribution row has no prediction, so callers of getItem must handle null.
        if (position == getCount() - POWERED_BY_PLACEHOLDER) {
            return null; // POWERED_BY_PLACEHOLDER holder item
        }
        return resultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.viewtag_location, null);
        }
        TextView textViewTitle = row.findViewById(R.id.location_title);
        TextView textViewSubtitle = row.findViewById(R.id.location_subtitle);
        ImageView poweredByLogo = row.findViewById(R.id.location_powered_by_google);

        // Rows are recycled, so both branches set every visibility and clickability. Otherwise a
        // reused logo row would keep its text hidden.
        if (position == getCount() - POWERED_BY_PLACEHOLDER) {
            textViewTitle.setVisibility(View.GONE);
            textViewSubtitle.setVisibility(View.GONE);
            poweredByLogo.setVisibility(View.VISIBLE);
            // A clickable row consumes taps itself, so the list's item-click handling does not
            // fire for the logo row.
            row.setClickable(true);
        } else {
            // Sets the primary and secondary text for a row.
            // Note that getPrimaryText() and getSecondaryText() return a CharSequence that may contain
            // styling based on the given CharacterStyle.
            AutocompletePrediction item = getItem(position);
            textViewTitle.setText(item.getPrimaryText(STYLE_BOLD));
            textViewSubtitle.setText(item.getSecondaryText(STYLE_BOLD));

            textViewTitle.setVisibility(View.VISIBLE);
            textViewSubtitle.setVisibility(View.VISIBLE);
            poweredByLogo.setVisibility(View.GONE);
            row.setClickable(false);
        }

        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<AutocompletePrediction> filterData = new ArrayList<>();
                // A null constraint, such as cleared text, gives an empty list without querying
                // the API.
                if (constraint != null) {
                    filterData = getAutocomplete(constraint);
                }
                results.values = filterData;
                // getAutocomplete returns null when the query failed, which is reported as zero
                // results.
                if (filterData != null) {
                    results.count = filterData.size();
                } else {
                    results.count = 0;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no results, the previous resultList is kept and the views are only
                // invalidated.
                if (results != null && results.count > 0) {
                    // performFiltering builds the list off the UI thread, and resultList is only
                    // replaced here in publishResults.
                    resultList = (ArrayList<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This is the text placed in the input field when a suggestion is picked: the
                // primary text without styling.
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) resultValue).getPrimaryText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
    }


    private ArrayList<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        L.d(this,"Starting autocomplete query for: " + constraint);

        // Submit the query to the autocomplete API and retrieve a Task that will
        // contain the results when the query completes.
        Task<AutocompletePredictionBufferResponse> results =
                geoDataClient.getAutocompletePredictions(constraint.toString(), bounds, placeFilter);

        // This method should have been called off the main UI thread. Block and wait for at most
        // 60s for a result from the API.
        try {
            // Failures are only logged here. Whether the query succeeded is decided by getResult()
            // below.
            Tasks.await(results, PLACE_LOOKUP_TIMEOUT, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }

        ArrayList<AutocompletePrediction> autocompletePredictions;

        // Confirm that the query completed successfully, otherwise return null
        try {
            // getResult() throws RuntimeExecutionException if the task failed, and that case
            // returns null.
            AutocompletePredictionBufferResponse autocompletePredictionBufferResponse = results.getResult();
            L.d(this,"Query completed. Received " + autocompletePredictionBufferResponse.getCount() + " predictions.");

            // Copy the results into our own data structure, because we can't hold onto the buffer.
            // AutocompletePrediction objects encapsulate the API response (place ID and description).
            autocompletePredictions = DataBufferUtils.freezeAndClose(autocompletePredictionBufferResponse);
        } catch (RuntimeExecutionException | IllegalStateException e) {
            L.e(this, e, "Error getting autocomplete prediction API call");
            return null;
        }

        return autocompletePredictions;
    }

    /**
     * Looks up the address details of the prediction at the given position and passes
     * them to the listener.
     */
    public void getAddressDetails(int position, final OnPlaceSuggestionListener listener) {
        // Null for the attribution row, which has no address to look up.
        AutocompletePrediction item = getItem(position);

        if (item == null) {
            return;
        }

        String placeId = item.getPlaceId();

        getPlaceDetails(placeId,
                addressComponents -> {
                    // The unstyled primary text of the prediction becomes address line 1.
                    String streetName = "";
                    if (item.getPrimaryText(null)!=null){
                        streetName = item.getPrimaryText(null).toString();
                    }
                    String street = "";
                    String city = "";
                    String region = "";
                    String zip = "";
                    String country = "";
                    String state = "";

                    // The chain is ordered, so a component listing several types fills only the
                    // first matching field. Across components a later match overwrites an earlier
                    // one; for example, a locality after a postal_town replaces the city.
                    for (AddressComponent component : addressComponents) {
                        if (component.getTypes().contains(TYPE_POSTAL_TOWN)) {
                            city = component.getLongName();
                        } else if (component.getTypes().contains(TYPE_LOCALITY)) {
                            city = component.getLongName();
                        } else if (component.getTypes().contains(TYPE_ADMINISTRATIVE_AREA1)) {
                            region = component.getLongName();
                        } else if (component.getTypes().contains(TYPE_COUNTRY)) {
                            // For a country, the short name is the country code rather than the
                            // full name.
                            country = component.getShortName();
                        } else if (component.getTypes().contains(TYPE_POSTAL_CODE)) {
                            zip = component.getLongName();
                        } else if (component.getTypes().contains(TYPE_NEIGHBORHOOD)) {
                            street = component.getLongName();
                        } else if (component.getTypes().contains(TYPE_ADMINISTRATIVE_AREA2)) {
                            state = component.getLongName();
                        }
                    }

                    if (listener != null) {
                        // Neighborhood is passed as addressLine2, administrative area level 1 as
                        // region and level 2 as state. Fields missing from the response stay empty
                        // strings.
                        listener.onPlaceSuggestionClicked(streetName, street, city, region, country, zip, state);
                    }
                });
    }

    /**
     * Gets the place details for the given place ID.
     */
    private void getPlaceDetails(String placeId, Action1<List<AddressComponent>> addressComponents) {
            // A missing response, result or component list becomes an empty list, so the callback
            // always gets a non-null list and the listener receives empty fields.
            placeDetailSubscription = RxUtils.async(countryObservables.getPlaceDetails(placeId,
                    getContext().getString(R.string.google_places_api_key))).
                    map(rule -> (rule != null && rule.getResult() !=null && rule.getResult().getAddressComponents() != null) ? rule.getResult().getAddressComponents() : new ArrayList<>()).
                    subscribe(addressComponents, throwable -> L.e(this, throwable, "Error getting place details"));
    }

    /**
     * Receives the address parsed from the selected prediction. It is called only if the lookup
     * completes and stop() has not cancelled it.
     */
    public interface OnPlaceSuggestionListener {
        void onPlaceSuggestionClicked(String addressLine1, String addressLine2, String townCity, String region, String country, String postalCode, String state);
    }

}

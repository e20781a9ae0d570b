/*
 * Supplies Places autocomplete predictions to a filterable list and turns a chosen prediction into
 * address fields. The Filter runs getAutocomplete on its worker thread, blocking up to 60 seconds
 * on the Places task, and publishes the frozen predictions into resultList. getCount, getItem and
 * getView treat one extra last row as a footer that shows only the "Powered by Google" image.
 * getAddressDetails then looks up the chosen place through countryObservables, sorts its address
 * components into strings and hands them to the listener; stop() cancels the most recent lookup.
 */
package com.dranelix.android.base.ui.adapter.account;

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
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.dranelix.android.base.R;
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.api.client.country.pojo.place.AddressComponent;
import com.dranelix.api.client.country.pojo.place.Place;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlaceAutocompleteAdapter
        extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    // Extra list item reserved for the "Powered by Google" footer.
    private static final int POWERED_BY_PLACEHOLDER = 1;

    /**
     * One shared span passed to getPrimaryText and getSecondaryText so the parts matching the
     * query are shown in bold.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    /**
     * Type tags compared against each AddressComponent's type list in getAddressDetails to decide
     * which output field a component fills.
     */
    private static final String TYPE_ADMINISTRATIVE_AREA1 = "administrative_area_level_1";
    private static final String TYPE_ADMINISTRATIVE_AREA2 = "administrative_area_level_2";
    private static final String TYPE_COUNTRY = "country";
    private static final String TYPE_POSTAL_CODE = "postal_code";
    private static final String TYPE_NEIGHBORHOOD = "neighborhood";
    private static final String TYPE_LOCALITY = "locality";
    private static final String TYPE_POSTAL_TOWN = "postal_town";

    /**
     * Null until the first query that returns results; an empty or failed query leaves the
     * previous list in place and only invalidates the view.
     */
    private ArrayList<AutocompletePrediction> resultList;

    private GeoDataClient geoDataClient;

    private LatLngBounds bounds;
    private AutocompleteFilter placeFilter;
    private CountryOldObservables countryObservables;
    /**
     * Seconds; applies only to the autocomplete wait in getAutocomplete, not to the place details
     * lookup.
     */
    private static final int PLACE_LOOKUP_TIMEOUT = 60;

    /**
     * Holds only the latest lookup; each getPlaceDetails call overwrites it, so stop() cancels
     * just that one.
     */
    private Subscription placeDetailSubscription;

    /**
     * Constructor
     *
     * @param context            The context
     * @param geoDataClient      Places client used for autocomplete queries
     * @param bounds             Used to specify the search bounds
     * @param placeFilter        Used to specify place types
     * @param countryObservables Used to look up place details
     */
    public PlaceAutocompleteAdapter(Context context, GeoDataClient geoDataClient,
                                    LatLngBounds bounds, AutocompleteFilter placeFilter, CountryOldObservables countryObservables) {
        super(context, R.layout.viewtag_location);
        this.geoDataClient = geoDataClient;
        this.bounds = bounds;
        this.countryObservables = countryObservables;
        this.placeFilter = placeFilter;
    }

    /**
     * Returns the number of results received in the last autocomplete query.
     * The "Powered by Google" footer is attached to all result sets, and is represented as a list
     * item.
     */
    @Override
    public int getCount() {
        // The footer is always counted: 3 predictions give 4 rows, and a null list gives 1 row,
        // which is the footer alone.
        return (resultList == null ? 0 : resultList.size()) + POWERED_BY_PLACEHOLDER;
    }

    /**
     * Returns an item from the last autocomplete query.
     *
     * @param position the position of the item in the list of results
     */
    @Override
    public AutocompletePrediction getItem(int position) {
        // The last position is the footer and yields null; with a null list the only position is
        // 0, which is the footer, so resultList is not read.
        if(position == getCount() - 1) {
            return null;
        } else {
            return resultList.get(position);
        }
    }

    /**
     * Returns the filter for the current set of autocomplete results.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if(resultValue instanceof AutocompletePrediction) {
                    // A null style returns plain text, which becomes the text placed in the input
                    // once a prediction is picked.
                    return ((AutocompletePrediction) resultValue).getPrimaryText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's background thread, which is why getAutocomplete is allowed
                // to block.
                FilterResults results = new FilterResults();
                ArrayList<AutocompletePrediction> predictionsArrayList = new ArrayList<>();
                // Skip the autocomplete query if no constraints are given.
                if (constraint != null) {
                    // Query the autocomplete API for the (constraint) search string.
                    predictionsArrayList = getAutocomplete(constraint);
                }
                results.values = predictionsArrayList;
                // getAutocomplete returns null on error, so the count falls back to 0; a null
                // constraint gives an empty list and also a count of 0.
                results.count = predictionsArrayList != null ? predictionsArrayList.size() : 0;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A zero count keeps the old resultList and only signals invalidation, so stale
                // predictions are not replaced by an empty list.
                if(results != null && results.count > 0) {
                    // The API returned at least one result, update the data.
                    resultList = (ArrayList<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    // The API did not return any results, invalidate the data set.
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Blocks the calling thread until the Places task finishes or times out, then returns the
     * predictions copied into a plain list, or null if the task failed or never completed.
     */
    private ArrayList<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        L.d(this, "Starting autocomplete query for: " + constraint);

        // Submit the query to the autocomplete API and retrieve a Task that will contain the results when the query completes.
        Task<AutocompletePredictionBufferResponse> results = geoDataClient.getAutocompletePredictions(constraint.toString(),
                bounds, placeFilter);
        // This method should be called from a background thread, so we block here until the task completes or times out.
        try
        {
            // A timeout or failure is only logged here, and control falls through to getResult,
            // which throws IllegalStateException if the task is unfinished or
            // RuntimeExecutionException if it failed; both are caught below.
            Tasks.await(results, PLACE_LOOKUP_TIMEOUT, TimeUnit.SECONDS);
        }
        catch (ExecutionException | InterruptedException | TimeoutException e)
        {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up the thread can still see it.
                Thread.currentThread().interrupt();
            }
        }

        try {
            AutocompletePredictionBufferResponse autocompletePredictions = results.getResult();

            // Get the predictions from the completed buffer
            L.d(this, "Query completed. Received " + autocompletePredictions.getCount()
                    + " predictions.");

            // Copies each prediction into a frozen object and releases the buffer, so the returned
            // list stays valid after the buffer is closed.
            return DataBufferUtils.freezeAndClose(autocompletePredictions);
        } catch(RuntimeExecutionException | IllegalStateException e){
            L.e(this, e,"Error getting autocomplete prediction API call");

            return null;
        }
    }

    /**
     * Maps the looked-up Place to its address components, using an empty list when the place, its
     * result or its component list is null; errors are only logged and onNext is then not called.
     */
    private void getPlaceDetails(String placeId, Action1<List<AddressComponent>> onNext) {
        placeDetailSubscription = RxUtils.async(countryObservables.getPlaceDetails(placeId, getContext().getString(R.string.google_places_api_key)))
                .map(new Func1<Place, List<AddressComponent>>() {
                    @Override
                    public List<AddressComponent> call(Place place) {
                        if ((place != null) && (place.getResult() != null) && (place.getResult().getAddressComponents() != null)) {
                            return place.getResult().getAddressComponents();
                        } else {
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(onNext, throwable -> L.e(this, throwable, "Error getting place details"));
    }

    public void getAddressDetails(final int position, OnPlaceSuggestionListener onPlaceSuggestionListener) {
        final AutocompletePrediction autocompletePrediction = getItem(position);
        // The footer position yields null, so tapping it starts no lookup and the listener is
        // never called.
        if (autocompletePrediction != null) {
            getPlaceDetails(autocompletePrediction.getPlaceId(), addressComponents -> {
                // Every field starts as an empty string, so components missing from the place
                // arrive at the listener as "" rather than null.
                String address1 = autocompletePrediction.getPrimaryText(null) != null ? autocompletePrediction.getPrimaryText(null).toString() : "";
                String city = "";
                String county = "";
                String state = "";
                String countryCode = "";
                String postalCode = "";
                String address2 = "";
                for (AddressComponent addressComponent : addressComponents) {
                    // The else-if chain lets each component fill at most one field, checked in
                    // this order; a later component of the same kind overwrites an earlier one, so
                    // if a locality comes before a postal_town, city ends up as the postal_town
                    // name.
                    if (addressComponent.getTypes().contains(TYPE_POSTAL_TOWN) || addressComponent.getTypes().contains(TYPE_LOCALITY)) {
                        city = addressComponent.getLongName();
                    } else if (addressComponent.getTypes().contains(TYPE_ADMINISTRATIVE_AREA1)) {
                        state = addressComponent.getLongName();
                    } else if (addressComponent.getTypes().contains(TYPE_COUNTRY)) {
                        // The country takes the component's short name, while every other field
                        // takes the long name.
                        countryCode = addressComponent.getShortName();
                    } else if (addressComponent.getTypes().contains(TYPE_POSTAL_CODE)) {
                        postalCode = addressComponent.getLongName();
                    } else if (addressComponent.getTypes().contains(TYPE_NEIGHBORHOOD)) {
                        address2 = addressComponent.getLongName();
                    } else if (addressComponent.getTypes().contains(TYPE_ADMINISTRATIVE_AREA2)) {
                        county = addressComponent.getLongName();
                    }
                }
                // A null listener is allowed, but the lookup still runs and its result is
                // discarded.
                if (onPlaceSuggestionListener != null) {
                    onPlaceSuggestionListener.onPlaceSuggestionClicked(address1, address2, city, state, countryCode, postalCode, county);
                }
            });

        }
    }

    /**
     * Interface is used to supply a set of information about a selected [Place]
     */
    public interface OnPlaceSuggestionListener {
        void onPlaceSuggestionClicked(String address1, String address2, String city, String state, String countryCode, String postalCode, String county);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if(view == null) {
            LayoutInflater inflater =
                    (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means layout params declared on the row's root element
            // are not applied.
            view = inflater.inflate(R.layout.viewtag_location, null);
        }

        TextView locationTitle = (TextView) view.findViewById(R.id.location_title);
        TextView locationSubtitle = (TextView) view.findViewById(R.id.location_subtitle);
        ImageView locationPoweredByGoogle = (ImageView) view.findViewById(R.id.location_powered_by_google);

        // The footer row hides both texts and is made clickable, so the row itself consumes taps
        // instead of the list treating them as an item selection.
        if(position == getCount() - 1) {
            locationTitle.setVisibility(View.GONE);
            locationSubtitle.setVisibility(View.GONE);
            locationPoweredByGoogle.setVisibility(View.VISIBLE);
            view.setClickable(true);
        } else {
            AutocompletePrediction item = getItem(position);

            // Sets the primary and secondary address strings.
            locationTitle.setText(item.getPrimaryText(STYLE_BOLD));
            locationSubtitle.setText(item.getSecondaryText(STYLE_BOLD));

            // Visibilities are set both ways because a recycled view may last have been used as
            // the footer.
            locationTitle.setVisibility(View.VISIBLE);
            locationSubtitle.setVisibility(View.VISIBLE);
            locationPoweredByGoogle.setVisibility(View.GONE);
            // Prediction rows are left non-clickable so the list receives their taps as item
            // clicks.
            view.setClickable(false);
        }

        return view;
    }

    /**
     * Sets the bounds for the geo data client.
     *
     * @param bounds the bounds for the geo data client
     */
    public void setBounds(LatLngBounds bounds) {
        // Affects only later queries; results already shown are not refreshed.
        this.bounds = bounds;
    }

    public void setPlaceFilter(AutocompleteFilter placeFilter) {
        // Like setBounds, the new filter takes effect only from the next autocomplete query.
        this.placeFilter = placeFilter;
    }

    public void stop() {
        // Only the last place lookup is cancelled; a pending autocomplete wait in the Filter is
        // not affected.
        if (placeDetailSubscription != null) {
            placeDetailSubscription.unsubscribe();
        }
    }
}

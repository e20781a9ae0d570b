/*
 * Builds the size-help tables for a product and hands them to a fragment. prepareData() records
 * the product data and the chosen unit and then fills the screen; changeMetric() swaps the unit
 * and rebuilds. Both go through loadSizeGuides(), which creates an optional "Measurements" table
 * from the product's SKUs and appends fixed tables read from a raw JSON resource. The metric field
 * is shared state: formatMeasurement() reads it while the table is built, so it is set before
 * every rebuild. The nested Factory creates one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.product_details.legacy;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.SizeUnitAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.SizeHelpFragment;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.apps.ui.model.pojo.SizeHelpPojo;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.api.client.lad.pojo.product.Measurement;
import com.dranelix.api.client.lad.pojo.product.Sku;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SizeHelpPresenter extends BasePresenter<SizeHelpFragment> {

    /**
     * Stays null until prepareData() runs. While it is null, a rebuild shows only the local
     * tables.
     */
    private DisplayDetailsData displayDetailsData;
    /**
     * Only an exact match with SizeUnitAppSetting.CENTIMETRES prints centimetres. Any other value
     * prints inches.
     */
    private String metric;

    //    
    // Init methods
    //

    public SizeHelpPresenter(SizeHelpFragment fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        metric = SizeUnitAppSetting.CENTIMETRES;
    }

    public void prepareData(DisplayDetailsData displayDetailsData, String sizeUnitAppSetting) throws FileNotFoundException {
        // The unit is set before loading because formatMeasurement() reads it while the rows are
        // filled.
        this.metric = sizeUnitAppSetting;
        this.displayDetailsData = displayDetailsData;
        // The first fill uses populateTypeWrapper. Later rebuilds in changeMetric() use
        // updateLayout instead.
        fragment.populateTypeWrapper(loadSizeGuides());
    }

    //    
    // Private methods
    //

    private List<SizeHelpPojo> loadSizeGuides() {

        List<SizeHelpPojo> sizeHelpPojos = new ArrayList<>();

        if (displayDetailsData != null) {
            // a dynamic size guide to populate "Measurements" tab
            SizeHelpPojo sizeHelpPojo = loadSizeGuideForProduct(displayDetailsData);

            // if the API didn't actually return any measurements, we don't want to display the data
            // so, only if it has valid data.
            if (sizeHelpPojo.getRows().size() > 1) {
                sizeHelpPojos.add(sizeHelpPojo);
            }
        }
        // add the local size guides
        sizeHelpPojos.addAll(loadLocalSizeGuides());

        return sizeHelpPojos;
    }

    @NotNull
    private SizeHelpPojo loadSizeGuideForProduct(final DisplayDetailsData displayDetailsData) {

        List<Sku> skuList = displayDetailsData.getSkuList();

        SizeHelpPojo measurementsList = new SizeHelpPojo();
        measurementsList.setName(NapApplication.getInstance().getString(R.string.product_details_measurements));

        SizeHelpPojo.Row sizeNameRow = measurementsList.new Row();
        sizeNameRow.setName("");

        for (Sku sku : skuList) {
            //we don't want to display dummy sizes
            if (sku.getMeasurementList().size() > 0) {
                sizeNameRow.getSizes().add(sku.getDisplaySize());
            }
        }

        //find distinct measures
        SparseArray<SizeHelpPojo.Row> rowByCategory = new SparseArray<>();
        for (Sku sku : skuList) {
            List<Measurement> measurementList = sku.getMeasurementList();
            for (Measurement measurement : measurementList) {
                SizeHelpPojo.Row row = rowByCategory.get(measurement.getMeasurementId());

                if (row == null) {
                    row = measurementsList.new Row();
                    // The name is "" when no matching string resource exists. Such rows sort ahead
                    // of the named ones.
                    row.setName(getTranslationForCategory(measurement.getMeasurementId()));
                    rowByCategory.put(measurement.getMeasurementId(), row);
                }
            }
        }

        //add values to those rows
        for (int i = 0; i < rowByCategory.size(); i++) {
            // equals() compares this boxed id with each measurement's id by value.
            Integer mappedId = rowByCategory.keyAt(i);
            SizeHelpPojo.Row row = rowByCategory.get(rowByCategory.keyAt(i));

            for (Sku sku : skuList) {

                //we don't want to display dummy sizes
                if (sku.getMeasurementList().size() != 0) {
                    Measurement measurement = null;
                    List<Measurement> measurementList = sku.getMeasurementList();
                    // If an SKU lists the same id twice, only the first match is used.
                    for (Measurement m : measurementList) {
                        if (mappedId.equals(m.getMeasurementId())) {
                            measurement = m;
                            break;
                        }
                    }

                    if (measurement != null) {
                        row.getSizes().add(formatMeasurement(measurement.getValue()));
                    } else {
                        // An empty cell keeps the column in place for an SKU that lacks this
                        // measurement.
                        row.getSizes().add("");
                    }
                }
            }

            measurementsList.getRows().add(row);
        }

        // String.compareTo orders by UTF-16 code units and is case-sensitive; it does not use the
        // locale's sort order.
        Collections.sort(measurementsList.getRows(), (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));

        // The header row is inserted after sorting so that it always stays first.
        measurementsList.getRows().add(0, sizeNameRow);
        return measurementsList;
    }

    /**
     * Parses the size_charts raw resource as a JSON array and maps each element to a SizeHelpPojo
     * with Gson. A top-level value that is not an array makes getAsJsonArray throw, and parse
     * errors propagate to the caller. The values are used as stored and are not passed through
     * formatMeasurement().
     */
    private List<SizeHelpPojo> loadLocalSizeGuides() {
        Gson g = new Gson();
        InputStream filename = fragment.getResources().openRawResource(R.raw.size_charts);
        // With no charset given, InputStreamReader uses the platform default.
        BufferedReader br = new BufferedReader(new InputStreamReader(filename));
        JsonParser parser = new JsonParser();
        JsonArray array;
        try {
            array = parser.parse(br).getAsJsonArray();
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped resource stream, and it
                // happens even when parsing throws.
                br.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }
        List<SizeHelpPojo> ret = new ArrayList<>();
        for (JsonElement jsonElement : array) {
            SizeHelpPojo sizeHelpPojo = g.fromJson(jsonElement, SizeHelpPojo.class);
            ret.add(sizeHelpPojo);
        }
        return ret;
    }

    private String getTranslationForCategory(int measurementId) {
        // Builds the resource name from the id; for example, id 7 gives
        // "product_details_measurement_7". getIdentifier returns 0 when no such string exists.
        int resourceId = fragment.getResources().getIdentifier("product_details_measurement_" + measurementId,
                "string", NapApplication.getInstance().getApplicationContext().getPackageName());

        if (resourceId != 0) {
            return fragment.getString(resourceId);
        }
        return "";
    }

    //    
    // Public methods
    //

    public void changeMetric(String metric) {
        this.metric = metric;
        // Rebuilds both tables from scratch, including rereading the raw file, rather than
        // reformatting the existing cells.
        fragment.updateLayout(loadSizeGuides());
    }

    /**
     * The input is taken as centimetres, as the centimetre branch prints it unchanged.
     */
    private String formatMeasurement(float measurement) {
        if (metric.equals(SizeUnitAppSetting.CENTIMETRES)) {
            // Rounds to a whole number using the default locale.
            return String.format("%.0f", measurement);
        } else {
            // Converts to inches (the factor is about 1/2.54), then rounds to the nearest quarter.
            // For example, 6 cm gives 2.362 in; ×4 = 9.449, which rounds to 9, and 9/4 = 2.25.
            double inInches = measurement * 0.393700787;
            double r = Math.round(4 * inInches) / 4d;

            double trunc = Math.floor(r);
            // grain is always 0, 0.25, 0.5 or 0.75. The cutoffs 0.2, 0.4 and 0.7 sit between these
            // steps, so small floating-point error still picks the right glyph. In the example,
            // 2.25 gives trunc 2 and grain 0.25, so the glyph is ¼.
            double grain = r - trunc;

            String fractionDigit = "";

            if (grain > 0.7) {
                fractionDigit = "¾";
            } else if (grain > 0.4) {
                fractionDigit = "½";
            } else if (grain > 0.2) {
                fractionDigit = "¼";
            }

            // The whole number is left out only when it is zero and a fraction exists. So 1 cm
            // (0.5 in) shows "½", 6 cm shows "2¼", and 0 cm shows "0".
            if (trunc != 0 || fractionDigit.isEmpty()) {
                fractionDigit = String.format("%.0f%s", trunc, fractionDigit);
            }

            return fractionDigit;
        }
    }

    //    
    // Factory
    //

    public static class Factory extends BasePresenter.Factory<SizeHelpFragment, SizeHelpPresenter> {

        /**
         * Created by Dagger. create() passes the handler and connectivity flow stored by the base
         * factory to each new presenter.
         */
        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
        }

        @Override
        public SizeHelpPresenter create(SizeHelpFragment fragment) {
            return new SizeHelpPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        }
    }
}

/*
 * Holds one boolean flag, defaulting to true, built once at class load from the UriProvider URI.
 */
package unnamed;

import android.net.Uri;

public final class ExperimentFlags {
    public static final ExperimentFlag enableExperimentReporting;

    static {
        Uri uri = UriProvider.getUri();
        enableExperimentReporting = new FlagFactory(uri, true, true).createBooleanFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}

package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.ui.model.pojo.DesignerOldJaroDistance;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Designer spelling corrections of the legacy search, on the legacy designer type; the similarity
 * is the app's Jaro-Winkler one (com.dranelix.android.base.utils.JaroWinklerDistanceUtils).
 */
public final class JaroWinklerDistanceUtils {

    private JaroWinklerDistanceUtils() {
    }

    /** Designers whose name is close to the query, most alike first; empty when none is. */
    public static List<DesignerOldJaroDistance> getOldOrderedDesignerJaroWinklerDistances(String query, List<Designer> designers) {
        List<DesignerOldJaroDistance> distances = new ArrayList<>();
        if (query == null || designers == null) {
            return distances;
        }
        String search = query.trim().toLowerCase(Locale.ROOT);
        for (Designer designer : designers) {
            if (designer.getName() == null) {
                continue;
            }
            double distance = com.dranelix.android.base.utils.JaroWinklerDistanceUtils.similarity(search, designer.getName().toLowerCase(Locale.ROOT));
            if (distance >= com.dranelix.android.base.utils.JaroWinklerDistanceUtils.SIMILARITY_THRESHOLD) {
                distances.add(new DesignerOldJaroDistance(designer, distance));
            }
        }
        Collections.sort(distances, (first, second) -> Double.compare(second.getJaroDistance(), first.getJaroDistance()));
        return distances;
    }
}

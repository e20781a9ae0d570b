/*
 * Implements CategoryBannerPopulation with an empty populate. Rows bound by BaseCategoriesAdapter
 * therefore keep the title it set, and the banner image is left unchanged.
 */
package com.dranelix.android.apps.ui.adapter.categories;

import androidx.fragment.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.api.client.lad.pojo.category.Category;

public class CategoryBannerPopulator implements CategoryBannerPopulation {

    @Override
    public void populate(Fragment fragment,
                         ImageView bannerImage,
                         TextView title,
                         Category category) {
    }
}

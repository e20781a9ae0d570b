/*
 * Declares the one step that fills a category row's banner image and title from its category,
 * given the owning fragment.
 */
package com.dranelix.android.apps.ui.adapter.categories;

import androidx.fragment.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.api.client.lad.pojo.category.Category;

public interface CategoryBannerPopulation {

    void populate(Fragment fragment, ImageView bannerImage, TextView title, Category category);
}

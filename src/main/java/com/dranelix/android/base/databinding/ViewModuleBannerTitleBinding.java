/*
 * Binds view_module_banner_title, whose root is a category banner layout, to fields for a banner
 * view, the header and a title text. The header field is the root itself, so only the banner and
 * the title are looked up by ID. Both inflate methods end in bind, which can also wrap a tree
 * inflated elsewhere and throws for the first required view it cannot find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CategoryBannerLayout;
import com.dranelix.android.base.ui.view.CategoryBannerView;

public final class ViewModuleBannerTitleBinding implements ViewBinding {
  @NonNull
  private final CategoryBannerLayout rootView;

  @NonNull
  public final CategoryBannerView viewtagCategoryBanner;

  @NonNull
  public final CategoryBannerLayout viewtagCategoryHeader;

  @NonNull
  public final TextView viewtagModuleTitle;

  private ViewModuleBannerTitleBinding(@NonNull CategoryBannerLayout rootView,
      @NonNull CategoryBannerView viewtagCategoryBanner,
      @NonNull CategoryBannerLayout viewtagCategoryHeader,
      @NonNull TextView viewtagModuleTitle) {
    this.rootView = rootView;
    this.viewtagCategoryBanner = viewtagCategoryBanner;
    this.viewtagCategoryHeader = viewtagCategoryHeader;
    this.viewtagModuleTitle = viewtagModuleTitle;
  }

  @Override
  @NonNull
  public CategoryBannerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModuleBannerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModuleBannerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching is done afterwards by hand, so the
    // view passed to bind is the CategoryBannerLayout root.
    View root = inflater.inflate(R.layout.view_module_banner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModuleBannerTitleBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.viewtag_category_banner;
      CategoryBannerView viewtagCategoryBanner = rootView.findViewById(id);
      if (viewtagCategoryBanner == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A root of the wrong type therefore throws
      // ClassCastException after the banner check but before the title check. The header field and
      // getRoot() share one object.
      CategoryBannerLayout viewtagCategoryHeader = (CategoryBannerLayout) rootView;

      id = R.id.viewtag_module_title;
      TextView viewtagModuleTitle = rootView.findViewById(id);
      if (viewtagModuleTitle == null) {
        break missingId;
      }

      return new ViewModuleBannerTitleBinding((CategoryBannerLayout) rootView,
          viewtagCategoryBanner, viewtagCategoryHeader, viewtagModuleTitle);
    }
    // id holds whichever ID was assigned last before the break, which is the banner or the title.
    // getResourceName expands it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * ButterKnife binding for BlockingFragment. The constructor finds the thirteen views the fragment
 * declares with @BindView, assigns them to its fields and attaches the update button's click
 * handler. unbind reverses this by setting every field to null and detaching the listener. The
 * binding keeps its own references to the fragment and the update button, so unbind can still
 * reach both after the fragment's fields are cleared.
 */
package com.dranelix.android.apps.ui.fragment.update;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.BrandButton;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;

public class BlockingFragment_ViewBinding implements Unbinder {
  private BlockingFragment target;

  /**
   * Kept separately from target.updateButton because unbind sets that field to null before it
   * removes the click listener.
   */
  private View forceUpdateButtonView;

  @UiThread
  public BlockingFragment_ViewBinding(BlockingFragment target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the field when the id is absent from the layout;
    // the AsType form also checks the class, here ImageView.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.blocking_background_image, "field 'backgroundImage'", ImageView.class);
    target.scrollView = Utils.findRequiredView(source, R.id.blocking_scroll_view, "field 'scrollView'");
    target.wrapperForceUpdate = Utils.findRequiredView(source, R.id.blocking_force_update_wrapper, "field 'wrapperForceUpdate'");
    target.blockingWrapper = Utils.findRequiredView(source, R.id.blocking_wrapper, "field 'blockingWrapper'");
    // The update button is looked up once as a plain View. It becomes the field only after
    // castView confirms it is a BrandButton, and the same view serves as the click source.
    View view = Utils.findRequiredView(source, R.id.force_update_button, "field 'updateButton' and method 'closeAppAndOpenPlayStore'");
    target.updateButton = Utils.castView(view, R.id.force_update_button, "field 'updateButton'", BrandButton.class);
    forceUpdateButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has accepted,
    // so a rapid double tap calls closeAppAndOpenPlayStore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAppAndOpenPlayStore();
      }
    });
    target.blockingTextPrimary = Utils.findRequiredViewAsType(source, R.id.blocking_text_primary, "field 'blockingTextPrimary'", TextView.class);
    target.blockingTextSecondary = Utils.findRequiredViewAsType(source, R.id.blocking_text_secondary, "field 'blockingTextSecondary'", TextView.class);
    target.blockingAnimation = Utils.findRequiredViewAsType(source, R.id.blocking_animation, "field 'blockingAnimation'", ImageView.class);
    target.appSetupWrapper = Utils.findRequiredView(source, R.id.blocking_app_setup, "field 'appSetupWrapper'");
    target.onBoardingWrapper = Utils.findRequiredView(source, R.id.blocking_onboarding, "field 'onBoardingWrapper'");
    target.onBoardingViewPager = Utils.findRequiredViewAsType(source, R.id.blocking_onboarding_view_pager, "field 'onBoardingViewPager'", ViewPager.class);
    target.onBoardingViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.blocking_onboarding_pager_indicator, "field 'onBoardingViewPagerIndicator'", GalleryViewPagerIndicator.class);
    target.skipOnBoardingButton = Utils.findRequiredView(source, R.id.skip_on_boarding_button, "field 'skipOnBoardingButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockingFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.scrollView = null;
    target.wrapperForceUpdate = null;
    target.blockingWrapper = null;
    target.updateButton = null;
    target.blockingTextPrimary = null;
    target.blockingTextSecondary = null;
    target.blockingAnimation = null;
    target.appSetupWrapper = null;
    target.onBoardingWrapper = null;
    target.onBoardingViewPager = null;
    target.onBoardingViewPagerIndicator = null;
    target.skipOnBoardingButton = null;

    // Detaching the listener drops the button's reference to the anonymous listener, which
    // captures the fragment.
    forceUpdateButtonView.setOnClickListener(null);
    forceUpdateButtonView = null;
  }
}

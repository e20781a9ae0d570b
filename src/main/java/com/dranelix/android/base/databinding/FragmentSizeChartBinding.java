/*
 * Binds the size-chart layout to typed view fields, so callers reach each widget through a field
 * instead of looking it up by id. The inflate overloads build the view tree from
 * R.layout.fragment_size_chart and pass it to bind. bind finds every required child by id in a
 * fixed order, casts each one to its expected class and hands them all to the private constructor.
 * One nested section is wrapped in its own ViewSizeChartContactReturnsBinding rather than kept as
 * a plain view. If any child is missing, bind throws a NullPointerException that names the id, so
 * a caller gets either a complete binding or none.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per bound view. Instances come only from bind, because the constructor
 * is private, and no field is reassigned after construction.
 */
public final class FragmentSizeChartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to ConstraintLayout
   * only after every child lookup succeeds, so a root of another class fails at that point with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingBar;

  @NonNull
  public final TabLayout luxuryWatchesTabLayout;

  @NonNull
  public final View luxuryWatchesTabLayoutDivider;

  @NonNull
  public final ViewPager2 luxuryWatchesViewPager;

  @NonNull
  public final View measurementsSeparator;

  @NonNull
  public final LinearLayout sizeChartAndMeasurementsWrapper;

  /**
   * Holds the nested section's binding object, not the bare View that bind found under
   * R.id.sizeChartContactReturns.
   */
  @NonNull
  public final ViewSizeChartContactReturnsBinding sizeChartContactReturns;

  @NonNull
  public final TextView sizeChartDescription;

  @NonNull
  public final TextView sizeChartDesigner;

  @NonNull
  public final ProductImageView sizeChartImage;

  @NonNull
  public final ConstraintLayout sizeChartMainDetails;

  @NonNull
  public final RadioGroup sizeChartMeasurementButton;

  /**
   * The centimetre and inch buttons are looked up directly under the root, not reached through the
   * RadioGroup field, so each needs its own id in the layout.
   */
  @NonNull
  public final AppCompatRadioButton sizeChartMeasurementButtonCentimetres;

  @NonNull
  public final AppCompatRadioButton sizeChartMeasurementButtonInches;

  @NonNull
  public final RecyclerView sizeChartMeasurementRecyclerView;

  @NonNull
  public final TextView sizeChartMeasurementTitle;

  @NonNull
  public final RecyclerView sizeChartSchemaRecyclerView;

  @NonNull
  public final TextView sizeChartSchemaTitle;

  @NonNull
  public final View sizeChartSeparator;

  @NonNull
  public final TextView sizeChartSizeInfo;

  @NonNull
  public final Toolbar sizeChartToolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, which is
   * why every field can be marked NonNull.
   */
  private FragmentSizeChartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingBar,
      @NonNull TabLayout luxuryWatchesTabLayout, @NonNull View luxuryWatchesTabLayoutDivider,
      @NonNull ViewPager2 luxuryWatchesViewPager, @NonNull View measurementsSeparator,
      @NonNull LinearLayout sizeChartAndMeasurementsWrapper,
      @NonNull ViewSizeChartContactReturnsBinding sizeChartContactReturns,
      @NonNull TextView sizeChartDescription, @NonNull TextView sizeChartDesigner,
      @NonNull ProductImageView sizeChartImage, @NonNull ConstraintLayout sizeChartMainDetails,
      @NonNull RadioGroup sizeChartMeasurementButton,
      @NonNull AppCompatRadioButton sizeChartMeasurementButtonCentimetres,
      @NonNull AppCompatRadioButton sizeChartMeasurementButtonInches,
      @NonNull RecyclerView sizeChartMeasurementRecyclerView,
      @NonNull TextView sizeChartMeasurementTitle,
      @NonNull RecyclerView sizeChartSchemaRecyclerView, @NonNull TextView sizeChartSchemaTitle,
      @NonNull View sizeChartSeparator, @NonNull TextView sizeChartSizeInfo,
      @NonNull Toolbar sizeChartToolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.luxuryWatchesTabLayout = luxuryWatchesTabLayout;
    this.luxuryWatchesTabLayoutDivider = luxuryWatchesTabLayoutDivider;
    this.luxuryWatchesViewPager = luxuryWatchesViewPager;
    this.measurementsSeparator = measurementsSeparator;
    this.sizeChartAndMeasurementsWrapper = sizeChartAndMeasurementsWrapper;
    this.sizeChartContactReturns = sizeChartContactReturns;
    this.sizeChartDescription = sizeChartDescription;
    this.sizeChartDesigner = sizeChartDesigner;
    this.sizeChartImage = sizeChartImage;
    this.sizeChartMainDetails = sizeChartMainDetails;
    this.sizeChartMeasurementButton = sizeChartMeasurementButton;
    this.sizeChartMeasurementButtonCentimetres = sizeChartMeasurementButtonCentimetres;
    this.sizeChartMeasurementButtonInches = sizeChartMeasurementButtonInches;
    this.sizeChartMeasurementRecyclerView = sizeChartMeasurementRecyclerView;
    this.sizeChartMeasurementTitle = sizeChartMeasurementTitle;
    this.sizeChartSchemaRecyclerView = sizeChartSchemaRecyclerView;
    this.sizeChartSchemaTitle = sizeChartSchemaTitle;
    this.sizeChartSeparator = sizeChartSeparator;
    this.sizeChartSizeInfo = sizeChartSizeInfo;
    this.sizeChartToolbar = sizeChartToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received as rootView, already cast to ConstraintLayout.
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params from, and the
   * layout_ attributes on the layout's root element are not applied.
   */
  @NonNull
  public static FragmentSizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSizeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. The parent only supplies layout params, and the return value stays
    // the inflated root rather than the parent, which bind needs in order to search the right
    // tree.
    View root = inflater.inflate(R.layout.fragment_size_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSizeChartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and reaches the
    // error message below.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and falls
    // through to the throw.
    missingId:
    {
      // id is set before each lookup. For example, if loadingBar and luxuryWatchesTabLayout are
      // found but the divider is not, id still holds R.id.luxuryWatchesTabLayoutDivider at the
      // break, so the message names that id and no later view is checked.
      id = R.id.loadingBar;
      // The cast runs before the null check. A view that has this id but a different class throws
      // ClassCastException instead of the missing-view error.
      ImageView loadingBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.luxuryWatchesTabLayout;
      TabLayout luxuryWatchesTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (luxuryWatchesTabLayout == null) {
        break missingId;
      }

      id = R.id.luxuryWatchesTabLayoutDivider;
      // Kept as a plain View with no cast, so a view of any class with this id is accepted.
      View luxuryWatchesTabLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (luxuryWatchesTabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.luxuryWatchesViewPager;
      ViewPager2 luxuryWatchesViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (luxuryWatchesViewPager == null) {
        break missingId;
      }

      id = R.id.measurementsSeparator;
      View measurementsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (measurementsSeparator == null) {
        break missingId;
      }

      id = R.id.sizeChartAndMeasurementsWrapper;
      LinearLayout sizeChartAndMeasurementsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartAndMeasurementsWrapper == null) {
        break missingId;
      }

      id = R.id.sizeChartContactReturns;
      // Looked up as a plain View first, so the null check can report the include's id before the
      // view is handed to the nested binding.
      View sizeChartContactReturns = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartContactReturns == null) {
        break missingId;
      }
      // The nested bind receives the include's root view and resolves that section's own children.
      ViewSizeChartContactReturnsBinding binding_sizeChartContactReturns = ViewSizeChartContactReturnsBinding.bind(sizeChartContactReturns);

      id = R.id.sizeChartDescription;
      TextView sizeChartDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartDescription == null) {
        break missingId;
      }

      id = R.id.sizeChartDesigner;
      TextView sizeChartDesigner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartDesigner == null) {
        break missingId;
      }

      id = R.id.sizeChartImage;
      // The cast requires the layout to declare this id on a ProductImageView. A plain ImageView
      // here would throw ClassCastException.
      ProductImageView sizeChartImage = (ProductImageView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartImage == null) {
        break missingId;
      }

      id = R.id.sizeChartMainDetails;
      ConstraintLayout sizeChartMainDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMainDetails == null) {
        break missingId;
      }

      id = R.id.sizeChartMeasurementButton;
      RadioGroup sizeChartMeasurementButton = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurementButton == null) {
        break missingId;
      }

      id = R.id.sizeChartMeasurementButtonCentimetres;
      AppCompatRadioButton sizeChartMeasurementButtonCentimetres = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurementButtonCentimetres == null) {
        break missingId;
      }

      id = R.id.sizeChartMeasurementButtonInches;
      AppCompatRadioButton sizeChartMeasurementButtonInches = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurementButtonInches == null) {
        break missingId;
      }

      id = R.id.sizeChartMeasurementRecyclerView;
      RecyclerView sizeChartMeasurementRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurementRecyclerView == null) {
        break missingId;
      }

      id = R.id.sizeChartMeasurementTitle;
      TextView sizeChartMeasurementTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurementTitle == null) {
        break missingId;
      }

      id = R.id.sizeChartSchemaRecyclerView;
      RecyclerView sizeChartSchemaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartSchemaRecyclerView == null) {
        break missingId;
      }

      id = R.id.sizeChartSchemaTitle;
      TextView sizeChartSchemaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartSchemaTitle == null) {
        break missingId;
      }

      id = R.id.sizeChartSeparator;
      View sizeChartSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartSeparator == null) {
        break missingId;
      }

      id = R.id.sizeChartSizeInfo;
      TextView sizeChartSizeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartSizeInfo == null) {
        break missingId;
      }

      id = R.id.sizeChartToolbar;
      Toolbar sizeChartToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartToolbar == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when every earlier view is present.
      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all 22 child lookups succeed.
      return new FragmentSizeChartBinding((ConstraintLayout) rootView, loadingBar,
          luxuryWatchesTabLayout, luxuryWatchesTabLayoutDivider, luxuryWatchesViewPager,
          measurementsSeparator, sizeChartAndMeasurementsWrapper, binding_sizeChartContactReturns,
          sizeChartDescription, sizeChartDesigner, sizeChartImage, sizeChartMainDetails,
          sizeChartMeasurementButton, sizeChartMeasurementButtonCentimetres,
          sizeChartMeasurementButtonInches, sizeChartMeasurementRecyclerView,
          sizeChartMeasurementTitle, sizeChartSchemaRecyclerView, sizeChartSchemaTitle,
          sizeChartSeparator, sizeChartSizeInfo, sizeChartToolbar, toolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads, and no
    // partly bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

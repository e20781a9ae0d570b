/*
 * Sets the size-help fragment's unit radio buttons, the group holding them and eight layout rows
 * from the inflated view, and nulls every one in unbind. Every lookup is typed, so it throws when
 * the id is missing or the view has another class, naming the field. unbind may run once per
 * binding, because it clears the stored target first.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a SizeHelpFragment, and clears them in unbind.
 */
public final class SizeHelpFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is the only state this class keeps besides the fragment's fields.
   */
  private SizeHelpFragment target;

  public SizeHelpFragment_ViewBinding(SizeHelpFragment target, View source) {
    this.target = target;

    // Both buttons and the group that holds them get fields of their own.
    target.radioButtonInches = Utils.findRequiredViewAsType(source, R.id.size_help_button_inches, "field 'radioButtonInches'", RadioButton.class);
    target.radioButtonCentimetres = Utils.findRequiredViewAsType(source, R.id.size_help_button_centimetres, "field 'radioButtonCentimetres'", RadioButton.class);
    target.radioGroupMetric = Utils.findRequiredViewAsType(source, R.id.size_help_radio_group_metric, "field 'radioGroupMetric'", RadioGroup.class);
    // Rows get one field each, numbered 0 to 7 after their ids, so a layout missing any of the
    // eight ids fails here.
    target.sizeHelpRow0 = Utils.findRequiredViewAsType(source, R.id.size_help_row_0, "field 'sizeHelpRow0'", LinearLayout.class);
    target.sizeHelpRow1 = Utils.findRequiredViewAsType(source, R.id.size_help_row_1, "field 'sizeHelpRow1'", LinearLayout.class);
    target.sizeHelpRow2 = Utils.findRequiredViewAsType(source, R.id.size_help_row_2, "field 'sizeHelpRow2'", LinearLayout.class);
    target.sizeHelpRow3 = Utils.findRequiredViewAsType(source, R.id.size_help_row_3, "field 'sizeHelpRow3'", LinearLayout.class);
    target.sizeHelpRow4 = Utils.findRequiredViewAsType(source, R.id.size_help_row_4, "field 'sizeHelpRow4'", LinearLayout.class);
    target.sizeHelpRow5 = Utils.findRequiredViewAsType(source, R.id.size_help_row_5, "field 'sizeHelpRow5'", LinearLayout.class);
    target.sizeHelpRow6 = Utils.findRequiredViewAsType(source, R.id.size_help_row_6, "field 'sizeHelpRow6'", LinearLayout.class);
    target.sizeHelpRow7 = Utils.findRequiredViewAsType(source, R.id.size_help_row_7, "field 'sizeHelpRow7'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SizeHelpFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonInches = null;
    target.radioButtonCentimetres = null;
    target.radioGroupMetric = null;
    target.sizeHelpRow0 = null;
    target.sizeHelpRow1 = null;
    target.sizeHelpRow2 = null;
    target.sizeHelpRow3 = null;
    target.sizeHelpRow4 = null;
    target.sizeHelpRow5 = null;
    target.sizeHelpRow6 = null;
    target.sizeHelpRow7 = null;
  }
}

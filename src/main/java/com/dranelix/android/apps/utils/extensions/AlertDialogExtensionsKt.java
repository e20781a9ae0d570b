/*
 * Sets typefaces on an AppAlertDialog's message and title views through FontUtils and returns the
 * same dialog, so the calls can be chained. applyFonts runs the primary-font step on the message
 * view first, then the secondary-font step on the title view.
 */
package com.dranelix.android.apps.utils.extensions;

import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.utils.FontUtils;

import unnamed.AppAlertDialog;

public final class AlertDialogExtensionsKt {
   public static final AppAlertDialog applyFonts(AppAlertDialog $this$applyFonts) {
      return applySecondaryFont(applyPrimaryFont($this$applyFonts));
   }

   public static final AppAlertDialog applyPrimaryFont(AppAlertDialog $this$applyPrimaryFont) {
      FontUtils.INSTANCE.setTextViewPrimaryFont((TextView)$this$applyPrimaryFont.findViewById(android.R.id.message));
      return $this$applyPrimaryFont;
   }

   /**
    * The title is looked up by the app's own R.id.alertTitle, while the message above uses the
    * platform id android.R.id.message.
    */
   public static final AppAlertDialog applySecondaryFont(AppAlertDialog $this$applySecondaryFont) {
      FontUtils.INSTANCE.setTextViewSecondaryFont((TextView)$this$applySecondaryFont.findViewById(R.id.alertTitle));
      return $this$applySecondaryFont;
   }
}

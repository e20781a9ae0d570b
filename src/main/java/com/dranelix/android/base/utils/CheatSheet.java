package com.dranelix.android.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * On long click of a view, displays a Toast with a cheat sheet describing the view.
 * <p/>
 * {@link #setup(View)} uses the view's android:contentDescription as the text.
 */

public class CheatSheet {
    /**
     * Estimated height of a toast, in dips.
     */
    private static final int ESTIMATED_TOAST_HEIGHT_DIPS = 48;

    /**
     * Clears any long-click listener on the view, including ones not set by this class.
     */
    public static void remove(final View view) {
        view.setOnLongClickListener(null);
    }

    public static void setup(final View view) {
        view.setOnLongClickListener(v -> CheatSheet.showCheatSheet(v, v.getContentDescription()));
    }

    private static boolean showCheatSheet(View v, CharSequence text) {
        // Returning false leaves the long click unconsumed, so views without text keep their
        // default long-click behaviour.
        if (TextUtils.isEmpty(text))
            return false;

        int[] screenPos = new int[2];   // origin is device display
        Rect displayFrame = new Rect(); // includes decorations (e.g. status bar)
        v.getLocationOnScreen(screenPos);
        v.getWindowVisibleDisplayFrame(displayFrame);

        Context context = v.getContext();
        int width = v.getWidth();
        int height = v.getHeight();
        // The view's horizontal centre on screen: x plus half the width.
        int viewCenterX = screenPos[0] + width / 2;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        final float density = context.getResources().getDisplayMetrics().density;
        // Estimated toast height in pixels, for example 48 dp at density 3 gives 144 px.
        final int estimatedToastHeight = (int) (ESTIMATED_TOAST_HEIGHT_DIPS * density);

        Toast cheatSheet = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // A view closer to the top of the screen than one toast height shows its toast below, so
        // it is not pushed off-screen.
        boolean showBelow = screenPos[1] < estimatedToastHeight;
        if (showBelow) {
            // Show below
            // Offsets are after decorations (e.g. status bar) are factored in
            cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    viewCenterX - screenWidth / 2, screenPos[1] - displayFrame.top + height);
        } else {
            // Show above
            // Offsets are after decorations (e.g. status bar) are factored in
            cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    viewCenterX - screenWidth / 2, screenPos[1] - displayFrame.top - estimatedToastHeight);
        }
        cheatSheet.show();
        return true;
    }

    public static void setup(final View view, final int textResourceId) {
        view.setOnLongClickListener(v -> {
            // The string is resolved at each long click, so it follows the current configuration.
            CharSequence text = v.getContext().getString(textResourceId);
            return CheatSheet.showCheatSheet(v, text);
        });
    }

    public static void setup(final View view, final CharSequence text) {
        view.setOnLongClickListener(v -> CheatSheet.showCheatSheet(v, text));
    }
}

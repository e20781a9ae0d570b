/*
 * Callback interface receiving a NestedScrollView along with its current and previous horizontal
 * and vertical scroll offsets.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface OnScrollChangeListener {

    void onScrollChange(
            final NestedScrollView view,
            final int scrollX,
            final int scrollY,
            final int oldScrollX,
            final int oldScrollY
    );
}

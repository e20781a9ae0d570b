/*
 * Binds a Porter section header. The title is always set from the Header, and the subtitle line is
 * shown only when the Header has subtitle text.
 */
package com.dranelix.android.apps.ui.viewtag.porter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.extensions.ViewHolderExtensions;
import com.obrario.porterdigital.pojo.Header;

import unnamed.ViewDelegate;

public final class PorterHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;
    private final ViewDelegate wrapperDelegate = ViewHolderExtensions.bind(this, R.id.porter_header_wrapper);
    private final ViewDelegate titleDelegate = ViewHolderExtensions.bind(this, R.id.porter_header_title);
    private final ViewDelegate subtitleDelegate = ViewHolderExtensions.bind(this, R.id.porter_header_subtitle);

    public PorterHeaderViewHolder(View view) {
        super(view);
    }

    private final TextView getSubtitle() {
        return (TextView) this.subtitleDelegate.getValue();
    }

    private final TextView getTitle() {
        return (TextView) this.titleDelegate.getValue();
    }

    private final View getWrapper() {
        return (View) this.wrapperDelegate.getValue();
    }

    public final void bind(Header model) {
        getTitle().setText(model.getTitle());
        // An empty subtitle hides the view as GONE, freeing its space, but leaves the old text in
        // place. The next non-empty subtitle overwrites that text before the view is shown again.
        if (model.getSubtitle().length() > 0) {
            getSubtitle().setText(model.getSubtitle());
            getSubtitle().setVisibility(0);
        } else {
            getSubtitle().setVisibility(8);
        }
    }
}

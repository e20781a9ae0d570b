/*
 * Fills one grid cell of the Porter article list from an Article, or blanks it when the article
 * has no EditorialItem. A filled cell shows franchise, headline, a localised date and an image
 * that PorterUtils picks from the cell's position and image ratio. A tap on it passes the
 * EditorialItem to onItemClickCallback. The empty branch clears every text, hides the image and
 * removes the click listener, so a recycled holder never shows or opens a previous article.
 */
package com.dranelix.android.apps.ui.viewtag.porter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.CustomRatioImageView;
import com.dranelix.android.apps.ui.view.extensions.ViewHolderExtensions;
import com.dranelix.android.apps.utils.DateUtils;
import com.dranelix.android.apps.utils.PorterUtils;
import com.dranelix.android.apps.utils.extensions.ImageViewExtensions;
import com.obrario.porterdigital.pojo.Article;
import com.obrario.porterdigital.pojo.EditorialItem;

import java.util.Date;
import java.util.Locale;

import unnamed.ShareListener;
import unnamed.ViewDelegate;

public final class PorterGridArticleViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;
    private final ViewDelegate imageDelegate = ViewHolderExtensions.bind(this, R.id.article_image);
    private final ViewDelegate titleDelegate = ViewHolderExtensions.bind(this, R.id.title_text_view);
    private final ViewDelegate franchiseDelegate = ViewHolderExtensions.bind(this, R.id.franchise_text_view);
    private final ViewDelegate dateDelegate = ViewHolderExtensions.bind(this, R.id.date_text_view);
    private final ViewDelegate wrapperDelegate = ViewHolderExtensions.bind(this, R.id.porter_article_wrapper);
    /**
     * Passed to DateUtils so the date text is formatted for this locale.
     */
    private final Locale locale;
    private final ShareListener onItemClickCallback;

    public PorterGridArticleViewHolder(View view, Locale locale, ShareListener onItemClickCallback) {
        super(view);
        this.locale = locale;
        this.onItemClickCallback = onItemClickCallback;
    }

    private final TextView getDate() {
        return (TextView) this.dateDelegate.getValue();
    }

    private final TextView getFranchise() {
        return (TextView) this.franchiseDelegate.getValue();
    }

    private final ImageView getImage() {
        return (ImageView) this.imageDelegate.getValue();
    }

    private final TextView getTitle() {
        return (TextView) this.titleDelegate.getValue();
    }

    private final View getWrapper() {
        return (View) this.wrapperDelegate.getValue();
    }

    public final void bind(Article model, int position) {
        final EditorialItem item = model.getItem();
        // Both branches set the same views, so whatever one branch sets, the other resets.
        if (item != null) {
            getFranchise().setText(item.getFranchise().getName());
            getTitle().setText(item.getHeadline());
            // The item's date value goes to the Date(long) constructor, which reads it as
            // milliseconds since the epoch.
            getDate().setText(DateUtils.INSTANCE.getDisplayDate(this.itemView.getContext(), new Date(item.getDate()), this.locale));
            getImage().setVisibility(0);
            PorterUtils porterUtils = PorterUtils.INSTANCE;
            Context context = this.itemView.getContext();
            ImageView image = getImage();
            // The image view is cast to CustomRatioImageView to read its ratio, so the layout must
            // use that class at article_image. The cell position is passed along with the ratio.
            String pickImageUrl = porterUtils.pickImageUrl(context, item, position, ((CustomRatioImageView) image).getRatio$app());
            if (pickImageUrl == null) {
                // A null URL becomes an empty string, so loadInto always receives a non-null
                // value.
                pickImageUrl = "";
            }
            ImageViewExtensions.loadInto(getImage(), pickImageUrl);
            getWrapper().setClickable(true);
            getWrapper().setEnabled(true);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    PorterGridArticleViewHolder.bind$lambda$1(PorterGridArticleViewHolder.this, item, view);
                }
            });
            return;
        }
        // INVISIBLE (4) rather than GONE keeps the image's space in the layout, so an empty cell
        // keeps its size.
        getImage().setVisibility(4);
        getTitle().setText("");
        getFranchise().setText("");
        getDate().setText("");
        // Clickability is cleared on the wrapper, while the listener itself lives on itemView and
        // is removed there on the next line.
        getWrapper().setClickable(false);
        getWrapper().setEnabled(false);
        this.itemView.setOnClickListener(null);
    }

    private static final void bind$lambda$1(PorterGridArticleViewHolder this$0, EditorialItem item, View view) {
        this$0.onItemClickCallback.invoke(item);
    }
}

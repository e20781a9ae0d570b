/*
 * Shows one RecyclerView row per category, and each row holds up to four product cards. The
 * Factory supplies the limited sale-list observable and the image URL factory. loadData subscribes
 * through CardsModuleFlow. Each emitted list replaces the adapter data, rebinds every row and
 * hides the progress bar. While binding, the column-count resource decides which card slots show,
 * then loadPid fills each slot from that row's summaries and wires the click, long-click and
 * "more" navigation. onCreateViewHolder must run before binding, because it captures the Context
 * that binding, image loading and the "more" click use.
 */
package com.dranelix.android.apps.ui.adapter.cards;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.flow.cards.CardsModuleFlow;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory;
import com.dranelix.android.base.ui.model.converter.SummariesDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplaySummariesData;
import com.dranelix.android.apps.ui.viewtag.cards.CardsModuleViewHolder;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

import static android.graphics.Paint.STRIKE_THRU_TEXT_FLAG;

/**
 * Adapter showing one row of product cards for each category.
 *
 */
public class CardsModuleAdapter extends RecyclerView.Adapter<CardsModuleViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first view holder exists.
     * onButtonMoreClick casts it to BaseShoppingActivity.
     */
    private Context context;

    /**
     * Holds one category paired with its summaries response per row. It stays null until the first
     * emission.
     */
    private List<Pair<Category, SummariesResponse>> categorySummariesResponsePairList;

    private final Fragment fragment;
    private final Observer<List<Pair<Category, SummariesResponse>>> summariesResponseObserver;
    private final CardsModuleFlow cardsModuleFlow;
    private final View progressBar;
    private final ImageUrlFactory imageUrlFactory;

    CardsModuleAdapter(Observable<List<Pair<Category, SummariesResponse>>> productSummariesListObservable,
                       Fragment fragment,
                       View progressBar,
                       ImageUrlFactory imageUrlFactory) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.imageUrlFactory = imageUrlFactory;

        // Routes each emitted list to processSummariesResponse.
        this.summariesResponseObserver = RxUtils.getObserver(summariesResponseList -> processSummariesResponse(summariesResponseList));
        // The flow only wraps the observable here, and no data arrives until loadData subscribes.
        cardsModuleFlow = new CardsModuleFlow(productSummariesListObservable);
    }

    public void loadData() {
        // Nothing loads until this is called, so the list stays empty and the progress bar keeps
        // its state.
        cardsModuleFlow.subscribe(summariesResponseObserver, fragment);
    }

    final void processSummariesResponse(final List<Pair<Category, SummariesResponse>> summariesResponseList) {
        // The whole list is replaced rather than merged, which is why every row is rebound.
        categorySummariesResponsePairList = summariesResponseList;
        notifyDataSetChanged();

        // The progress bar is hidden after every emission, including one that carries an empty
        // list.
        clearLoadingBars();
    }

    public void clearLoadingBars() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Before the first emission the list is null, which reports zero rows.
        return categorySummariesResponsePairList == null ? 0 : categorySummariesResponsePairList.size();
    }

    @Override
    public CardsModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Caches the parent's context for later binds and clicks.
        context = parent.getContext();
        View groupView = LayoutInflater.from(context).inflate(R.layout.viewtag_cards_module, parent, false);

        return new CardsModuleViewHolder(groupView);
    }

    @Override
    public void onBindViewHolder(final CardsModuleViewHolder viewHolder, int position) {
        // The column count is read on every bind, so it follows the resource value for the current
        // configuration. For example, 3 shows the first three slots and hides the fourth. Values
        // outside 1 to 4 leave slot visibility as the layout or an earlier bind set it.
        int columns = context.getResources().getInteger(R.integer.product_list_columns);
        switch (columns) {
            case 1:
                viewHolder.pid_one.setVisibility(View.VISIBLE);
                viewHolder.pid_two.setVisibility(View.GONE);
                viewHolder.pid_three.setVisibility(View.GONE);
                viewHolder.pid_four.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.pid_one.setVisibility(View.VISIBLE);
                viewHolder.pid_two.setVisibility(View.VISIBLE);
                viewHolder.pid_three.setVisibility(View.GONE);
                viewHolder.pid_four.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.pid_one.setVisibility(View.VISIBLE);
                viewHolder.pid_two.setVisibility(View.VISIBLE);
                viewHolder.pid_three.setVisibility(View.VISIBLE);
                viewHolder.pid_four.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.pid_one.setVisibility(View.VISIBLE);
                viewHolder.pid_two.setVisibility(View.VISIBLE);
                viewHolder.pid_three.setVisibility(View.VISIBLE);
                viewHolder.pid_four.setVisibility(View.VISIBLE);
                break;
            default:
        }

        Pair<Category, SummariesResponse> categorySummariesResponsePair = categorySummariesResponsePairList.get(position);
        viewHolder.title.setText(categorySummariesResponsePair.first.getName());
        // The listener captures the position passed to this bind and uses it to look up the
        // category when clicked.
        viewHolder.more.setOnClickListener(view -> onButtonMoreClick(position));
        viewHolder.more.setVisibility(View.VISIBLE);

        // All four slots are loaded on every bind whatever the column count, so a slot hidden by
        // the switch is still filled when a product exists for it.
        loadPid(0, position, viewHolder.pid_one, viewHolder.pidOneImage, viewHolder.pidOneBadge, viewHolder.pidOneDesigner,
                viewHolder.pidOneName, viewHolder.pidOnePrice, viewHolder.pidOneSalePrice, viewHolder.pidOneSaleDiscount);
        loadPid(1, position, viewHolder.pid_two, viewHolder.pidTwoImage, viewHolder.pidTwoBadge, viewHolder.pidTwoDesigner,
                viewHolder.pidTwoName, viewHolder.pidTwoPrice, viewHolder.pidTwoSalePrice, viewHolder.pidTwoSaleDiscount);
        loadPid(2, position, viewHolder.pid_three, viewHolder.pidThreeImage, viewHolder.pidThreeBadge, viewHolder.pidThreeDesigner,
                viewHolder.pidThreeName, viewHolder.pidThreePrice, viewHolder.pidThreeSalePrice, viewHolder.pidThreeSaleDiscount);
        loadPid(3, position, viewHolder.pid_four, viewHolder.pidFourImage, viewHolder.pidFourBadge, viewHolder.pidFourDesigner,
                viewHolder.pidFourName, viewHolder.pidFourPrice, viewHolder.pidFourSalePrice, viewHolder.pidFourSaleDiscount);
    }

    private void loadPid(final int column,
                         final int row,
                         final CardView pidCard,
                         final ImageView pidImage,
                         final TextView pidBadge,
                         final TextView pidDesigner,
                         final TextView pidName,
                         final TextView pidPrice,
                         final TextView pidSalePrice,
                         final TextView pidSaleDiscount) {
        // When a row has fewer summaries than the slot index, get(column) throws and the catch
        // below handles it. For example, a row with 2 summaries fills slots 0 and 1, while slots 2
        // and 3 fall through to the catch.
        try {
            final Summaries summaries = categorySummariesResponsePairList
                    .get(row)
                    .second
                    .getSummaries()
                    .get(column);

            loadImage(pidImage, summaries);

            DisplaySummariesData displaySummariesData = SummariesDataConverter.convert(summaries);

            String badge = displaySummariesData.getBadge();
            // A null or empty badge uses INVISIBLE rather than GONE, so the badge keeps its space
            // in the card.
            if (badge == null || badge.equals("")) {
                pidBadge.setVisibility(View.INVISIBLE);
            } else {
                pidBadge.setText(badge);
                pidBadge.setVisibility(View.VISIBLE);
            }

            pidDesigner.setText(displaySummariesData.getBrandDesigner());
            pidName.setText(displaySummariesData.getName());
            pidPrice.setText(displaySummariesData.getPrice());

            if (displaySummariesData.isOnSale()) {
                // Strike-through is set or cleared on every bind because a recycled view keeps the
                // paint flags from the product it showed before.
                pidPrice.setPaintFlags(pidPrice.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);

                pidSalePrice.setText(displaySummariesData.getSalePrice());
                pidSaleDiscount.setText(displaySummariesData.getSaleDiscount());

                pidSalePrice.setVisibility(View.VISIBLE);
                pidSaleDiscount.setVisibility(View.VISIBLE);
            } else {
                pidPrice.setPaintFlags(pidPrice.getPaintFlags() & ~STRIKE_THRU_TEXT_FLAG);

                pidSalePrice.setVisibility(View.GONE);
                pidSaleDiscount.setVisibility(View.GONE);
            }

            // The host activity must be a BaseShoppingActivity or this cast throws. It is read
            // once per bind and captured by both listeners.
            final BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();

            pidCard.setOnClickListener(view -> {
                // The product id and designer are read at click time from the summaries captured
                // for this slot.
                int pid = summaries.getProductId();
                String designerName = summaries.getBrandDesigner().getName();

                ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(pid, designerName);

                activity.newFragmentTransaction(productDetailsFragment, Integer.toString(pid), true, true);

                // Row and column are the zero-based adapter position and slot index of the clicked
                // card.
                Map<String, Object> params = new HashMap<>();
                params.put("PID", pid);
                params.put("Row", row);
                params.put("Column", column);
                AnalyticsUtils.getInstance().trackEvent(fragment, "Sale page - item selected", params);
            });

            pidCard.setOnLongClickListener(view -> {
                ImageView productImage = (ImageView) pidCard.findViewById(R.id.product_view_image);
                // Loads the secondary image into the card's product_view_image view.
                ImageUtils.loadSecondaryImage(pidCard, activity, productImage, summaries.getProductId(), imageUrlFactory);

                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Sale page - item long clicked");

                // Returning true consumes the long press, so it is handled as a long click rather
                // than as an ordinary click.
                return true;
            });

        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // fewer products than columns: hide the empty card
            if (pidCard.getVisibility() == View.VISIBLE) {
                // Only a VISIBLE slot becomes INVISIBLE, so slots already GONE from the column
                // count stay gone. The column switch resets visibility at the start of each bind,
                // so a recycled card hidden here shows again when a later row has a product for
                // it.
                pidCard.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void loadImage(ImageView pidImage, Summaries summaries) {
        int pid = summaries.getProductId();
        // The URL is built from the product id alone.
        String imageUrl = ImageUtils.getImageUrl(imageUrlFactory, pid);

        ImageUtils.loadInto(context, pidImage, imageUrl);
    }

    public void onButtonMoreClick(int position) {
        // The category id is parsed with Integer.valueOf, so an id that is not numeric throws
        // NumberFormatException.
        Category category = categorySummariesResponsePairList.get(position).first;
        ProductListFragment fragment = ProductListFragmentFactory.newInstanceByCategory(Integer.valueOf(category.getId()), category.getName(), true);
        // This casts the cached parent context, while loadPid takes the activity from the fragment
        // instead.
        BaseShoppingActivity activity = (BaseShoppingActivity) context;

        activity.newFragmentTransaction(fragment, category.getName(), false, true);
        // Records the category name as the event label.
        AnalyticsUtils.getInstance().trackEvent(this.fragment, "Sale page", "More selected", category.getName());
    }


    /**
     * {@link com.dranelix.android.apps.ui.adapter.cards.CardsModuleAdapter} factory for injection purposes.
     */
    public static class Factory {

        private final LadObservables ladObservables;
        private final ImageUrlFactory imageUrlFactory;

        @Inject
        public Factory(LadObservables ladObservables, ImageUrlFactory imageUrlFactory) {
            this.ladObservables = ladObservables;
            this.imageUrlFactory = imageUrlFactory;
        }

        /**
         * Each call builds a new adapter around a new call to
         * getProductSummariesResponseLimitedSaleList. The caller must still call loadData to start
         * loading, and OF only requires the argument to be a Fragment.
         */
        public <OF extends Fragment> CardsModuleAdapter create(OF fragment, View progressBar) {
            return new CardsModuleAdapter(ladObservables.getProductSummariesResponseLimitedSaleList(),
                    fragment,
                    progressBar,
                    imageUrlFactory);
        }
    }
}

/*
 * Shows a list of porter products or curated stories either as a swipeable card stack on phones or
 * as a paged gallery on tablets, with a page indicator that follows the user's position. Each bind
 * method builds the matching ArrayAdapter and hands it to one of two private setup routines. Each
 * routine hides the other view, configures the chosen one, attaches the adapter and an event
 * listener, and resets the indicator to its start. Item clicks from either view reach the holder's
 * constructor callback, and only for EditorialItem entries.
 */
package com.dranelix.android.apps.ui.viewtag.porter;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.porter.stack.PorterCarouselAdapter;
import com.dranelix.android.apps.ui.adapter.porter.stack.PorterPidCardsAdapter;
import com.dranelix.android.apps.ui.view.CardStackView;
import com.dranelix.android.apps.ui.view.FadingCardGallery;
import com.dranelix.android.apps.ui.view.ViewPagerIndicator;
import com.dranelix.android.apps.ui.view.extensions.ViewHolderExtensions;
import com.dranelix.android.apps.utils.extensions.DpExtensionsKt;
import com.obrario.porterdigital.pojo.Carousel;
import com.obrario.porterdigital.pojo.EditorialItem;
import com.obrario.porterdigital.pojo.Products;

import java.util.Locale;
import java.util.Objects;

import unnamed.OpenDetailsListener;
import unnamed.ShareListener;
import unnamed.ViewDelegate;

/**
 * Holder used to display porter curatedStories/pid cards in a [CardStackView] or photo gallery
 */
public final class PorterStackViewHolder extends RecyclerView.ViewHolder {
    
    private final ViewDelegate cardStackDelegate;
    
    private final ViewDelegate cardGalleryDelegate;
    
    /**
     * The indicator is shared by both layouts, and each setup routine resets its total and current
     * value, so the last bind decides what it counts: single cards for the stack, pages of three
     * for the gallery.
     */
    private final ViewDelegate viewPagerIndicatorDelegate;
    
    /**
     * Whether to use a gallery or card stack view
     */
    private final boolean isTablet;
    
    /**
     * Callback to call when card/image is clicked
     */
    final ShareListener onItemClickCallback;
    
    /**
     * Locale passed to the curated stories adapter
     */
    private final Locale locale;
    
    public PorterStackViewHolder(@androidx.annotation.NonNull
    android.view.View v, @androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    ShareListener onItemClickCallback, boolean isTablet, @androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    java.util.Locale locale) {
        super(v);
        this.onItemClickCallback = onItemClickCallback;
        this.isTablet = isTablet;
        this.locale = locale;
        // The getters below cast these delegates' values, so the item layout must hold a
        // CardStackView, a FadingCardGallery and a ViewPagerIndicator under these three ids.
        cardStackDelegate = ViewHolderExtensions.bind(this, R.id.porter_card_stack);
        cardGalleryDelegate = ViewHolderExtensions.bind(this, R.id.porter_card_gallery);
        viewPagerIndicatorDelegate = ViewHolderExtensions.bind(this, R.id.porter_card_indicator);
    }
    
    private final CardStackView getCardStack() {
        return (CardStackView) cardStackDelegate.getValue();
    }
    
    private final FadingCardGallery getCardGallery() {
        return (FadingCardGallery) cardGalleryDelegate.getValue();
    }
    
    final ViewPagerIndicator getViewPagerIndicator() {
        return (ViewPagerIndicator) viewPagerIndicatorDelegate.getValue();
    }
    
    /**
     * Switches to the phone layout: the gallery is set GONE (8) and the stack VISIBLE (0) before
     * the stack, its refresh progress bar and its adapter are configured.
     */
    private final <T extends java.lang.Object>void setupCardStack(android.widget.ArrayAdapter<T> adapter) {
        getCardGallery().setVisibility(8);
        getCardStack().setVisibility(0);
        getCardStack().configure(2, DpExtensionsKt.toPx(12.0F), 0.02F, 0.9F, Boolean.TRUE);
        getCardStack()
                .configureRefreshProgressBar(DpExtensionsKt.toPx(50.0F),
                getCardStack().getContext().getColor(R.color.porter_light_text), 2.0F);
        getCardStack().setAdapter(adapter);
        getCardStack().setCardEventListener(new CardStackView.CardEventListener() {
            @Override
            public void onCardClicked(int position) {
                Object item = adapter.getItem(position);
                if (item instanceof EditorialItem) {
                    onItemClickCallback.invoke(item);
                }
            }

            @Override
            public void onCardReversed() {
                // Reversing a card steps the indicator back by one and swiping steps it forward,
                // so it tracks the top card while every reverse matches an earlier swipe; a
                // refresh sets it back to the first card.
                ViewPagerIndicator indicator = getViewPagerIndicator();
                indicator.setCurrent(indicator.getCurrent() - 1);
            }

            @Override
            public void onCardSwiped() {
                ViewPagerIndicator indicator = getViewPagerIndicator();
                indicator.setCurrent(indicator.getCurrent() + 1);
            }

            @Override
            public void onRefresh() {
                getViewPagerIndicator().setCurrent(0);
            }
        });
        // The indicator counts single cards: with 5 cards it shows a total of 5 starting at 0, and
        // it is hidden for a single card because there is nothing to page through.
        getViewPagerIndicator().setTotal(adapter.getCount());
        getViewPagerIndicator().setCurrent(0);
        getViewPagerIndicator().setVisibility(adapter.getCount() > 1 ? 0 : 8);
    }
    
    /**
     * Mirrors setupCardStack for tablets: the stack is set GONE, and the gallery is shown and
     * spaced by the standard single margin dimension.
     */
    private final <T extends java.lang.Object>void setupCardGallery(android.widget.ArrayAdapter<T> adapter) {
        getCardStack().setVisibility(8);
        getCardGallery().setVisibility(0);
        getCardGallery()
                .configure(3,
                getCardGallery().getContext().getResources().getDimensionPixelSize(R.dimen.standard_single_margin),
                50.0F, 50L);
        getCardGallery().setAdapter(adapter);
        getCardGallery().setOnGalleryEventListener(new FadingCardGallery.OnGalleryEventListener() {
            @Override
            public void onGallerySwipedLeft() {
                // A left swipe advances the indicator by one page and a right swipe moves it back,
                // so its value is a page index, not a card index.
                ViewPagerIndicator indicator = getViewPagerIndicator();
                indicator.setCurrent(indicator.getCurrent() + 1);
            }

            @Override
            public void onGallerySwipedRight() {
                ViewPagerIndicator indicator = getViewPagerIndicator();
                indicator.setCurrent(indicator.getCurrent() - 1);
            }

            @Override
            public void onItemClicked(int position) {
                Object item = adapter.getItem(position);
                if (item instanceof EditorialItem) {
                    onItemClickCallback.invoke(item);
                }
            }
        });
        // The gallery shows three cards per page
        int pageCount = (int) Math.ceil(adapter.getCount() / 3.0);
        // The 3.0 divisor keeps the division in floating point so a partial last page still
        // counts. For example, 7 items give ceil(7 / 3.0) = 3 pages, where integer division would
        // give 2. With 3 items there is one page and the indicator is hidden.
        getViewPagerIndicator().setTotal(pageCount);
        getViewPagerIndicator().setCurrent(0);
        getViewPagerIndicator().setVisibility(pageCount > 1 ? 0 : 8);
    }
    
    /**
     * Sets up the view holder with provided pid cards
     */
    public final void bindProducts(@org.jetbrains.annotations.NotNull
    com.obrario.porterdigital.pojo.Products products, @org.jetbrains.annotations.NotNull
    OpenDetailsListener openDetailsListener, @org.jetbrains.annotations.NotNull
    ShareListener onItemClickCallback) {
        // An empty summary list sets nothing up and leaves the views as an earlier bind left them.
        // The callback passed here goes to the adapter, while card clicks in the setup routines
        // use the constructor's callback. The isTablet field picks the layout.
        if (!products.getSummaries().isEmpty()) {
            PorterPidCardsAdapter adapter = new PorterPidCardsAdapter(Objects.requireNonNull(itemView.getContext()),
                    products.getSummaries(), openDetailsListener, onItemClickCallback);
            if (isTablet) {
                setupCardGallery(adapter);
                return;
            }
            setupCardStack(adapter);
        }
    }
    
    /**
     * Sets up the view holder with provided curated stories
     */
    public final void bindCuratedStories(@org.jetbrains.annotations.NotNull
    com.obrario.porterdigital.pojo.Carousel carousel, boolean isTablet) {
        // Here the layout follows the isTablet argument, which shadows the field and is also given
        // to the adapter together with the holder's locale. An empty carousel leaves the views
        // unchanged.
        if (!carousel.getItems().isEmpty()) {
            PorterCarouselAdapter adapter = new PorterCarouselAdapter(Objects.requireNonNull(itemView.getContext()),
                    carousel.getItems(), isTablet, locale);
            if (isTablet) {
                setupCardGallery(adapter);
                return;
            }
            setupCardStack(adapter);
        }
    }
    
    public static final int $stable = 8;
}

/*
 * Caches the views of one recycler row that shows a module with a "more" view, a title and four
 * product cards. The constructor first finds the four cards in the row. It then looks up the same
 * seven product_view ids inside each card, so each card gets its own image, badge, designer, name,
 * price, sale price and discount. All fields are public and stay empty of data here, so binding
 * code reads and fills them directly.
 */
package com.dranelix.android.apps.ui.viewtag.cards;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;

public class CardsModuleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up as a plain View without a cast, so any view type under that id fits; every other
     * field is cast to a concrete widget type.
     */
    public View more;
    public TextView title;
    /**
     * The four card fields are the containers that the per-card lookups search from, so each card
     * id must exist in the row layout for those lookups to work.
     */
    public CardView pid_one;
    public CardView pid_two;
    public CardView pid_three;
    public CardView pid_four;
    /**
     * Each group of seven fields, from pidOne through pidFour, holds one card's image, badge,
     * designer, name, regular price, sale price and sale discount.
     */
    public ImageView pidOneImage;
    public TextView pidOneBadge;
    public TextView pidOneDesigner;
    public TextView pidOneName;
    public TextView pidOnePrice;
    public TextView pidOneSalePrice;
    public TextView pidOneSaleDiscount;
    public ImageView pidTwoImage;
    public TextView pidTwoBadge;
    public TextView pidTwoDesigner;
    public TextView pidTwoName;
    public TextView pidTwoPrice;
    public TextView pidTwoSalePrice;
    public TextView pidTwoSaleDiscount;
    public ImageView pidThreeImage;
    public TextView pidThreeBadge;
    public TextView pidThreeDesigner;
    public TextView pidThreeName;
    public TextView pidThreePrice;
    public TextView pidThreeSalePrice;
    public TextView pidThreeSaleDiscount;
    public ImageView pidFourImage;
    public TextView pidFourBadge;
    public TextView pidFourDesigner;
    public TextView pidFourName;
    public TextView pidFourPrice;
    public TextView pidFourSalePrice;
    public TextView pidFourSaleDiscount;

    public CardsModuleViewHolder(View itemView) {
        super(itemView);

        more = itemView.findViewById(R.id.viewtag_cards_module_more);
        title = (TextView) itemView.findViewById(R.id.viewtag_cards_module_more_title);
        // The cards must be found before their children, because every child lookup below calls
        // findViewById on one of these card references.
        pid_one = (CardView) itemView.findViewById(R.id.viewtag_cards_module_pid_one);
        pid_two = (CardView) itemView.findViewById(R.id.viewtag_cards_module_pid_two);
        pid_three = (CardView) itemView.findViewById(R.id.viewtag_cards_module_pid_three);
        pid_four = (CardView) itemView.findViewById(R.id.viewtag_cards_module_pid_four);
        // All four cards reuse the same product_view ids, so a search from itemView would return
        // the first card's views for every slot. Searching from pid_one keeps each slot separate,
        // and the same holds for the other three cards.
        pidOneImage = (ImageView) pid_one.findViewById(R.id.product_view_image);
        pidOneBadge = (TextView) pid_one.findViewById(R.id.product_view_badge);
        pidOneDesigner = (TextView) pid_one.findViewById(R.id.product_view_designer);
        pidOneName = (TextView) pid_one.findViewById(R.id.product_view_name);
        pidOnePrice = (TextView) pid_one.findViewById(R.id.product_view_price);
        pidOneSalePrice = (TextView) pid_one.findViewById(R.id.product_view_sale_price);
        pidOneSaleDiscount = (TextView) pid_one.findViewById(R.id.product_view_sale_discount);
        pidTwoImage = (ImageView) pid_two.findViewById(R.id.product_view_image);
        pidTwoBadge = (TextView) pid_two.findViewById(R.id.product_view_badge);
        pidTwoDesigner = (TextView) pid_two.findViewById(R.id.product_view_designer);
        pidTwoName = (TextView) pid_two.findViewById(R.id.product_view_name);
        pidTwoPrice = (TextView) pid_two.findViewById(R.id.product_view_price);
        pidTwoSalePrice = (TextView) pid_two.findViewById(R.id.product_view_sale_price);
        pidTwoSaleDiscount = (TextView) pid_two.findViewById(R.id.product_view_sale_discount);
        pidThreeImage = (ImageView) pid_three.findViewById(R.id.product_view_image);
        pidThreeBadge = (TextView) pid_three.findViewById(R.id.product_view_badge);
        pidThreeDesigner = (TextView) pid_three.findViewById(R.id.product_view_designer);
        pidThreeName = (TextView) pid_three.findViewById(R.id.product_view_name);
        pidThreePrice = (TextView) pid_three.findViewById(R.id.product_view_price);
        pidThreeSalePrice = (TextView) pid_three.findViewById(R.id.product_view_sale_price);
        pidThreeSaleDiscount = (TextView) pid_three.findViewById(R.id.product_view_sale_discount);
        pidFourImage = (ImageView) pid_four.findViewById(R.id.product_view_image);
        pidFourBadge = (TextView) pid_four.findViewById(R.id.product_view_badge);
        pidFourDesigner = (TextView) pid_four.findViewById(R.id.product_view_designer);
        pidFourName = (TextView) pid_four.findViewById(R.id.product_view_name);
        pidFourPrice = (TextView) pid_four.findViewById(R.id.product_view_price);
        pidFourSalePrice = (TextView) pid_four.findViewById(R.id.product_view_sale_price);
        pidFourSaleDiscount = (TextView) pid_four.findViewById(R.id.product_view_sale_discount);
    }

}

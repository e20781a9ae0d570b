/*
 * Holds the image view and the six text views that make up one product's display, so they can be
 * passed around as a single object. It has no logic beyond plain getters and setters. Each field
 * stays null until its setter is called, and a getter returns whatever was last stored or null.
 */
package com.dranelix.android.apps.ui.model.pojo;

import android.widget.ImageView;
import android.widget.TextView;

public class ProductView {

    /**
     * The only non-text view in the holder; every other field is a TextView.
     */
    private ImageView productImage;

    private TextView productBadge;

    private TextView productDesigner;

    private TextView productName;

    private TextView productPrice;

    /**
     * Stored separately from productPrice so that both the regular price and the sale price can be
     * shown at once.
     */
    private TextView productSalePrice;

    private TextView productSaleDiscount;


    // Getters and Setters
    public ImageView getProductImage() {
        return productImage;
    }

    public void setProductImage(ImageView productImage) {
        this.productImage = productImage;
    }

    public TextView getProductBadge() {
        return productBadge;
    }

    public void setProductBadge(TextView productBadge) {
        this.productBadge = productBadge;
    }

    public TextView getProductDesigner() {
        return productDesigner;
    }

    public void setProductDesigner(TextView productDesigner) {
        this.productDesigner = productDesigner;
    }

    public TextView getProductName() {
        return productName;
    }

    public void setProductName(TextView productName) {
        this.productName = productName;
    }

    public TextView getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(TextView productPrice) {
        this.productPrice = productPrice;
    }

    public TextView getProductSalePrice() {
        return productSalePrice;
    }

    public void setProductSalePrice(TextView productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public TextView getProductSaleDiscount() {
        return productSaleDiscount;
    }

    public void setProductSaleDiscount(TextView productSaleDiscount) {
        this.productSaleDiscount = productSaleDiscount;
    }
}

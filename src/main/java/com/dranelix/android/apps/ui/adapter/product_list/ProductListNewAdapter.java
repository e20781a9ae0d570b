/*
 * Binds the product summaries of a ProductList to a RecyclerView, inflating the product list item
 * layout for each row and passing each row's summary to its ProductSummariesViewHolder. setItems
 * replaces the backing list and redraws the whole list. getItemCount and getItem both guard
 * against a null list, so an empty or missing list shows zero rows.
 */
package com.dranelix.android.apps.ui.adapter.product_list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.viewtag.product_list.ProductEipMessageViewHolder;
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesViewHolder;
import com.obrario.sdk.product.model.ProductList;
import com.obrario.sdk.product.model.ProductSummary;

import java.util.ArrayList;

public class ProductListNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private ArrayList<ProductSummary> productSummaries = new ArrayList<>();

    public ProductListNewAdapter(ProductList productList) {
        setItems(productList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_eip_message, parent, false);
                holder = new ProductEipMessageViewHolder(v);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_product_list_item, parent, false);
                holder = new ProductSummariesViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductSummariesViewHolder) holder).bindViewHolder(getItem(position));
    }

    public void setItems(ProductList productList) {
        // A null ProductList becomes an empty list, so later size and get calls never see null.
        // The cast keeps the very list object the ProductList returned, so any later change to
        // that list is seen by this adapter.
        productSummaries = productList != null ? (ArrayList<ProductSummary>) productList.getProductSummaries() : new ArrayList<ProductSummary>();
        notifyDataSetChanged();
    }

    public void clearItems() {
        productSummaries = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks onBindViewHolder for a
        // position.
        return productSummaries != null ? productSummaries.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Positions map one-to-one onto list indices. An index outside the list throws from
     * ArrayList.get.
     */
    public ProductSummary getItem(int position) {
        return productSummaries != null ? productSummaries.get(position) : null;
    }

    public ArrayList<ProductSummary> getItems() {
        return productSummaries;
    }
}

/*
 * Maps one wish list change to a row of the ORMLite wish_list_transactions table, built like the
 * bag table but holding the server's item id where that table holds a voucher id. Two ids coexist:
 * the local _id that ORMLite generates for the row, and the item id in the "id" column.
 */
package com.dranelix.persistence.database.ormlite.pojo;

import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionResult;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A wish list change kept locally: the action on an item's SKU, the server's item id ("id", null
 * until the item is on the server) and, once synced, the server's result (null while pending).
 */
@DatabaseTable(tableName = "wish_list_transactions")
public class LocalWishListTransaction {

    /**
     * Row key generated on insert; it is unrelated to itemId, despite the column names _id and id.
     */
    @DatabaseField(generatedId = true, columnName = "_id")
    private int localId;

    @DatabaseField(columnName = "creation_date")
    private Date creationDate;

    @DatabaseField(columnName = "action")
    private WishListTransactionAction action;

    @DatabaseField(columnName = "result")
    private WishListTransactionResult result;

    @DatabaseField(columnName = "sku")
    private String sku;

    /**
     * Boxed, so a row can store null here.
     */
    @DatabaseField(columnName = "id")
    private Integer itemId;

    /**
     * A Java-serialized ProductItem with its own itemId field; setItemId on this class does not
     * change that inner field, so the two are set separately.
     */
    @DatabaseField(columnName = "item", dataType = DataType.SERIALIZABLE)
    private ProductItem item;

    public Date getCreationDate() { return creationDate; }
    public void setCreationDate(Date creationDate) { this.creationDate = creationDate; }
    public WishListTransactionAction getAction() { return action; }
    public void setAction(WishListTransactionAction action) { this.action = action; }
    public WishListTransactionResult getResult() { return result; }
    public void setResult(WishListTransactionResult result) { this.result = result; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public Integer getItemId() { return itemId; }
    public void setItemId(Integer itemId) { this.itemId = itemId; }
    public ProductItem getItem() { return item; }
    public void setItem(ProductItem item) { this.item = item; }

    @Override
    public String toString() {
        // Prints only the action, SKU and result; itemId and the item are left out.
        return "LocalWishListTransaction{" + action + " " + sku + ", result=" + result + "}";
    }
}

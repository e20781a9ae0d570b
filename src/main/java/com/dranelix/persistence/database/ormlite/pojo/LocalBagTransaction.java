/*
 * Maps one bag change to a row of the ORMLite bag_transactions table. The SKU and voucher id sit
 * in their own columns, where queries can match them, while the full ProductItem is kept in one
 * serialized column that only reads back as a whole.
 */
package com.dranelix.persistence.database.ormlite.pojo;

import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.bag.pojo.BagTransactionResult;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A bag change kept locally: the action on an item's SKU and, once synced, the server's result
 * (null while pending).
 */
@DatabaseTable(tableName = "bag_transactions")
public class LocalBagTransaction {

    /**
     * Assigned by ORMLite on insert; the class has no getter or setter for it.
     */
    @DatabaseField(generatedId = true, columnName = "_id")
    private int localId;

    /**
     * Not filled automatically: a row saved without calling setCreationDate has no creation date.
     */
    @DatabaseField(columnName = "creation_date")
    private Date creationDate;

    @DatabaseField(columnName = "action")
    private BagTransactionAction action;

    @DatabaseField(columnName = "result")
    private BagTransactionResult result;

    @DatabaseField(columnName = "sku")
    private String sku;

    @DatabaseField(columnName = "voucher_id")
    private String voucherId;

    /**
     * Written with Java serialization, so reading older rows depends on ProductItem's
     * serialVersionUID and field types staying compatible.
     */
    @DatabaseField(columnName = "item", dataType = DataType.SERIALIZABLE)
    private ProductItem item;

    public Date getCreationDate() { return creationDate; }
    public void setCreationDate(Date creationDate) { this.creationDate = creationDate; }
    public BagTransactionAction getAction() { return action; }
    public void setAction(BagTransactionAction action) { this.action = action; }
    public BagTransactionResult getResult() { return result; }
    public void setResult(BagTransactionResult result) { this.result = result; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getVoucherId() { return voucherId; }
    public void setVoucherId(String voucherId) { this.voucherId = voucherId; }
    public ProductItem getItem() { return item; }
    public void setItem(ProductItem item) { this.item = item; }

    @Override
    public String toString() {
        // Leaves out the item and voucher id, printing only the action, SKU and result.
        return "LocalBagTransaction{" + action + " " + sku + ", result=" + result + "}";
    }
}

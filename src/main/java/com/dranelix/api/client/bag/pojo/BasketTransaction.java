package com.dranelix.api.client.bag.pojo;

/** One bag transaction as sent to the server in a sync, with the server's result on the way back. */
public class BasketTransaction {
    private BagTransactionAction action;
    private String sku;
    private String voucherId;
    private String skusGroup;
    private BagTransactionResult result;

    public BagTransactionAction getAction() { return action; }
    public void setAction(BagTransactionAction action) { this.action = action; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getVoucherId() { return voucherId; }
    public void setVoucherId(String voucherId) { this.voucherId = voucherId; }
    public String getSkusGroup() { return skusGroup; }
    public void setSkusGroup(String skusGroup) { this.skusGroup = skusGroup; }
    public BagTransactionResult getResult() { return result; }
}

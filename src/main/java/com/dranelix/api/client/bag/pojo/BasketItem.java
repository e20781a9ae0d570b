/*
 * Only getters are declared, so the fields hold whatever filled the object. An absent value leaves
 * an object field null and voucher false.
 */
package com.dranelix.api.client.bag.pojo;

import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.List;

/** An item of the server's bag. */
public class BasketItem {
    private String sku;
    /**
     * Boxed, so it can be null, and unboxing a null quantity throws.
     */
    private Integer quantity;
    private String displaySize;
    private Summaries summaries;
    private boolean voucher;
    private VoucherInfo voucherInfo;
    private List<Integer> basketSetIds;

    public String getSku() { return sku; }
    public Integer getQuantity() { return quantity; }
    public String getDisplaySize() { return displaySize; }
    public Summaries getSummaries() { return summaries; }
    public boolean isVoucher() { return voucher; }
    public VoucherInfo getVoucherInfo() { return voucherInfo; }
    public List<Integer> getBasketSetIds() { return basketSetIds; }
}

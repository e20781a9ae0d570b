package com.dranelix.api.client.bag.pojo;

import java.io.Serializable;

/** The gift voucher details of a bag item: who it is for and from. */
public class VoucherInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recipient;
    private String to;
    private String from;

    public String getRecipient() { return recipient; }
    public String getTo() { return to; }
    public String getFrom() { return from; }
}

package com.dranelix.api.client.bag.pojo;

import java.io.Serializable;

/** The gift voucher details of a bag item: who it is for and from, and the message with it. */
public class VoucherInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recipient;
    private String to;
    private String from;
    private String message;

    public String getRecipient() { return recipient; }
    public String getTo() { return to; }
    public String getFrom() { return from; }
    public String getMessage() { return message; }
}

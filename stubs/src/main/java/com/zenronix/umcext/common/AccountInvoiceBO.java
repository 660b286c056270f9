// Stand-in for the member centre extension's (umcext) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.common;

import java.io.Serializable;
import lombok.Data;

@Data
public class AccountInvoiceBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String invoiceType;

    private String invoiceTitle;

    private String taxpayerId;

    private String address;

    private String phone;

    private String bank;

    private String account;
}

// Stand-in for the member centre extension's (umcext) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.ability.invoice.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcAccountInvoiceDetailAbilityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long invoiceId;

    private Long accountId;

    private String accountName;

    private Long orgId;

    private String invoiceType;

    private String invoiceTitle;

    private String taxpayerId;

    private String address;

    private String phone;

    private String bank;

    private String account;

    private String status;

    private Integer delStatus;
}

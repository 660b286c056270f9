/*
 * Serializable record of one entry. It holds the entry's number, type, date, status and source,
 * purchase, company and branch references, amounts before and after tax, the written-off amount,
 * and lists of linked purchase orders, order names, project names and invoice numbers.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class EntryInfoBO implements Serializable {

    private static final long serialVersionUID = -4293302759864220613L;

    private String purchaseName;

    /**
     * Elements are PurchaseOrderDetailInfoRspBO objects, unlike the other lists here, which hold
     * plain strings.
     */
    private List<PurchaseOrderDetailInfoRspBO> purchaseOrderCodeList;

    private List<String> purchaseOrderNameList;

    private Long companyId;

    private String sourceDescr;

    private String statusDesc;

    private List<String> purchaseProjectNameList;

    private List<String> invoiceNoList;

    private String branchCompanyName;

    private Long purchaseId;

    private Date entryDate;

    private String entryNo;

    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike every other numeric field
     * in the class.
     */
    private int entryType;

    private String notificationNo;

    private BigDecimal notTaxAmt;

    /**
     * 税额
     */
    private BigDecimal tax;

    private BigDecimal amt;

    private String status;

    private String source;

    private String applyNo;

    private Long oprCompanyId;

    /**
     * Set independently of amt. No remaining balance is derived from the two here.
     */
    private BigDecimal writeoffAmt;

    private Long createUser;

    private Long branchCompany;
}

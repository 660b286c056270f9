/*
 * Serializable header for one bill application in an export, with its item rows in itemInfoList;
 * Lombok supplies the accessors.
 */
package com.zenronix.pfscext.service.comb.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

@Data
public class FscBillApplyInvoicingExportDataBO implements Serializable {

    private static final long serialVersionUID = 348267278646104279L;

    private String billStatus;

    private String pushStatus;

    private String detailFlag;

    private String applyNo;

    /**
     * Null until set; the Lombok setter stores the given list itself, so the caller and this
     * object share later changes to it.
     */
    private List<FscBillApplyInvoicingExportDataItemBO> itemInfoList;

    private String addrDesc;

    private String name;

    private String source;

    private String tel;

    private String mobile;

    private String invoiceTypeStr;

    private String invoiceName;

    private String taxNo;

    private String addr;

    private String phone;

    private String bankName;

    private String bankAcctNo;

    private BigDecimal amt;
}

/*
 * Extends InvoiceReturnDetail with the lists billNos, invoiceNo1s and statusNotIn, the strings
 * applyNo2IsNull, invoiceNo2IsNull and billNoConcatInvoiceNo, and status and orderBy. All of these
 * join the inherited fields in equals.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退票明细查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnDetailVO extends InvoiceReturnDetail {

    private static final long serialVersionUID = 8418017865957902928L;

    private String applyNo2IsNull;

    private String billNoConcatInvoiceNo;

    private List<String> billNos;

    private List<String> invoiceNo1s;

    private String invoiceNo2IsNull;

    private String orderBy;

    private List<String> statusNotIn;

    private String status;
}

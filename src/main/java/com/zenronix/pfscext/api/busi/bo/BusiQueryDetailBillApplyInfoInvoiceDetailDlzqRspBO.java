/*
 * Invoice line that adds specModelFigureNo to the shared invoice detail fields. Because callSuper
 * = true, equality covers both the inherited fields and this one.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票申请发票明细（代理专区）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryDetailBillApplyInfoInvoiceDetailDlzqRspBO extends BusiQueryDetailBillApplyInfoInvoiceDetailRspBO implements Serializable {

    private static final long serialVersionUID = -4866625012403562592L;

    private String specModelFigureNo;
}

package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 开票申请发票明细（代理专区）
 */
@Data
public class BusiQueryDetailBillApplyInfoInvoiceDetailDlzqRspBO implements Serializable {

    private static final long serialVersionUID = -4866625012403562592L;

    private String specModelFigureNo;

    private String inspectionId;

    private String itemNo;
}

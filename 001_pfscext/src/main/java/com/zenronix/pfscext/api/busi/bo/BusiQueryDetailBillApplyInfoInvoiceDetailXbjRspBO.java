package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 开票申请发票明细（询比价）
 */
@Data
public class BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO implements Serializable {

    private static final long serialVersionUID = 7262628853065496569L;

    private String inspectionId;

    private String itemNo;
}

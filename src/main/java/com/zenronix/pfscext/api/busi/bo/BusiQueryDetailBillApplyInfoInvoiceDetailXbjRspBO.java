/*
 * Adds no fields to the shared invoice detail, so equality compares only the inherited fields.
 * Lombok's canEqual still keeps an instance unequal to a plain parent instance.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票申请发票明细（询比价）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO extends BusiQueryDetailBillApplyInfoInvoiceDetailRspBO implements Serializable {

    private static final long serialVersionUID = 7262628853065496569L;
}

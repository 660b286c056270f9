package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退票明细关联对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnDetailExt extends InvoiceReturnDetail {

    private static final long serialVersionUID = 1998089804959555069L;

    private String returnFlag;
}

/*
 * Adds one free-text resultInfo String to the response base. It is null when nothing has been set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 批量发票核验出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiBatchInvoiceVerifyRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 5984503803175092645L;

    private String resultInfo;
}

/*
 * Response to marking an invoice; it returns only the inherited respCode, respDesc and remark.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 标记开票出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MarkInvoiceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3777389380193208676L;
}

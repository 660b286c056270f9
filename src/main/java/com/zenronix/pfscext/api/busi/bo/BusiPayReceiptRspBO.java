/*
 * Response to the paged payment-agreement query; the generic base types its page entries as
 * BusiPayReceiptPageRspBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BusiPayReceiptRspBO extends PfscExtRspPageBaseBO<BusiPayReceiptPageRspBO> {

    private static final long serialVersionUID = 4165148868850776844L;
}

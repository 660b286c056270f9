/*
 * Adds one fileUrl String to the response base. It is plain text, and nothing here checks its
 * form.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDealExportPaymentApplyInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 768601933766905056L;

    private String fileUrl;
}

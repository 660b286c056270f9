/*
 * Response that adds a list of payment receipt entries to PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryPaymentApplyReceiptRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 813128457301528569L;

    /**
     * Has no initializer, so it stays null until set; readers must handle null as well as an empty
     * list.
     */
    private List<BusiQryPaymentApplyReceiptInfoBO> paymentInfos;
}

/*
 * Response that returns a list of invoicing application records alongside the fields it inherits
 * from the base response. Lombok @Data generates its accessors.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class BusiBillManualObtainRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 5273897879117673614L;

    /**
     * 开票申请BO
     */
    private List<BusiQueryDetailBillApplyInfoApplyRspBO> billApplyInfoApplyRspBOS;

}

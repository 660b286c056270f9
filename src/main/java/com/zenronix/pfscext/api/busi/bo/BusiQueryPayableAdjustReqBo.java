/*
 * Asks for a payable's adjustment data by its payable number alone.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class BusiQueryPayableAdjustReqBo extends PfscExtReqBaseBO {
    /**
     * 应付款单号
     */
    private String payableNo;

}

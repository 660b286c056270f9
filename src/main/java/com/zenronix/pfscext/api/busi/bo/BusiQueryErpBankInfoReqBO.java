/*
 * Request adding one String filter, supplierCreditNo, to PfscExtReqBaseBO; with callSuper,
 * equality also compares the inherited state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryErpBankInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -476658402771463858L;

    /**
     * 供应商信用代码
     */
    private String supplierCreditNo;
}

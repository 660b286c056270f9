/*
 * Paging request for credit-line supplier detail, narrowed by a payment configuration detail ID
 * and a supplier number.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

/**
 * Paging fields come from the base class.
 */
@Data
public class BusiCreditLineSupplierModelDetailQryReqBO extends PfscExtReqPageBaseBO {

    // 支付配置明细ID
    private Long payConfigDetailId;

    // 供应商编号
    private Long supplierNo;

    //this object is serializable
    private static final long serialVersionUID = 2514417737404669334L;

}

package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddRecAmtConfirmSupplierPayReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 新增供应商付款兑付确认服务
 */
public interface BusiAddRecAmtConfirmSupplierPayService {

    /**
     * 新增供应商付款兑付确认
     */
    PfscExtRspBaseBO addRecAmtConfirmSupplierPay(BusiAddRecAmtConfirmSupplierPayReqBO reqBO);
}

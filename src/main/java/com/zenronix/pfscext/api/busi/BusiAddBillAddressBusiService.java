package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillAddressReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillAddressRspBO;

/**
 * 新增开票邮寄地址服务
 */
public interface BusiAddBillAddressBusiService {

    /**
     * 新增开票邮寄地址
     */
    BusiAddBillAddressRspBO add(BusiAddBillAddressReqBO reqBO);
}

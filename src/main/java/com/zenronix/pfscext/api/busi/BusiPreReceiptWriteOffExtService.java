package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffExtReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffRspBO;

/**
 * 预收款订单核销服务
 *
 */
public interface BusiPreReceiptWriteOffExtService {
    /**
     * 预收款订单核销
     * @param busiPreReceiptWriteOffExtReqBO
     * @return BusiPreReceiptWriteOffRspBO
     */

    BusiPreReceiptWriteOffRspBO processWriteOff(BusiPreReceiptWriteOffExtReqBO busiPreReceiptWriteOffExtReqBO);
}

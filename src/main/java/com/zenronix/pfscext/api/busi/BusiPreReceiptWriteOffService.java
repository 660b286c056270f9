package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffRspBO;

/**
 * 预收款单核销服务
 *
 */
public interface BusiPreReceiptWriteOffService {
    /**
     * 预收款单核销
     * @param busiPreReceiptWriteOffReqBO
     * @return
     */

    BusiPreReceiptWriteOffRspBO processWriteOff(BusiPreReceiptWriteOffReqBO busiPreReceiptWriteOffReqBO);

}

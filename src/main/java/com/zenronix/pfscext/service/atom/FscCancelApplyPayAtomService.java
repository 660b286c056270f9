package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscCancelApplyPayAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelApplyPayAtomRspBO;

/**
 * 取消付款申请原子服务
 */
public interface FscCancelApplyPayAtomService {

    /**
     * 取消付款申请
     */
    FscCancelApplyPayAtomRspBO cancelApplyPay(FscCancelApplyPayAtomReqBO reqBO);
}

package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DelAdvanceReceiveExtReqBO;
import com.zenronix.pfscext.api.busi.bo.DelAdvanceReceiveExtRspBO;

/**
 * 通过预收单ID删除预收单
 */
public interface BusiDelAdvanceReceiveExtBySeqsService {

    /**
     * 通过预收单ID删除预收单
     *
     * @param delAdvanceReceiveExtReqBO 请求参数
     * @return 删除结果
     */
    DelAdvanceReceiveExtRspBO delete(DelAdvanceReceiveExtReqBO delAdvanceReceiveExtReqBO);

}

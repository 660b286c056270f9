package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.busi.bo.MakeRedundantNoticeAtomReqBO;
import com.zenronix.pfscext.service.busi.bo.MakeRedundantNoticeAtomRspBO;

/**
 * 生成冗余通知单原子服务接口
 */
public interface MakeRedundantNoticeAtomService {

    /**
     * 功能描述：生成通知单
     *
     * @Param reqBO
     * @return MakeRedundantNoticeAtomRspBO
     */
    MakeRedundantNoticeAtomRspBO makeNotice(MakeRedundantNoticeAtomReqBO reqBO);


}

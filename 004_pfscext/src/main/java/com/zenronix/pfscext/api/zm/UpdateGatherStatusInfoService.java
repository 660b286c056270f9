package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.UpdateGatherStatusInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * PfscExt_订单预销账事件状态更新服务接口<br>
 * 
 */
public interface UpdateGatherStatusInfoService {
    /**
     * 订单预销账事件状态更新
     */
    PfscExtRspBaseBO update(UpdateGatherStatusInfoReqBO reqBo);
}

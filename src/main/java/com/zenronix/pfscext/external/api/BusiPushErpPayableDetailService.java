package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiPushErpYFDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYFDetailRspBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYSDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYSDetailRspBO;

/**
 * @Description: 推送erp池化服务
 */
public interface BusiPushErpPayableDetailService {
    /**
    *@Description: 推送erp应付汇总数据
    */
    BusiPushErpYFDetailRspBO pushErpYFPayableDetail(BusiPushErpYFDetailReqBO busiPushErpYFDetailReqBO);
    /**
    *@Description: 推送erp应收结算单数据
    */
    BusiPushErpYSDetailRspBO pushErpYSpayableDetail(BusiPushErpYSDetailReqBO busiPushErpYSDetailReqBO);
}

package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListSelfUseReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 自用运营费明细结算单查询
 * </p>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQryNotificationListSelfUseService {

    /**
     * 自用运营费明细结算单查询
     * @param reqBO
     * @return
     */
    PfscExtRspPageBaseBO<BillNotificationInfoVO> query(BusiQryNotificationListSelfUseReqBO reqBO);
}

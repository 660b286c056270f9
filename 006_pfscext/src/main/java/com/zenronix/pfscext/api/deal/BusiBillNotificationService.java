package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述: 单据操作详情接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface BusiBillNotificationService {


    /**
     * 通过通知单号找结算单
     */
    BillNotificationInfoVO selectByPrimaryAndCompany(BusiProcessInvoiceInOutVO reqVO);


    /**
     * 查询结算单
     */
    BillNotificationInfoVO selectByPrimary(BusiProcessInvoiceInOutVO reqVO);

    /**
     * 修改结算单
     */
    BillNotificationInfoVO updateByPrimaryKeySelective(BillNotificationInfoVO reqVO);
}

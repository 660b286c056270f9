/*
 * Declares one operation that takes purchase-order view objects and a controlEnterpriseNo and
 * returns purchase-order records split into grouped lists.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;

import java.util.List;

public interface SplitNotificationService {

    /**
     * 通知单拆分服务
     *
     * controlEnterpriseNo 控股企业编号
     *
     * @param orderInfo 采购订单信息
     */
    public List<List<PayPurchaseOrderInfo>> splitNotification(List<PayPurchaseOrderInfoVO> orderInfo, String controlEnterpriseNo);

}

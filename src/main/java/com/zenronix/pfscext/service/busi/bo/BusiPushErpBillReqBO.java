/*
 * Gathers what one ERP push may carry for an application: sales order changes, inspection ids,
 * receivable entries and payable entries, with Lombok accessors. Nothing here sets the lists, so
 * any of them stays null unless a caller fills it.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfoBO;
import com.zenronix.pfscext.external.api.bo.BusiNotificationPushErpInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 单据推送ERP服务BO
 */
@Data
public class BusiPushErpBillReqBO implements Serializable {
    /**
     * Pins the serialized form version, so changing it breaks deserialization of instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 2645457254450963028L;
    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 销售单变更列表
     */
    private List<BusiPushErpSaleOrderChangeBO> saleOrderChangeBOList;

    /**
     * 验收单ID
     */
    private List<Long> inspectionIdList;

    /**
     * 开票通知-应收
     */
    private List<BillDownloadPushErpInfoBO> ysList;

    /**
     * 开票通知-应付
     */
    private List<BusiNotificationPushErpInfoBO> yfList;
}

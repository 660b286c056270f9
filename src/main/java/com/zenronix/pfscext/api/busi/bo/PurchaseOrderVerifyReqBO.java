/*
 * Request for purchase order verification, which adds to the base request a nested
 * awaiting-payment order query, an inspection ID list, a verify source and string flags. Lombok
 * @Data generates the accessors, and no field here gets a default, so each may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

/**
 * 采购单校验服务 请求报文
 */
@Data
public class PurchaseOrderVerifyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -2942954843636347666L;


    /**
     * 查询待支付采购单请求入参
     */
    private QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO;

    /**
     * 标识是否根据选择的采购单进行校验
     */
    private String isSelectOrder;

    /**
     * 验收单ID列表
     */
    private List<String> inspectionIdList;

    /**
     * 校验来源
     */
    private String verifyFrom;

    /**
     * 是否申请发送代发通知
     */
    private String isApplyDriveNoti;
}

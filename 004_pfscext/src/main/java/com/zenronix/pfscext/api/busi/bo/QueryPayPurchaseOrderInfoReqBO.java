/*
 * Carries the filters for a paged query of purchase orders awaiting payment, with paging fields
 * inherited from PfscExtReqPageBaseBO. Lombok generates the accessors, equals, hashCode and
 * toString. Jackson reads and writes the four date bounds as text in the yyyy-MM-dd HH:mm:ss
 * pattern, so a client must send them in exactly that form or deserialization fails.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;

/**
 * Without callSuper set, the generated equals, hashCode and toString use only the fields declared
 * here. Two requests that differ only in their inherited page settings therefore compare equal.
 */
@Data
public class QueryPayPurchaseOrderInfoReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed serialization version; change it only if earlier serialized instances should no longer
     * be readable.
     */
    private static final long serialVersionUID = 1L;

    //数据来源（必填）
    private Long source;

    // 采购订购单号  （审批管理中整单付款必填）
    private String purchaseOrderCode;

    //外部订单号
    private String extOrderId;

    //采购单编号
    private Long orderId;

    //验收单单号
    private String inspectionId;

    //入库单工单完成时间起始
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss")
    private Date orderDateStart;

    //入库单工单完成时间截止
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss")
    private Date orderDateEnd;

    //处理完成时间
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss")
    private Date recvDateStart;

    //处理完成时间截止
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss")
    private Date recvDateEnd;

    //供应商编号
    private Long supplierNo;

    //采购单位编号
    private Long purchaseNo;

    // 订单状态
    private String orderStatus;

    // 对账状态
    private String reconcilitionStatus;

    // 订单类型
    private String purchaseSaleType;

    //订单类型（1-货款 2-服务费 3-货补）
    private String payType;

    //订单来源
    private String orderSource;

    //项目号
    private Long purchaseProjectId;

    //ERP订单创建状态（0-未发起 1-创建中 2-创建成功 3-创建失败）
    private String erpOrder;

    //ERP订单号
    private String erpOrderNo;

    //库存组织id
    private String stockOrgId;

    //库存组织
    private String stockOrgName;

    //使用部门id
    private String useDepartmentId;

    //使用部门
    private String useDepartmentName;

    //是否开票确认(0:未开票确认;1,已开票确认)
    private String billConfirm;

    //订单下单状态(0：待下单,1：下单失败)
    private String downOrderStatus;

}

/*
 * Holds one sale order as a plain serializable data object, with no logic of its own; Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString from the fields. It carries
 * the order's identifiers, supplier and purchaser details, amounts as BigDecimal, workflow step,
 * signing data and invoice data. Most status, pay and source codes are paired with a separate
 * description field, and the two are stored independently, so code that changes a code must set
 * the matching description itself. The item list starts as null rather than empty, so readers must
 * check for null before iterating it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExtVO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 销售单需求文档 SaleOrderInfo
 */
 @Data
public class SaleOrderInfoBO implements Serializable {
    /**
     * Fixed so that Java serialization still accepts forms written by earlier builds of this class
     * after fields are added; changing the value makes reading any previously serialized instance
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4196749655605326221L;
    /**
     * 父销售单编号
     */
    private String parentOrderId;
    /**
     * 销售单编号
     */
    private String saleOrderCode;
    /**
     * 流程中心传递订单号
     */
    private String orderId;
    /**
     * 采购综合平台订单编号
     */
    private String extOrderId;
    /**
     * 供应商编号
     */
    private Long supplierNo;
    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 订单金额
     */
    private BigDecimal orderAmt;
    /**
     * 对外可用金额
     */
    private BigDecimal extAvailableAmt;
    /**
     * 销售单状态码
     */
    private String orderStatus;
    /**
     * 销售单状态描述
     */
    private String orderStatusStr;
    /**
     * 销售单日期
     */
    private Date orderDate;
    /**
     * 采购方用户id
     */
    private Long purchaserId;
    /**
     * 采购方用户名称
     */
    private String purchaserName;
    /**
     * 采购方单位编号
     */
    private Long purchaseNo;
    /**
     * 采购方名称
     */
    private String purchaseName;
    /**
     * 采购方项目id
     */
    private Long purchaseProjectId;
    /**
     * 采购方项目名称
     */
    private String purchaseProjectName;
    /**
     * 验收单id
     */
    private String inspectionId;
    /**
     * 审批编号
     */
    private String applyNo;
    /**
     * 签收日期
     */
    private Date recvDate;
    /**
     * 签收人
     */
    private String recvName;
    /**
     * 支付类型
     */
    private String payType;

    /**
     * 支付类型描述
     */
    private String payTypeStr;

    /**
     * 支付状态码
     */
    private String payStatus;

    /**
     * 支付状态描述
     */
    private String payStatusStr;

    /**
     * 支付方式编码
     */
    private String payModel;

    /**
     * 支付方式描述
     */
    private String payModelStr;

    /**
     * 来源编码
     */
    private String source;
    /**
     * 来源描述
     */
    private String sourceDescr;

    /**
     * 对账状态
     */
    private String reconcilitionStatus;
    /**
     * 对账状态描述
     */
    private String reconcilitionStatusStr;
    /**
     * 开票状态
     */
    private String reconciliationStatus;
    /**
     * 开票状态描述
     */
    private String  reconciliationStatusStr;
    /**
     * 销售单明细项集合
     */
    private List<SaleItemInfoExtVO> itemInfos = null;
    /**
     * 操作单位编号
     */
    private String operUnitNo;
    /**
     * 操作单位名字
     */
    private String operUnitName;
    /**
     * 活动id
     */
    private Long activityId;
    /**
     * 活动名称
     */
    private String activityName;
    /**
     * 活动编号
     */
    private String activityCode;
    /**
     * 当前步骤
     */
    private String nextStep;
    /**
     * 当前步骤名
     */
    private String nextStepName;
    /**
     * 流程创建者
     */
    private String drawerName;
    /**
     * 开票申请时间
     */
    private Date applyDate;
    /**
     * 开票id
     */
    private Long invoiceId;


}

package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class PayPurchaseOrderInfoVO extends PayPurchaseOrderInfo {

    /**
     * 入参 下单开始时间
     */
    private Date orderDateStart;

    /**
     * 入参 下单结束时间
     */
    private Date orderDateEnd;

    /**
     * 入参 est_rec_date 开始时间
     */
    private Date recvDateStart;

    /**
     * 入参 est_rec_date 结束时间
     */
    private Date recvDateEnd;

    /**
     * 入参 排除组织
     */
    private Long excludeOrg;

    /**
     * 入参 订单来源
     */
    private List<String> sourceList;

    /**
     * 入参 订单金额开始
     */
    private BigDecimal minOrderAmt;

    /**
     * 入参 订单金额结束
     */
    private BigDecimal maxOrderAmt;

    /**
     * 入参 验收单ID
     */
    private List<Long> inspectionIds;

    /**
     * 入参 入账状态
     */
    private String orderStatus2;

    /**
     * 入参 协议编号是否为空
     */
    private String plaAgreementCodeIsNull;

    /**
     * 入参 付款金额开始
     */
    private BigDecimal payAmtStart;

    /**
     * 入参 付款金额结束
     */
    private BigDecimal payAmtEnd;

    private List<PayPurchaseOrderInfo> payPurchaseOrderInfos;

    /**
     * 入参 是否申请了活动
     */
    private Integer isApply;

    /**
     * 入参 活动申请编号
     */
    private Long activityId;

    private List<Long> orderIdList;

    /**
     * 入参 是否挂起
     */
    private String handUpStatus;

    /**
     * 入参
     */
    private List<String> orderStatusCodes;

    private String noRedundancy;

    private String onlyRedundancy;

    /*
     *PURCHASE_ORDER_CODE 关键词搜索时使用
     */
    private List<String> purchaseOrderCodes;

    /*
     *PURCHASE_ORDER_CODE 模糊查询
     */
    private String purchaseOrderCodeLike;

    private List<String> extOrderIds;

    /**
     * Holds Long activity ids. This is separate from activityIdList below, which carries String
     * activity numbers for the 附加信息表 lookup.
     */
    private List<Long> activityIds;

    /**
     * 0 全部（默认）
     * 1 未参与活动的订单
     */
    private String isNotActivity;

    /**
     * 附加信息表 供应商id
     */
    private List<String> supplierNoList;
    /**
     * 附加信息表 活动编号
     */
    private List<String> activityIdList;
    /**
     * 附加信息表 采购单编号
     */
    private List<String> purchaseNoList;

    /**
     * 附加信息表 项目标识
     */
    private List<String> projectIdList;

    /**
     * 时间组合查询
     */
    private String combinationQuery;

    /**
     * 申请日期
     */
    private Date applyDate;

    private List<String> orderCodes;
}

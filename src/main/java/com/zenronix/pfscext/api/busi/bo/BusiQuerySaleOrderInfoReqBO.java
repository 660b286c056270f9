/*
 * Carries the filter criteria for a paged sale-order query, with paging inherited from the base
 * request class. Most criteria come as a single value, and several also have a list counterpart
 * for matching many values at once. Ranges cover order dates, activity start and end times, and
 * order amounts. Only the two order-date bounds declare the "yyyy-MM-dd HH:mm:ss" pattern, which
 * applies to both Spring request-parameter binding and Jackson JSON parsing.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the accessors, equals, hashCode and toString from the fields declared in this
 * class.
 */
@Data
public class BusiQuerySaleOrderInfoReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed id for Java serialization: changing it makes instances serialized under the old id
     * fail to deserialize.
     */
    private static final long serialVersionUID = -4922567405516897773L;

    /**
     * 运营单位id
     */
    private String isOperUnit;
    /**
     * 销售单编号
     */
    private String saleOrderCode;

    /**
     * 开始时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderDateStart;

    /**
     * 结束时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderDateEnd;

    /**
     * 供应商
     */
    private Long supplierNo;

    /**
     * 采购单号
     */
    private Long purchaseNo;

    /**
     * 采购项目编号
     */
    private Long purchaseProjectId;
    /**
     * 采购人姓名
     */
    private String purchaserName;
    /**
     * 支付单序列
     */
    private Long payOrderId;
    /**
     * 联系人
     */
    private String contactName;

    /**
     * 销售单序列ID
     */
    private Long orderId;

    /**
     * 销售单序列ID
     */
    private List<Long> orderIds;

    /**
     * 是否需要付款
     */
    private String isPayFlag;

    /**
     * 查询支付单 年份
     */
    private Long payOrderIdYear;

    /**
     * 销售单状态
     */
    private String orderStatus;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * 支付状态
     */
    private String payStatus;

    /**
     * 验收单
     */
    private Long inspectionId;

    /**
     * 创建单号
     */
    private String applyNo;

    /**
     * 关联活动id
     */
    private Long activityId;
    /**
     * 关联活动集合
     */
    private List<Long> activityIds;

    /**
     * 福利费类型
     */
    private String welfareType;

    /**
     * 付款业务类型
     */
    private String payBusiType;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 订单来源
     */
    private String source;

    /**
     * 销售订单金额上限
     */
    private BigDecimal maxOrderAmt;

    /**
     * 销售订单金额下限
     */
    private BigDecimal minOrderAmt;

    /**
     * 订单类别
     */
    private String orderCategory;

    /**
     * 经营模式
     */
    private String busiModel;

    /**
     * 非协议订单类别
     */
    private String noAgreeOrderCategory;

    /**
     * 活动开始时间 开始时间
     */
    private Date activityStartTimeStart;
    /**
     * 活动开始时间 结束时间
     */
    private Date activityStartTimeEnd;

    /**
     * Lower bound of the activity end-time range, paired with the start-time bounds above; no date
     * pattern is declared here, so the binding and Jackson defaults apply.
     */
    private Date activityEndTimeStart;

    /**
     * Upper bound of the activity end-time range, the counterpart of activityEndTimeStart.
     */
    private Date activityEndTimeEnd;


    /**
     * 是否需要付款
     */
    private List<String> isPayFlags;

    /**
     * 查询天数
     */
    private Long days;

    /**
     * 对账状态
     */
    private String reconciliationStatus;

    /**
     * 供应商id
     */
    private List<Long> supplierIds;

    /**
     * 订单预算归属
     */
    private String orderMemType;

    /**
     * 订单类型
     */
    private String tabId;
    /**
     * 订单类型集合
     */
    private List<String> tabIdList;
    /**
     * 供应商id集合
     */
    private List<String> supplierNoList;
    /**
     * 组合对象查询条件
     */
    private String combinationQuery;

    /**
     * 采购人ID
     */
    private Long purchaserId;
}

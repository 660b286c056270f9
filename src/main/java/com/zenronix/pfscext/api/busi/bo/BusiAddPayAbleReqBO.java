/*
 * Carries the fields of a request that adds a payable record, from amounts and dates to approval
 * data and start and end bounds, as a plain Lombok bean built on the shared request base. It has
 * no logic of its own: callers fill it through the generated setters, readers use the getters, and
 * every field stays null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, toString and field-based equals and hashCode; callSuper makes
 * equals and hashCode also compare the base class fields, so two requests that differ only in
 * inherited fields are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAddPayAbleReqBO extends PfscExtReqBaseBO {

    /**
     * A fixed value stops Java serialization, when the base makes this class serializable, from
     * deriving one from the class shape, which would change whenever a field is added.
     */
    private static final long serialVersionUID = 6489632070307244410L;

    private String payableNo;

    private Long operatorId;

    private String notificationNo;

    private String source;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 应付金额
     */
    private BigDecimal payableAmt;

    /**
     * 已付金额
     */
    private BigDecimal paidAmt;

    /**
     * 待付款金额
     */
    private BigDecimal pendingAmt;

    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     * 实际付款时间
     */
    private Date paidDate;

    /**
     * 应付状态
     */
    private String payableStatus;

    /**
     * 采购单编码
     */
    private String purchaseOrderCode;

    /**
     * 采购单名称
     */
    private String purchaseOrderName;

    /**
     * 协议编码
     */
    private String plaAgreementCode;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 付款方式
     */
    private String payType;

    /**
     * 需冲销金额
     */
    private BigDecimal needAgainstAmt;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 排序字段
     */
    private String orderBy;

    /**
     * 订单ID集合
     */
    private List<Long> orderIdList;

    /**
     * 专业分公司
     */
    private Long professionalDepartId;
    /**
     * 服务运营部
     */
    private Long serviceDepartId;
    /**
     * 验收单id
     */
    private Long inspectionId;
    /**
     * 所属分公司
     */
    private Long branchCompany;
    /**
     * 采购主体id
     */
    private Long purchaseNo;
    /**
     * 服务合同id
     */
    private Long contractId;
    /**
     * 约定付款天数
     */
    private Integer paymentDays;
    /**
     * 约定付款天数开始
     */
    private Integer paymentDaysStart;

    /**
     * 约定付款天数结束
     */
    private Integer paymentDaysEnd;

    /**
     * 逾期违约罚款金额
     */
    private BigDecimal overduePenalty;
    /**
     * 逾期天数
     */
    private Integer overdueDays;
    /**
     * 审核状态
     */
    private Integer approveStatus;
    /**
     * 审核结果
     */
    private Integer approveResult;

    /**
     * 审核人id
     */
    private Long approveUserId;

    /**
     * 审核人名称
     */
    private String approveUserName;

    /**
     * 审批时间
     */
    private Date approveTime;

    /**
     * 审核开始时间
     */
    private Date approveTimeStart;

    /**
     * 审批结束时间
     */
    private Date approveTimeEnd;

    /**
     * 采购名称
     */
    private String purchaseName;

    /**
     * 应付类型
     */
    private Integer payableType;
    /**
     * 申请单主键
     */
    private String applyNo;
    /**
     * 业务模式
     */
    private Integer busiModel;
    /**
     * 发货单号
     */
    private String sendGoodsNo;

    /**
     * 采购单位id
     */
    private String purchaserId;

    /**
     * 付款业务类型
     */
    private String payBusiType;

    /**
     * 外部商城的应付单号
     */
    private String outPayableSn;
    /**
     * 支付平台类型
     */
    private String paymentType;


    private String extOrderId;

    private String changeReason;

    /**
     * Boxed Integer, so an unset value is null rather than 0, and unboxing it unset throws
     * NullPointerException.
     */
    private Integer delayDays;

    /**
     * The generated setter stores the caller's list as given, so later changes to that list show
     * through this request; it is null, not empty, when unset.
     */
    private List<String> childPurchaseOrderCodeList;

    /**
     * The same by-reference and null-when-unset rules as the code list above apply.
     */
    private List<BusiAddPayableRateInfoBO> payableRateInfoList;
}

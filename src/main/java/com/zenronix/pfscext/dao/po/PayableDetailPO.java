package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 应付明细对象
 *
 */
@Data
public class PayableDetailPO implements Serializable {
    /**
     * Fixed serialVersionUID so instances serialized before a field is added or removed can still
     * be read back; changing this value makes existing serialized instances fail with
     * InvalidClassException. Serialization also needs every List assigned here to be a
     * serializable implementation, otherwise writing the object throws NotSerializableException.
     */
    private static final long serialVersionUID = 5242755449484123924L;
    /**
     * 应付编码
     */
    private String payableNo;

    /**
    * 应付编码
    */
    private List<String> payableNos;

    /**
     * 操作人员ID
     */
    private Long operatorId;

    /**
     * 供方-分公司-单位编码
     */
    private Long branchCompany;

    /**
     * 供方-专业部门-单位编码
     */
    private Long professionalDepartId;

    /**
     * 供方-业务部门-单位编码
     */
    private Long serviceDepartId;

    /**
     * 订单编码或检验单单号
     */
    private String notificationNo;
    /**
     * 需方-来源标识位
     */
    private String source;

    /**
     * 供方-供应商-单位编码
     */
    private Long supplierId;

    /**
     * 应付总金额
     */
    private BigDecimal payableAmt;

    /**
     * 已付金额
     */
    private BigDecimal paidAmt;

    /**
     * 待付金额
     */
    private BigDecimal pendingAmt;

    /**
     * 最后付款时间
     */
    private Date paidDate;
    /** 最后付款时间开始 */
    private Date paidDateStart;

    /** 最后付款时间结束 */
    private Date paidDateEnd;

    /**
     * 状态
     */
    private String payableStatus;

    /**
     * 创建时间
     */
    private Date createDate;
    /** 创建时间开始 */
    private Date createDateStart;

    /** 创建时间结束 */
    private Date createDateEnd;

    /**
     * 订单单号
     */
    private Long orderId;

    /**
     * 订单ID集合
     */
    private List<Long> orderIdList;

    /**
     * 检验单ID
     */
    private Long inspectionId;

    /**
     * 检验单ID集合
     */
    private List<Long> inspectionIdList;

    /**
     * 付款方式
     */
    private String payType;

    /**
     * 需冲销金额
     */
    private BigDecimal needAgainstAmt;

    /**
     * 需方-采购申请实例编码
     */
    private String purchaseOrderCode;

    /**
    * 需方-采购申请实例名称
    */
    private String purchaseOrderName;

    /**
     * 需方-人员主协议编码
     */
    private String plaAgreementCode;


    /**
     * 需方-分公司-单位编码
     */
    private Long purchaseNo;
    /**
     * 合同id
     */
    private Long contractId;

    /**
     * 计划付款天数
     */
    private Integer paymentDays;
    /**
     * 计划付款天数开始
     */
    private Integer paymentDaysStart;
    /**
     * 计划付款天数结束
     */
    private Integer paymentDaysEnd;
    /**
     * 逾期违约金
     */
    private BigDecimal overduePenalty;
    /**
     * 逾期天数
     */
    private Integer overdueDays;
    /**
     * 逾期天数开始
     */
    private Integer overdueDaysStart;
    /**
     * 逾期天数结束
     */
    private Integer overdueDaysEnd;
    /**
     * 审批状态
     */
    private Integer approveStatus;
    /**
     * 审批结果
     */
    private Integer approveResult;
    /**
     * 审批人Id
     */
    private String approveUserId;
    /**
     * 审批人姓名
     */
    private String approveUserName;
    /**
     * 审批时间
     */
    private Date approveTime;
    /** 审批时间开始 */
    private Date approveTimeStart;

    /** 审批时间结束 */
    private Date approveTimeEnd;

    /** 需方-分公司-单位名称 */
    private String purchaseName;

    /** 类型 1：货款应付 2 运费应付*/
    private Integer payableType;
    /** 需方申请单编码 */
    private String applyNo;
    /** 订单金额 */
    private BigDecimal orderAmt;
    /** 营改增标识 */
    private Integer busiModel;
    /** 发货单号 */
    private String sendGoodsNo;
    /** 发货单号列表 */
    private List<String> sendGoodsNos;
    /** 采购员id */
    private String purchaserId;
    /** 付款业务类型 */
    private String payBusiType;
    /** 账期类型 */
    private String paymentType;
    /** 备注 */
    private String remark;
    /** 是否异常支付 */
    private Integer isExceptionPay;
    /** 供应商编码列表 */
    private String supplierNoList;
    /** 供应商名称 */
    private String supplierName;
    /** 外部订单编号 */
    private String  extOrderId;
    /** 逾期人id */
    private Long   overduePersonId;
    /** 逾期人姓名 */
    private String overduePersonName;
    /** 逾期时间 */
    private Date overdueTime;
    /** 逾期时间开始 */
    private Date overdueTimeStart;
    /** 逾期时间结束 */
    private Date overdueTimeEnd;
    //作废原因
    private String cancelReason;
    /** 排序条件 */
    private String orderBy;
    /** 下游订单申请单号*/
    private  String orderApplyNo;

    /** 库存退款明细支付金额 */
    private BigDecimal refundAmt;

    /** 外部应付编号 */
    private String outPayableSn;
    /** 支付渠道 */
    private String payChannel;

    /** 支付方式 */
    private String payMethod;

    /** 支付编号 */
    private String payNo;

    /** 已付合计金额 */
    private BigDecimal paidAmtSum;

    /** 查询条件 申请状态 0申请中，1申请成功，2审核中，3审核通过，4审核驳回 */
    private String applyStatus;

    /** 延期天数 */
    private Integer delayDays;

    /** 子单号 */
    private String  childPurchaseOrderCode;

    private Integer effectiveStatus;

    private String mobile;

    private Long payOrgId;

    private String payno;

    private Long recOrgId;

    private BigDecimal adjustedAmt;

    private BigDecimal bondAmt;

    private Long memberId;

    private String memberName;

    private String noticeApplyNo;

    private String outPurchaseOrderNo;

    private String remarks;

    /**
     * payNo and payno differ only in case, so Lombok would generate only one of the two getter
     * pairs; both are written out here.
     */
    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getPayno() {
        return payno;
    }

    public void setPayno(String payno) {
        this.payno = payno;
    }
}

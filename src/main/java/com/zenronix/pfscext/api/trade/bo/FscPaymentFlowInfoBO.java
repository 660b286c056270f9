/*
 * Carries one payment flow record as a mutable, serializable bean of 65 nullable fields, each read
 * and written only through its own getter and setter. No method validates, converts or derives a
 * value: setters store exactly what they are given and getters hand back the same reference.
 * equals, hashCode and toString all read state through the getters and walk the fields in
 * declaration order, covering every field. Because equality covers every field, any setter call
 * can change whether two instances match and what hash a set or map sees.
 */
package com.zenronix.pfscext.api.trade.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付信息
 */
public class FscPaymentFlowInfoBO implements Serializable {

    /**
     * Fixed stream version for Java serialization. Instances written earlier stay readable after
     * compatible edits such as adding a field, but a new value here makes the runtime reject older
     * streams with InvalidClassException. Every field type used here (Long, Integer, String,
     * BigDecimal, Date) is itself serializable, so the whole bean serializes with default handling
     * and no custom hooks.
     */
    private static final long serialVersionUID = -6584283111447655659L;
    //主键ID
    private Long seq;
    //外部业务订单号
    private String outOrderId;
    //原外部业务订单号
    private String returnOutOrderId;
    //支付流水ID
    private String paymentFlowId;
    //商户号
    private Long merchantId;
    //商户机构编号
    private Long orgId;
    //支付金额
    private BigDecimal orderAmt;
    //订单描述
    private String orderDesc;
    //支付渠道
    private String payChannel;
    //支付渠道中文描述
    private String payChannelStr;
    //支付方式
    private String payType;
    //支付方式中文描述
    private String payTypeStr;
    //前台跳转
    private String webUrl;
    //后台跳转URL
    private String asynUrl;
    //客户端IP
    private String clientIp;
    //订单备注
    private String orderRemark;
    //创建用户ID
    private Long createUserId;
    //创建用户名称
    private String createUserName;
    //业务请求数据
    private String busiReqData;
    //支付订单号
    private String payOrderId;
    //银行中间页跳转URL
    private String bankUrl;
    //银行通道交易流水号
    private String bankFlowId;
    //支付完成时间
    private Date payTime;
    //创建时间
    private Date createTime;
    //扩展字段
    private String extJson;
    //网关消息标识
    private String flowFlag;
    //网关消息标识中文
    private String flowFlagStr;
    //流水状态
    private String paymentStatus;
    //最终结果JSON字符串
    private String resultJson;
    //付款机构编号
    private Long payOrgNo;
    //付款账号
    private String payAcctNo;
    //付款账号名称
    private String payAcctName;
    //收款账号
    private String recAcctNo;
    //收款账号名称
    private String recAcctName;
    //收款机构编号
    private Long recOrgNo;
    //业务编码
    private String busiCode;
    //网关流水类型：1：支付流水，2：退款流水
    private Integer flowType;
    //流水类型中文
    private String flowTypeStr;
    //父订单编号
    private String orderCode;
    //子订单编号
    private String childOrderCode;
    //付款方式备注
    private String payAttche;
    //收款方名称
    private String recName;
    //付款方名称
    private String payName;
    //线下付款跳转URL
    private String offlineWebUrl;
    //申请单号
    private String applyNo;
    //清单号
    private String notificationNo;
    //垫资申请单号
    private String payApplyNo;
    //采购单位ID
    private Long ordOrgId;
    //采购公司ID
    private Long ordCompanyId;
    //采购用户ID
    private String ordPurchaserId;
    //验收单ID
    private Long inspectionId;
    //验收单编号
    private String inspectionCode;
    //订单ID 例如：需求计划单ID
    private Long orderId;
    //活动ID
    private Long activityId;
    //活动标识
    private String activityNo;
    //活动描述
    private String activityName;
    //帐单系统回调地址
    private String billSysUrl;
    //订单退款状态中文
    private String refundStatusStr;
    //采购订单id
    private Long purchaseOrderId;
    //原生订单申请单号
    private String orderApplyNo;
    //生成的申请单号+清单号：用逗号分隔,
    private String exportApplyAndNotiNo;
    //生成的父订单号：用逗号分隔,
    private String exportOrderCode;
    //生成的子订单号：用逗号分隔,
    private String exportChildOrderCode;
    //是否展示支付详情按钮(0:否,1:是)
    private String payDetailFlag;
    //跳转支付详情URL
    private String payDetailUrl;

    /**
     * Getters do no work beyond returning the field, null included. They matter more than they
     * look: equals, hashCode and toString call them instead of reading the fields, so a subclass
     * that overrides one also changes equality, hashing and the printed text.
     */
    public Long getSeq() {
        return seq;
    }

    /**
     * Compared later with String.equals, so two IDs that differ only in letter case or surrounding
     * spaces count as different.
     */
    public String getOutOrderId() {
        return outOrderId;
    }

    /**
     * Held apart from outOrderId with nothing linking the two; setting one never touches the
     * other.
     */
    public String getReturnOutOrderId() {
        return returnOutOrderId;
    }

    public String getPaymentFlowId() {
        return paymentFlowId;
    }

    /**
     * A boxed Long that may be null. Comparing two results with == tests object identity, which
     * only matches reliably inside the small cached range, so value checks need equals, as this
     * class's own equals uses.
     */
    public Long getMerchantId() {
        return merchantId;
    }

    public Long getOrgId() {
        return orgId;
    }

    /**
     * Returns the BigDecimal as stored. Nothing rounds it or fixes a scale, so whatever scale the
     * caller set is what equals and hashCode later see: an amount of 1.0 and one of 1.00 make two
     * otherwise identical beans unequal.
     */
    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getPayChannel() {
        return payChannel;
    }

    /**
     * Stored apart from payChannel with no link between them; setting the code never fills in this
     * text, so the pair only agree when callers set both. The same holds for payTypeStr,
     * flowFlagStr and flowTypeStr beside their codes.
     */
    public String getPayChannelStr() {
        return payChannelStr;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Both URL fields are plain text: nothing parses or checks the format, so any string,
     * including an empty one, is handed back unchanged.
     */
    public String getAsynUrl() {
        return asynUrl;
    }

    /**
     * Kept as text with no format check, so any address notation the caller supplies, or none, is
     * returned as set.
     */
    public String getClientIp() {
        return clientIp;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * Returned exactly as set; nothing here parses the content, so malformed data only surfaces
     * where a caller reads it.
     */
    public String getBusiReqData() {
        return busiReqData;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public String getBankFlowId() {
        return bankFlowId;
    }

    /**
     * Returns the very Date object held, not a copy. A caller that calls setTime on the result
     * changes this bean, its hashCode and its equality with other beans.
     */
    public Date getPayTime() {
        return payTime;
    }

    /**
     * Same sharing as payTime: the stored Date is handed out directly, and null means it was never
     * set.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Returned verbatim; any parsing and its failures happen at the caller, not here.
     */
    public String getExtJson() {
        return extJson;
    }

    public String getFlowFlag() {
        return flowFlag;
    }

    public String getFlowFlagStr() {
        return flowFlagStr;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Like extJson, the text comes back as set; this bean never reads or rewrites it.
     */
    public String getResultJson() {
        return resultJson;
    }

    /**
     * Organisation numbers are Long while the account numbers beside them are String, so leading
     * zeros survive only in the account fields.
     */
    public Long getPayOrgNo() {
        return payOrgNo;
    }

    public String getPayAcctNo() {
        return payAcctNo;
    }

    public String getPayAcctName() {
        return payAcctName;
    }

    public String getRecAcctNo() {
        return recAcctNo;
    }

    public String getRecAcctName() {
        return recAcctName;
    }

    public Long getRecOrgNo() {
        return recOrgNo;
    }

    public String getBusiCode() {
        return busiCode;
    }

    /**
     * Returns the boxed Integer, which may be null; unboxing it into an int at a call site throws
     * NullPointerException when no value was set.
     */
    public Integer getFlowType() {
        return flowType;
    }

    public String getFlowTypeStr() {
        return flowTypeStr;
    }

    /**
     * The parent and child order codes are independent strings; nothing here checks that a child
     * code belongs to the parent.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public String getChildOrderCode() {
        return childOrderCode;
    }

    public String getPayAttche() {
        return payAttche;
    }

    public String getRecName() {
        return recName;
    }

    public String getPayName() {
        return payName;
    }

    public String getOfflineWebUrl() {
        return offlineWebUrl;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public String getPayApplyNo() {
        return payApplyNo;
    }

    public Long getOrdOrgId() {
        return ordOrgId;
    }

    public Long getOrdCompanyId() {
        return ordCompanyId;
    }

    /**
     * A String, while ordOrgId and ordCompanyId are Long, so numeric-looking values here compare
     * as text: "7" and "07" are different IDs.
     */
    public String getOrdPurchaserId() {
        return ordPurchaserId;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public String getInspectionCode() {
        return inspectionCode;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getBillSysUrl() {
        return billSysUrl;
    }

    public String getRefundStatusStr() {
        return refundStatusStr;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getOrderApplyNo() {
        return orderApplyNo;
    }

    /**
     * Returned as one string; no splitting happens here, so callers needing the individual numbers
     * split it themselves.
     */
    public String getExportApplyAndNotiNo() {
        return exportApplyAndNotiNo;
    }

    public String getExportOrderCode() {
        return exportOrderCode;
    }

    public String getExportChildOrderCode() {
        return exportChildOrderCode;
    }

    /**
     * Returned as a String, so callers compare text; nothing restricts it to the two values listed
     * on the field, and null is possible.
     */
    public String getPayDetailFlag() {
        return payDetailFlag;
    }

    public String getPayDetailUrl() {
        return payDetailUrl;
    }

    /**
     * Setters store the argument as given with no validation, null included, and return void, so
     * calls cannot be chained. Each call can change hashCode, so a bean already held in a HashSet
     * or used as a HashMap key must not be changed through any setter while there, or later
     * lookups will miss it.
     */
    public void setSeq(final Long seq) {
        this.seq = seq;
    }

    /**
     * No trimming or case folding: a value with a stray space is kept and will not equal the same
     * ID without it.
     */
    public void setOutOrderId(final String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setReturnOutOrderId(final String returnOutOrderId) {
        this.returnOutOrderId = returnOutOrderId;
    }

    public void setPaymentFlowId(final String paymentFlowId) {
        this.paymentFlowId = paymentFlowId;
    }

    public void setMerchantId(final Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrgId(final Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Keeps the caller's BigDecimal without rounding; zero, negative values and any scale are
     * accepted. BigDecimal is immutable, so sharing the reference cannot cause later changes
     * behind this bean's back.
     */
    public void setOrderAmt(final BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setOrderDesc(final String orderDesc) {
        this.orderDesc = orderDesc;
    }

    /**
     * The matching description in payChannelStr is left as it was; set both if both are read.
     */
    public void setPayChannel(final String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayChannelStr(final String payChannelStr) {
        this.payChannelStr = payChannelStr;
    }

    public void setPayType(final String payType) {
        this.payType = payType;
    }

    public void setPayTypeStr(final String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public void setWebUrl(final String webUrl) {
        this.webUrl = webUrl;
    }

    public void setAsynUrl(final String asynUrl) {
        this.asynUrl = asynUrl;
    }

    public void setClientIp(final String clientIp) {
        this.clientIp = clientIp;
    }

    public void setOrderRemark(final String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setCreateUserId(final Long createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(final String createUserName) {
        this.createUserName = createUserName;
    }

    public void setBusiReqData(final String busiReqData) {
        this.busiReqData = busiReqData;
    }

    public void setPayOrderId(final String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setBankUrl(final String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public void setBankFlowId(final String bankFlowId) {
        this.bankFlowId = bankFlowId;
    }

    /**
     * Stores the caller's Date reference itself. Changing that Date afterwards changes this bean
     * too, including its hash and its equality with others.
     */
    public void setPayTime(final Date payTime) {
        this.payTime = payTime;
    }

    /**
     * Same reference sharing as setPayTime; passing null leaves the field null, and nothing here
     * fills in the current time.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setExtJson(final String extJson) {
        this.extJson = extJson;
    }

    public void setFlowFlag(final String flowFlag) {
        this.flowFlag = flowFlag;
    }

    public void setFlowFlagStr(final String flowFlagStr) {
        this.flowFlagStr = flowFlagStr;
    }

    public void setPaymentStatus(final String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setResultJson(final String resultJson) {
        this.resultJson = resultJson;
    }

    public void setPayOrgNo(final Long payOrgNo) {
        this.payOrgNo = payOrgNo;
    }

    public void setPayAcctNo(final String payAcctNo) {
        this.payAcctNo = payAcctNo;
    }

    public void setPayAcctName(final String payAcctName) {
        this.payAcctName = payAcctName;
    }

    public void setRecAcctNo(final String recAcctNo) {
        this.recAcctNo = recAcctNo;
    }

    public void setRecAcctName(final String recAcctName) {
        this.recAcctName = recAcctName;
    }

    public void setRecOrgNo(final Long recOrgNo) {
        this.recOrgNo = recOrgNo;
    }

    public void setBusiCode(final String busiCode) {
        this.busiCode = busiCode;
    }

    /**
     * Any Integer, null included, is accepted; nothing checks it against the values noted on the
     * field, and flowTypeStr is not updated to match.
     */
    public void setFlowType(final Integer flowType) {
        this.flowType = flowType;
    }

    public void setFlowTypeStr(final String flowTypeStr) {
        this.flowTypeStr = flowTypeStr;
    }

    public void setOrderCode(final String orderCode) {
        this.orderCode = orderCode;
    }

    public void setChildOrderCode(final String childOrderCode) {
        this.childOrderCode = childOrderCode;
    }

    public void setPayAttche(final String payAttche) {
        this.payAttche = payAttche;
    }

    public void setRecName(final String recName) {
        this.recName = recName;
    }

    public void setPayName(final String payName) {
        this.payName = payName;
    }

    public void setOfflineWebUrl(final String offlineWebUrl) {
        this.offlineWebUrl = offlineWebUrl;
    }

    public void setApplyNo(final String applyNo) {
        this.applyNo = applyNo;
    }

    public void setNotificationNo(final String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public void setPayApplyNo(final String payApplyNo) {
        this.payApplyNo = payApplyNo;
    }

    public void setOrdOrgId(final Long ordOrgId) {
        this.ordOrgId = ordOrgId;
    }

    public void setOrdCompanyId(final Long ordCompanyId) {
        this.ordCompanyId = ordCompanyId;
    }

    /**
     * Taken as text, so the caller's exact formatting is what equals and hashCode see.
     */
    public void setOrdPurchaserId(final String ordPurchaserId) {
        this.ordPurchaserId = ordPurchaserId;
    }

    public void setInspectionId(final Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setInspectionCode(final String inspectionCode) {
        this.inspectionCode = inspectionCode;
    }

    public void setOrderId(final Long orderId) {
        this.orderId = orderId;
    }

    public void setActivityId(final Long activityId) {
        this.activityId = activityId;
    }

    public void setActivityNo(final String activityNo) {
        this.activityNo = activityNo;
    }

    public void setActivityName(final String activityName) {
        this.activityName = activityName;
    }

    public void setBillSysUrl(final String billSysUrl) {
        this.billSysUrl = billSysUrl;
    }

    public void setRefundStatusStr(final String refundStatusStr) {
        this.refundStatusStr = refundStatusStr;
    }

    public void setPurchaseOrderId(final Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setOrderApplyNo(final String orderApplyNo) {
        this.orderApplyNo = orderApplyNo;
    }

    /**
     * Stored verbatim; the separator convention is not enforced, so a malformed list is kept as
     * is.
     */
    public void setExportApplyAndNotiNo(final String exportApplyAndNotiNo) {
        this.exportApplyAndNotiNo = exportApplyAndNotiNo;
    }

    public void setExportOrderCode(final String exportOrderCode) {
        this.exportOrderCode = exportOrderCode;
    }

    public void setExportChildOrderCode(final String exportChildOrderCode) {
        this.exportChildOrderCode = exportChildOrderCode;
    }

    /**
     * Any string is accepted, so a value outside the two documented flags is kept and compared
     * like any other.
     */
    public void setPayDetailFlag(final String payDetailFlag) {
        this.payDetailFlag = payDetailFlag;
    }

    /**
     * Independent of payDetailFlag: setting the URL does not turn the flag on, and clearing the
     * flag does not drop the URL.
     */
    public void setPayDetailUrl(final String payDetailUrl) {
        this.payDetailUrl = payDetailUrl;
    }

    /**
     * Value equality over every field: two beans are equal only when each pair of field values is
     * equal or both are null.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is always equal to itself, which skips all the comparisons below.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException; it also admits subclasses, which the canEqual check then narrows.
        if (!(o instanceof FscPaymentFlowInfoBO)) {
            return false;
        }
        FscPaymentFlowInfoBO other = (FscPaymentFlowInfoBO) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to require its own type will refuse a plain FscPaymentFlowInfoBO, and since a.equals(b)
        // and b.equals(a) both reach this check, the answer stays symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each field uses the same null-safe test: null matches only null, otherwise the left
        // value's equals decides. The method returns at the first difference, so field order
        // affects only how soon a mismatch is found, not the result.
        Object this$seq = getSeq();
        Object other$seq = other.getSeq();
        if (this$seq == null ? other$seq != null : !this$seq.equals(other$seq)) {
            return false;
        }
        Object this$outOrderId = getOutOrderId();
        Object other$outOrderId = other.getOutOrderId();
        // String comparison is exact, character for character, with no trimming or case folding.
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId)) {
            return false;
        }
        Object this$returnOutOrderId = getReturnOutOrderId();
        Object other$returnOutOrderId = other.getReturnOutOrderId();
        if (this$returnOutOrderId == null ? other$returnOutOrderId != null
                : !this$returnOutOrderId.equals(other$returnOutOrderId)) {
            return false;
        }
        Object this$paymentFlowId = getPaymentFlowId();
        Object other$paymentFlowId = other.getPaymentFlowId();
        if (this$paymentFlowId == null ? other$paymentFlowId != null : !this$paymentFlowId.equals(other$paymentFlowId)) {
            return false;
        }
        Object this$merchantId = getMerchantId();
        Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId)) {
            return false;
        }
        Object this$orgId = getOrgId();
        Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) {
            return false;
        }
        // BigDecimal.equals compares value and scale: amounts of 10.5 (scale 1) and 10.50 (scale
        // 2) make the beans unequal, even though compareTo would call them the same number.
        Object this$orderAmt = getOrderAmt();
        Object other$orderAmt = other.getOrderAmt();
        if (this$orderAmt == null ? other$orderAmt != null : !this$orderAmt.equals(other$orderAmt)) {
            return false;
        }
        Object this$orderDesc = getOrderDesc();
        Object other$orderDesc = other.getOrderDesc();
        if (this$orderDesc == null ? other$orderDesc != null : !this$orderDesc.equals(other$orderDesc)) {
            return false;
        }
        Object this$payChannel = getPayChannel();
        Object other$payChannel = other.getPayChannel();
        // Codes compare as exact text, so a code and its description field can match on one bean
        // and differ on the other without affecting each other's check.
        if (this$payChannel == null ? other$payChannel != null : !this$payChannel.equals(other$payChannel)) {
            return false;
        }
        Object this$payChannelStr = getPayChannelStr();
        Object other$payChannelStr = other.getPayChannelStr();
        if (this$payChannelStr == null ? other$payChannelStr != null : !this$payChannelStr.equals(other$payChannelStr)) {
            return false;
        }
        Object this$payType = getPayType();
        Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) {
            return false;
        }
        Object this$payTypeStr = getPayTypeStr();
        Object other$payTypeStr = other.getPayTypeStr();
        if (this$payTypeStr == null ? other$payTypeStr != null : !this$payTypeStr.equals(other$payTypeStr)) {
            return false;
        }
        Object this$webUrl = getWebUrl();
        Object other$webUrl = other.getWebUrl();
        if (this$webUrl == null ? other$webUrl != null : !this$webUrl.equals(other$webUrl)) {
            return false;
        }
        Object this$asynUrl = getAsynUrl();
        Object other$asynUrl = other.getAsynUrl();
        if (this$asynUrl == null ? other$asynUrl != null : !this$asynUrl.equals(other$asynUrl)) {
            return false;
        }
        Object this$clientIp = getClientIp();
        Object other$clientIp = other.getClientIp();
        if (this$clientIp == null ? other$clientIp != null : !this$clientIp.equals(other$clientIp)) {
            return false;
        }
        Object this$orderRemark = getOrderRemark();
        Object other$orderRemark = other.getOrderRemark();
        if (this$orderRemark == null ? other$orderRemark != null : !this$orderRemark.equals(other$orderRemark)) {
            return false;
        }
        Object this$createUserId = getCreateUserId();
        Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId)) {
            return false;
        }
        Object this$createUserName = getCreateUserName();
        Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null
                : !this$createUserName.equals(other$createUserName)) {
            return false;
        }
        Object this$busiReqData = getBusiReqData();
        Object other$busiReqData = other.getBusiReqData();
        if (this$busiReqData == null ? other$busiReqData != null : !this$busiReqData.equals(other$busiReqData)) {
            return false;
        }
        Object this$payOrderId = getPayOrderId();
        Object other$payOrderId = other.getPayOrderId();
        if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId)) {
            return false;
        }
        Object this$bankUrl = getBankUrl();
        Object other$bankUrl = other.getBankUrl();
        if (this$bankUrl == null ? other$bankUrl != null : !this$bankUrl.equals(other$bankUrl)) {
            return false;
        }
        Object this$bankFlowId = getBankFlowId();
        Object other$bankFlowId = other.getBankFlowId();
        if (this$bankFlowId == null ? other$bankFlowId != null : !this$bankFlowId.equals(other$bankFlowId)) {
            return false;
        }
        // Date.equals compares the millisecond instants from getTime, so two distinct Date objects
        // for the same moment match.
        Object this$payTime = getPayTime();
        Object other$payTime = other.getPayTime();
        if (this$payTime == null ? other$payTime != null : !this$payTime.equals(other$payTime)) {
            return false;
        }
        Object this$createTime = getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        Object this$extJson = getExtJson();
        Object other$extJson = other.getExtJson();
        if (this$extJson == null ? other$extJson != null : !this$extJson.equals(other$extJson)) {
            return false;
        }
        Object this$flowFlag = getFlowFlag();
        Object other$flowFlag = other.getFlowFlag();
        if (this$flowFlag == null ? other$flowFlag != null : !this$flowFlag.equals(other$flowFlag)) {
            return false;
        }
        Object this$flowFlagStr = getFlowFlagStr();
        Object other$flowFlagStr = other.getFlowFlagStr();
        if (this$flowFlagStr == null ? other$flowFlagStr != null : !this$flowFlagStr.equals(other$flowFlagStr)) {
            return false;
        }
        Object this$paymentStatus = getPaymentStatus();
        Object other$paymentStatus = other.getPaymentStatus();
        if (this$paymentStatus == null ? other$paymentStatus != null : !this$paymentStatus.equals(other$paymentStatus)) {
            return false;
        }
        Object this$resultJson = getResultJson();
        Object other$resultJson = other.getResultJson();
        if (this$resultJson == null ? other$resultJson != null : !this$resultJson.equals(other$resultJson)) {
            return false;
        }
        Object this$payOrgNo = getPayOrgNo();
        Object other$payOrgNo = other.getPayOrgNo();
        if (this$payOrgNo == null ? other$payOrgNo != null : !this$payOrgNo.equals(other$payOrgNo)) {
            return false;
        }
        Object this$payAcctNo = getPayAcctNo();
        Object other$payAcctNo = other.getPayAcctNo();
        if (this$payAcctNo == null ? other$payAcctNo != null : !this$payAcctNo.equals(other$payAcctNo)) {
            return false;
        }
        Object this$payAcctName = getPayAcctName();
        Object other$payAcctName = other.getPayAcctName();
        if (this$payAcctName == null ? other$payAcctName != null : !this$payAcctName.equals(other$payAcctName)) {
            return false;
        }
        Object this$recAcctNo = getRecAcctNo();
        Object other$recAcctNo = other.getRecAcctNo();
        if (this$recAcctNo == null ? other$recAcctNo != null : !this$recAcctNo.equals(other$recAcctNo)) {
            return false;
        }
        Object this$recAcctName = getRecAcctName();
        Object other$recAcctName = other.getRecAcctName();
        if (this$recAcctName == null ? other$recAcctName != null : !this$recAcctName.equals(other$recAcctName)) {
            return false;
        }
        Object this$recOrgNo = getRecOrgNo();
        Object other$recOrgNo = other.getRecOrgNo();
        if (this$recOrgNo == null ? other$recOrgNo != null : !this$recOrgNo.equals(other$recOrgNo)) {
            return false;
        }
        Object this$busiCode = getBusiCode();
        Object other$busiCode = other.getBusiCode();
        if (this$busiCode == null ? other$busiCode != null : !this$busiCode.equals(other$busiCode)) {
            return false;
        }
        // Integer.equals compares values, so two boxed 2s match even when they are distinct
        // objects, unlike a == test.
        Object this$flowType = getFlowType();
        Object other$flowType = other.getFlowType();
        if (this$flowType == null ? other$flowType != null : !this$flowType.equals(other$flowType)) {
            return false;
        }
        Object this$flowTypeStr = getFlowTypeStr();
        Object other$flowTypeStr = other.getFlowTypeStr();
        if (this$flowTypeStr == null ? other$flowTypeStr != null : !this$flowTypeStr.equals(other$flowTypeStr)) {
            return false;
        }
        Object this$orderCode = getOrderCode();
        Object other$orderCode = other.getOrderCode();
        if (this$orderCode == null ? other$orderCode != null : !this$orderCode.equals(other$orderCode)) {
            return false;
        }
        Object this$childOrderCode = getChildOrderCode();
        Object other$childOrderCode = other.getChildOrderCode();
        if (this$childOrderCode == null ? other$childOrderCode != null
                : !this$childOrderCode.equals(other$childOrderCode)) {
            return false;
        }
        Object this$payAttche = getPayAttche();
        Object other$payAttche = other.getPayAttche();
        if (this$payAttche == null ? other$payAttche != null : !this$payAttche.equals(other$payAttche)) {
            return false;
        }
        Object this$recName = getRecName();
        Object other$recName = other.getRecName();
        if (this$recName == null ? other$recName != null : !this$recName.equals(other$recName)) {
            return false;
        }
        Object this$payName = getPayName();
        Object other$payName = other.getPayName();
        if (this$payName == null ? other$payName != null : !this$payName.equals(other$payName)) {
            return false;
        }
        Object this$offlineWebUrl = getOfflineWebUrl();
        Object other$offlineWebUrl = other.getOfflineWebUrl();
        if (this$offlineWebUrl == null ? other$offlineWebUrl != null : !this$offlineWebUrl.equals(other$offlineWebUrl)) {
            return false;
        }
        Object this$applyNo = getApplyNo();
        Object other$applyNo = other.getApplyNo();
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) {
            return false;
        }
        Object this$notificationNo = getNotificationNo();
        Object other$notificationNo = other.getNotificationNo();
        if (this$notificationNo == null ? other$notificationNo != null
                : !this$notificationNo.equals(other$notificationNo)) {
            return false;
        }
        Object this$payApplyNo = getPayApplyNo();
        Object other$payApplyNo = other.getPayApplyNo();
        if (this$payApplyNo == null ? other$payApplyNo != null : !this$payApplyNo.equals(other$payApplyNo)) {
            return false;
        }
        Object this$ordOrgId = getOrdOrgId();
        Object other$ordOrgId = other.getOrdOrgId();
        if (this$ordOrgId == null ? other$ordOrgId != null : !this$ordOrgId.equals(other$ordOrgId)) {
            return false;
        }
        Object this$ordCompanyId = getOrdCompanyId();
        Object other$ordCompanyId = other.getOrdCompanyId();
        if (this$ordCompanyId == null ? other$ordCompanyId != null : !this$ordCompanyId.equals(other$ordCompanyId)) {
            return false;
        }
        // Compared as strings, so leading zeros or spaces in this ID make two beans unequal.
        Object this$ordPurchaserId = getOrdPurchaserId();
        Object other$ordPurchaserId = other.getOrdPurchaserId();
        if (this$ordPurchaserId == null ? other$ordPurchaserId != null
                : !this$ordPurchaserId.equals(other$ordPurchaserId)) {
            return false;
        }
        Object this$inspectionId = getInspectionId();
        Object other$inspectionId = other.getInspectionId();
        if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId)) {
            return false;
        }
        Object this$inspectionCode = getInspectionCode();
        Object other$inspectionCode = other.getInspectionCode();
        if (this$inspectionCode == null ? other$inspectionCode != null
                : !this$inspectionCode.equals(other$inspectionCode)) {
            return false;
        }
        Object this$orderId = getOrderId();
        Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) {
            return false;
        }
        Object this$activityId = getActivityId();
        Object other$activityId = other.getActivityId();
        if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId)) {
            return false;
        }
        Object this$activityNo = getActivityNo();
        Object other$activityNo = other.getActivityNo();
        if (this$activityNo == null ? other$activityNo != null : !this$activityNo.equals(other$activityNo)) {
            return false;
        }
        Object this$activityName = getActivityName();
        Object other$activityName = other.getActivityName();
        if (this$activityName == null ? other$activityName != null : !this$activityName.equals(other$activityName)) {
            return false;
        }
        Object this$billSysUrl = getBillSysUrl();
        Object other$billSysUrl = other.getBillSysUrl();
        if (this$billSysUrl == null ? other$billSysUrl != null : !this$billSysUrl.equals(other$billSysUrl)) {
            return false;
        }
        Object this$refundStatusStr = getRefundStatusStr();
        Object other$refundStatusStr = other.getRefundStatusStr();
        if (this$refundStatusStr == null ? other$refundStatusStr != null
                : !this$refundStatusStr.equals(other$refundStatusStr)) {
            return false;
        }
        Object this$purchaseOrderId = getPurchaseOrderId();
        Object other$purchaseOrderId = other.getPurchaseOrderId();
        if (this$purchaseOrderId == null ? other$purchaseOrderId != null
                : !this$purchaseOrderId.equals(other$purchaseOrderId)) {
            return false;
        }
        Object this$orderApplyNo = getOrderApplyNo();
        Object other$orderApplyNo = other.getOrderApplyNo();
        if (this$orderApplyNo == null ? other$orderApplyNo != null : !this$orderApplyNo.equals(other$orderApplyNo)) {
            return false;
        }
        Object this$exportApplyAndNotiNo = getExportApplyAndNotiNo();
        Object other$exportApplyAndNotiNo = other.getExportApplyAndNotiNo();
        if (this$exportApplyAndNotiNo == null ? other$exportApplyAndNotiNo != null
                : !this$exportApplyAndNotiNo.equals(other$exportApplyAndNotiNo)) {
            return false;
        }
        Object this$exportOrderCode = getExportOrderCode();
        Object other$exportOrderCode = other.getExportOrderCode();
        if (this$exportOrderCode == null ? other$exportOrderCode != null
                : !this$exportOrderCode.equals(other$exportOrderCode)) {
            return false;
        }
        Object this$exportChildOrderCode = getExportChildOrderCode();
        Object other$exportChildOrderCode = other.getExportChildOrderCode();
        if (this$exportChildOrderCode == null ? other$exportChildOrderCode != null
                : !this$exportChildOrderCode.equals(other$exportChildOrderCode)) {
            return false;
        }
        Object this$payDetailFlag = getPayDetailFlag();
        Object other$payDetailFlag = other.getPayDetailFlag();
        // The flag is compared as text, so its values must match character for character.
        if (this$payDetailFlag == null ? other$payDetailFlag != null : !this$payDetailFlag.equals(other$payDetailFlag)) {
            return false;
        }
        Object this$payDetailUrl = getPayDetailUrl();
        Object other$payDetailUrl = other.getPayDetailUrl();
        if (this$payDetailUrl == null ? other$payDetailUrl != null : !this$payDetailUrl.equals(other$payDetailUrl)) {
            return false;
        }
        // Reached only after every field check has passed, meaning the two beans hold equal values
        // in each field.
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass. A subclass that adds its own
     * fields needs to override it, so that comparisons mixing it with this base class return false
     * in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscPaymentFlowInfoBO;
    }

    /**
     * Folds every field into one int, over the same fields and in the same order as equals, so
     * equal beans always produce equal hashes; unequal beans can still collide.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 before adding the next field's hash, so
        // swapping two fields' values changes the result.
        int PRIME = 59;
        // Starts at 1 so the first field's contribution is scaled, not lost. With all fields null:
        // after seq the value is 1*59+43 = 102, after outOrderId 102*59+43 = 6061, and so on; int
        // overflow wraps around, which Java defines and which does no harm to hashing.
        int result = 1;
        Object $seq = getSeq();
        // A null field adds the fixed 43 instead of calling hashCode. With seq = 1L, Long.hashCode
        // gives 1 and the value becomes 1*59+1 = 60.
        result = result * PRIME + ($seq == null ? 43 : $seq.hashCode());
        Object $outOrderId = getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        Object $returnOutOrderId = getReturnOutOrderId();
        result = result * PRIME + ($returnOutOrderId == null ? 43 : $returnOutOrderId.hashCode());
        Object $paymentFlowId = getPaymentFlowId();
        result = result * PRIME + ($paymentFlowId == null ? 43 : $paymentFlowId.hashCode());
        Object $merchantId = getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $orgId = getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        Object $orderAmt = getOrderAmt();
        // BigDecimal.hashCode also depends on scale, in line with its equals: 10.5 and 10.50 hash
        // differently just as they compare unequal.
        result = result * PRIME + ($orderAmt == null ? 43 : $orderAmt.hashCode());
        Object $orderDesc = getOrderDesc();
        result = result * PRIME + ($orderDesc == null ? 43 : $orderDesc.hashCode());
        Object $payChannel = getPayChannel();
        result = result * PRIME + ($payChannel == null ? 43 : $payChannel.hashCode());
        Object $payChannelStr = getPayChannelStr();
        result = result * PRIME + ($payChannelStr == null ? 43 : $payChannelStr.hashCode());
        Object $payType = getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        Object $payTypeStr = getPayTypeStr();
        result = result * PRIME + ($payTypeStr == null ? 43 : $payTypeStr.hashCode());
        Object $webUrl = getWebUrl();
        result = result * PRIME + ($webUrl == null ? 43 : $webUrl.hashCode());
        Object $asynUrl = getAsynUrl();
        result = result * PRIME + ($asynUrl == null ? 43 : $asynUrl.hashCode());
        Object $clientIp = getClientIp();
        result = result * PRIME + ($clientIp == null ? 43 : $clientIp.hashCode());
        Object $orderRemark = getOrderRemark();
        result = result * PRIME + ($orderRemark == null ? 43 : $orderRemark.hashCode());
        Object $createUserId = getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        Object $createUserName = getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        Object $busiReqData = getBusiReqData();
        result = result * PRIME + ($busiReqData == null ? 43 : $busiReqData.hashCode());
        Object $payOrderId = getPayOrderId();
        result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        Object $bankUrl = getBankUrl();
        result = result * PRIME + ($bankUrl == null ? 43 : $bankUrl.hashCode());
        Object $bankFlowId = getBankFlowId();
        result = result * PRIME + ($bankFlowId == null ? 43 : $bankFlowId.hashCode());
        Object $payTime = getPayTime();
        // Date.hashCode is derived from the millisecond value, so mutating the stored Date through
        // its own setters shifts this result.
        result = result * PRIME + ($payTime == null ? 43 : $payTime.hashCode());
        Object $createTime = getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        Object $extJson = getExtJson();
        result = result * PRIME + ($extJson == null ? 43 : $extJson.hashCode());
        Object $flowFlag = getFlowFlag();
        result = result * PRIME + ($flowFlag == null ? 43 : $flowFlag.hashCode());
        Object $flowFlagStr = getFlowFlagStr();
        result = result * PRIME + ($flowFlagStr == null ? 43 : $flowFlagStr.hashCode());
        Object $paymentStatus = getPaymentStatus();
        result = result * PRIME + ($paymentStatus == null ? 43 : $paymentStatus.hashCode());
        Object $resultJson = getResultJson();
        result = result * PRIME + ($resultJson == null ? 43 : $resultJson.hashCode());
        Object $payOrgNo = getPayOrgNo();
        result = result * PRIME + ($payOrgNo == null ? 43 : $payOrgNo.hashCode());
        Object $payAcctNo = getPayAcctNo();
        result = result * PRIME + ($payAcctNo == null ? 43 : $payAcctNo.hashCode());
        Object $payAcctName = getPayAcctName();
        result = result * PRIME + ($payAcctName == null ? 43 : $payAcctName.hashCode());
        Object $recAcctNo = getRecAcctNo();
        result = result * PRIME + ($recAcctNo == null ? 43 : $recAcctNo.hashCode());
        Object $recAcctName = getRecAcctName();
        result = result * PRIME + ($recAcctName == null ? 43 : $recAcctName.hashCode());
        Object $recOrgNo = getRecOrgNo();
        result = result * PRIME + ($recOrgNo == null ? 43 : $recOrgNo.hashCode());
        Object $busiCode = getBusiCode();
        result = result * PRIME + ($busiCode == null ? 43 : $busiCode.hashCode());
        Object $flowType = getFlowType();
        // Integer.hashCode is the int value itself, so a flowType of 2 adds 2 at this step.
        result = result * PRIME + ($flowType == null ? 43 : $flowType.hashCode());
        Object $flowTypeStr = getFlowTypeStr();
        result = result * PRIME + ($flowTypeStr == null ? 43 : $flowTypeStr.hashCode());
        Object $orderCode = getOrderCode();
        result = result * PRIME + ($orderCode == null ? 43 : $orderCode.hashCode());
        Object $childOrderCode = getChildOrderCode();
        result = result * PRIME + ($childOrderCode == null ? 43 : $childOrderCode.hashCode());
        Object $payAttche = getPayAttche();
        result = result * PRIME + ($payAttche == null ? 43 : $payAttche.hashCode());
        Object $recName = getRecName();
        result = result * PRIME + ($recName == null ? 43 : $recName.hashCode());
        Object $payName = getPayName();
        result = result * PRIME + ($payName == null ? 43 : $payName.hashCode());
        Object $offlineWebUrl = getOfflineWebUrl();
        result = result * PRIME + ($offlineWebUrl == null ? 43 : $offlineWebUrl.hashCode());
        Object $applyNo = getApplyNo();
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        Object $notificationNo = getNotificationNo();
        result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
        Object $payApplyNo = getPayApplyNo();
        result = result * PRIME + ($payApplyNo == null ? 43 : $payApplyNo.hashCode());
        Object $ordOrgId = getOrdOrgId();
        result = result * PRIME + ($ordOrgId == null ? 43 : $ordOrgId.hashCode());
        Object $ordCompanyId = getOrdCompanyId();
        result = result * PRIME + ($ordCompanyId == null ? 43 : $ordCompanyId.hashCode());
        Object $ordPurchaserId = getOrdPurchaserId();
        // String.hashCode covers every character, so the text differences that break equality also
        // change the hash here.
        result = result * PRIME + ($ordPurchaserId == null ? 43 : $ordPurchaserId.hashCode());
        Object $inspectionId = getInspectionId();
        result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
        Object $inspectionCode = getInspectionCode();
        result = result * PRIME + ($inspectionCode == null ? 43 : $inspectionCode.hashCode());
        Object $orderId = getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        Object $activityId = getActivityId();
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        Object $activityNo = getActivityNo();
        result = result * PRIME + ($activityNo == null ? 43 : $activityNo.hashCode());
        Object $activityName = getActivityName();
        result = result * PRIME + ($activityName == null ? 43 : $activityName.hashCode());
        Object $billSysUrl = getBillSysUrl();
        result = result * PRIME + ($billSysUrl == null ? 43 : $billSysUrl.hashCode());
        Object $refundStatusStr = getRefundStatusStr();
        result = result * PRIME + ($refundStatusStr == null ? 43 : $refundStatusStr.hashCode());
        Object $purchaseOrderId = getPurchaseOrderId();
        result = result * PRIME + ($purchaseOrderId == null ? 43 : $purchaseOrderId.hashCode());
        Object $orderApplyNo = getOrderApplyNo();
        result = result * PRIME + ($orderApplyNo == null ? 43 : $orderApplyNo.hashCode());
        Object $exportApplyAndNotiNo = getExportApplyAndNotiNo();
        result = result * PRIME + ($exportApplyAndNotiNo == null ? 43 : $exportApplyAndNotiNo.hashCode());
        Object $exportOrderCode = getExportOrderCode();
        result = result * PRIME + ($exportOrderCode == null ? 43 : $exportOrderCode.hashCode());
        Object $exportChildOrderCode = getExportChildOrderCode();
        result = result * PRIME + ($exportChildOrderCode == null ? 43 : $exportChildOrderCode.hashCode());
        Object $payDetailFlag = getPayDetailFlag();
        result = result * PRIME + ($payDetailFlag == null ? 43 : $payDetailFlag.hashCode());
        Object $payDetailUrl = getPayDetailUrl();
        result = result * PRIME + ($payDetailUrl == null ? 43 : $payDetailUrl.hashCode());
        // Nothing is cached: each call walks every field again and reflects the bean's current
        // state.
        return result;
    }

    /**
     * Lists every field as name=value, in declaration order, inside FscPaymentFlowInfoBO(...);
     * string concatenation renders null fields as the text null rather than throwing.
     */
    @Override
    public String toString() {
        // Values appear verbatim, including account numbers and names, the client IP and the
        // request and result text, so whatever logs this string records them too. Date prints
        // through Date.toString in the JVM default time zone, and BigDecimal through its own
        // toString, which can use exponent notation for some values.
        return "FscPaymentFlowInfoBO(seq=" + getSeq() + ", outOrderId=" + getOutOrderId() + ", returnOutOrderId="
                + getReturnOutOrderId() + ", paymentFlowId=" + getPaymentFlowId() + ", merchantId=" + getMerchantId()
                + ", orgId=" + getOrgId() + ", orderAmt=" + getOrderAmt() + ", orderDesc=" + getOrderDesc()
                + ", payChannel=" + getPayChannel() + ", payChannelStr=" + getPayChannelStr() + ", payType="
                + getPayType() + ", payTypeStr=" + getPayTypeStr() + ", webUrl=" + getWebUrl() + ", asynUrl="
                + getAsynUrl() + ", clientIp=" + getClientIp() + ", orderRemark=" + getOrderRemark() + ", createUserId="
                + getCreateUserId() + ", createUserName=" + getCreateUserName() + ", busiReqData=" + getBusiReqData()
                + ", payOrderId=" + getPayOrderId() + ", bankUrl=" + getBankUrl() + ", bankFlowId=" + getBankFlowId()
                + ", payTime=" + getPayTime() + ", createTime=" + getCreateTime() + ", extJson=" + getExtJson()
                + ", flowFlag=" + getFlowFlag() + ", flowFlagStr=" + getFlowFlagStr() + ", paymentStatus="
                + getPaymentStatus() + ", resultJson=" + getResultJson() + ", payOrgNo=" + getPayOrgNo()
                + ", payAcctNo=" + getPayAcctNo() + ", payAcctName=" + getPayAcctName() + ", recAcctNo="
                + getRecAcctNo() + ", recAcctName=" + getRecAcctName() + ", recOrgNo=" + getRecOrgNo() + ", busiCode="
                + getBusiCode() + ", flowType=" + getFlowType() + ", flowTypeStr=" + getFlowTypeStr() + ", orderCode="
                + getOrderCode() + ", childOrderCode=" + getChildOrderCode() + ", payAttche=" + getPayAttche()
                + ", recName=" + getRecName() + ", payName=" + getPayName() + ", offlineWebUrl=" + getOfflineWebUrl()
                + ", applyNo=" + getApplyNo() + ", notificationNo=" + getNotificationNo() + ", payApplyNo="
                + getPayApplyNo() + ", ordOrgId=" + getOrdOrgId() + ", ordCompanyId=" + getOrdCompanyId()
                + ", ordPurchaserId=" + getOrdPurchaserId() + ", inspectionId=" + getInspectionId()
                + ", inspectionCode=" + getInspectionCode() + ", orderId=" + getOrderId() + ", activityId="
                + getActivityId() + ", activityNo=" + getActivityNo() + ", activityName=" + getActivityName()
                + ", billSysUrl=" + getBillSysUrl() + ", refundStatusStr=" + getRefundStatusStr() + ", purchaseOrderId="
                + getPurchaseOrderId() + ", orderApplyNo=" + getOrderApplyNo() + ", exportApplyAndNotiNo="
                + getExportApplyAndNotiNo() + ", exportOrderCode=" + getExportOrderCode() + ", exportChildOrderCode="
                + getExportChildOrderCode() + ", payDetailFlag=" + getPayDetailFlag() + ", payDetailUrl="
                + getPayDetailUrl() + ")";
    }
}

/*
 * Carries the request criteria for looking up payable entries as one flat set of nullable fields,
 * each with a plain getter and setter, on top of whatever PfscExtReqPageBaseBO supplies. Callers
 * set only the criteria they need and leave the rest null. Nothing here validates or links fields:
 * a range's start may exceed its end, and a single-value field and its list counterpart are stored
 * separately. equals, hashCode and toString each walk this class's own fields in the same
 * declaration order through the getters. None of the three consults superclass state, so two
 * requests with identical criteria compare equal and hash alike.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Instances are plain mutable holders with no synchronization, so one request object should be
 * filled by one thread before being handed on. Because equals and hashCode read every field,
 * mutating an instance after it has been put into a hash-based collection changes its hash and
 * strands it in the wrong bucket.
 */
public class QueryPayableDetailReqBO extends PfscExtReqPageBaseBO {

    /**
     * Java serialization compares this id between the writing and reading side. Keeping it fixed
     * at 1 means adding or removing fields here does not by itself make previously serialized
     * forms unreadable; unknown fields are skipped and new ones stay at their defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Supplier filter with no default; null means no value was set. It is the first field folded
     * into equals, hashCode and toString.
     */
    private Long supplierId;
    /**
     * 来源系统
     */
    private String source ;
    /**
     * 开始时间(按采购单生成日志筛选)
     */
    private java.util.Date startDate;

    /**
     * 结束时间(按采购单生成日志筛选)
     */
    private java.util.Date endDate;

    /**
     * 待确认状态 00 ：初始   05:已获取未处理  06:拆分中 07: 拆分失败 10：待提交  20：待确认 30：（审核）已拒绝 40：审核中 50：待生成 60：已生成
     */
    private String payableStatus;
    /**
     * 账期工作台---应付状态数组，应付资料   00 ：初始   05:已获取未处理  06:拆分中 07: 拆分失败
     */
    private List<String> payableStatusCodes;

    /**
     * 采购单模糊搜索
     */
    private String purchaseOrderCodeLike;
    /**
     * 采购单编号搜索    可正则查询   xx00001的话带出   xx00001,xx10001 的数据
     */
    private String purchaseOrderCodeRegexp;
    /**
     * Exact-match purchase order code. It is stored independently of the fuzzy and pattern
     * variants declared just above, so all three can be set at once and each keeps its own value.
     */
    private String purchaseOrderCode;
    /**
     * 项目名称：模糊搜索
     */
    private String purchaseOrderNameLike;

    /**
     * 账期最小金额
     */
    private BigDecimal minPayableAmt ;

    /**
     * 账期最大金额
     */
    private BigDecimal maxPayableAmt ;

    /**
     * 专业部门id
     */
    private Long professionalDepartId ;


    /**
     * 服务部门id
     */
    private Long serviceDepartId ;

    /**
     * 支公司
     */
    private Long operUnitNo ;
    /**
     * 公司
     */
    private Long branchCompany;

    /**
     * 发函订单
     */
    private Integer isShop;

    /**
     * 询价编号
     */
    private String notificationNo;

    /**
     * 采购需用计划
     */
    private Long purchaseNo;

    /**
     * 应付编号集合
     */
    private List<String> payableNos;

    /**
     * 应付编号
     */
    private String payableNo;

    /**
     * 账期
     */
    private Integer paymentDays;

    /**
     * 账期开始时间
     */
    private Integer paymentDaysStart;

    /**
     * 账期结束时间
     */
    private Integer paymentDaysEnd;


    /**
     * 逾期金额
     */
    private BigDecimal overduePenalty;

    /**
     * 逾期天数
     */
    private Integer overdueDays;


    /**
     * 审批状态 0 未审批 1 已审批
     */
    private Integer approveStatus;

    /**
     * 审批结果 0 驳回 1 通过
     */
    private Integer approveResult;

    /**
     * 审批人
     */
    private Long approveUserId;

    /**
     * 审批人名称
     */
    private String approveUserName;

    /**
     * Exact approval timestamp, kept apart from the start and end bounds below. Date equality
     * compares the millisecond instant, so two values printed the same to the second but differing
     * in milliseconds are unequal in equals.
     */
    private java.util.Date approveTime;

    /**
     * Lower bound of an approval time window. No check ties it to approveTimeEnd, so an empty or
     * inverted window is stored exactly as given.
     */
    private java.util.Date approveTimeStart;

    /**
     * Upper bound of the approval time window; set independently of approveTimeStart, and either
     * may be null while the other is set.
     */
    private java.util.Date approveTimeEnd;

    /**
     * Purchase name criterion, a separate field from purchaseOrderNameLike; setting one does not
     * touch the other.
     */
    private String purchaseName;

    /**
     * 应付类型：0预付类；1后付类；2垫付类
     */
    private Integer payableType;

    /**
     * 应付类型：0预付类；1后付类；2垫付类
     */
    private List<Integer> payableTypes;
    /**
     * Carried as given with no default. Like every other field it takes part in equals, hashCode
     * and toString.
     */
    private Long openatorId;

    /**
     * 应收申请单编号(模糊搜索)
     */
    private String applyNo;

    /**
     * 逾期天数start
     */
    private Integer overdueDaysStart;
    /**
     *  逾期天数end
     */
    private Integer overdueDaysEnd;
    /**
     * 采购方id（租户号）
     */
    private String purchaserId;


    /**
     * 业务模式 0、电子超市 1采用寻源
     */
    private Integer busiModel;


    /**
     * 支出单号
     */
    private String payNo;

    /**
     * 是否差异履约：YES_NO_ENUM
     */
    private Integer isExceptionPay;

    /**
     * 外部订单号 模糊
     */
    private String extOrderIdLike;

    /**
     * 批量应付申请单编号
     */
    private List<String> applyNoList;

    /**
     * 逾期的开始时间
     */
    private Date overdueTimeStart;

    /**
     * 逾期的结束时间
     */
    private Date overdueTimeEnd;

    /**
     * 逾期欠费的人员名称(模糊)
     */
    private String overduePersonName;

    /**
     * 场景id
     */
    private String tabId;

    /**
     * 场景id集合
     */
    private List<String> tabIdList;

    /**
     * 导出标识
     */
    private Boolean down = false;

    /**
     * Combined lookup value held in a single string. It is the last field in the equals, hashCode
     * and toString sequences, so a new field added after it must be appended to all three in the
     * same position.
     */
    private String applyAndNotificationNo;

    /**
     * Every getter returns the stored reference directly. For the list fields that means the
     * caller receives the same List instance this request holds, not a copy.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public String getSource() {
        return source;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getPayableStatus() {
        return payableStatus;
    }

    /**
     * Returns the live list. Adding or removing codes through it changes this request's equals and
     * hashCode results without any setter call.
     */
    public List<String> getPayableStatusCodes() {
        return payableStatusCodes;
    }

    public String getPurchaseOrderCodeLike() {
        return purchaseOrderCodeLike;
    }

    public String getPurchaseOrderCodeRegexp() {
        return purchaseOrderCodeRegexp;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public String getPurchaseOrderNameLike() {
        return purchaseOrderNameLike;
    }

    /**
     * BigDecimal equality is scale-sensitive: a minimum of 1.0 and one of 1.00 make two otherwise
     * identical requests unequal and give them different hash codes.
     */
    public BigDecimal getMinPayableAmt() {
        return minPayableAmt;
    }

    /**
     * Returned as stored. Nothing compares it with minPayableAmt, so a maximum below the minimum
     * is kept as set.
     */
    public BigDecimal getMaxPayableAmt() {
        return maxPayableAmt;
    }

    public Long getProfessionalDepartId() {
        return professionalDepartId;
    }

    public Long getServiceDepartId() {
        return serviceDepartId;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public Long getBranchCompany() {
        return branchCompany;
    }

    public Integer getIsShop() {
        return isShop;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public List<String> getPayableNos() {
        return payableNos;
    }

    public String getPayableNo() {
        return payableNo;
    }

    public Integer getPaymentDays() {
        return paymentDays;
    }

    /**
     * Integer bound returned as stored. Null and zero are distinct values: null hashes as 43 in
     * hashCode, while zero contributes Integer.hashCode(0), which is 0.
     */
    public Integer getPaymentDaysStart() {
        return paymentDaysStart;
    }

    public Integer getPaymentDaysEnd() {
        return paymentDaysEnd;
    }

    public BigDecimal getOverduePenalty() {
        return overduePenalty;
    }

    public Integer getOverdueDays() {
        return overdueDays;
    }

    public Integer getApproveStatus() {
        return approveStatus;
    }

    public Integer getApproveResult() {
        return approveResult;
    }

    public Long getApproveUserId() {
        return approveUserId;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public Date getApproveTime() {
        return approveTime;
    }

    public Date getApproveTimeStart() {
        return approveTimeStart;
    }

    public Date getApproveTimeEnd() {
        return approveTimeEnd;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public Integer getPayableType() {
        return payableType;
    }

    public List<Integer> getPayableTypes() {
        return payableTypes;
    }

    public Long getOpenatorId() {
        return openatorId;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public Integer getOverdueDaysStart() {
        return overdueDaysStart;
    }

    public Integer getOverdueDaysEnd() {
        return overdueDaysEnd;
    }

    public String getPurchaserId() {
        return purchaserId;
    }

    public Integer getBusiModel() {
        return busiModel;
    }

    public String getPayNo() {
        return payNo;
    }

    public Integer getIsExceptionPay() {
        return isExceptionPay;
    }

    public String getExtOrderIdLike() {
        return extOrderIdLike;
    }

    public List<String> getApplyNoList() {
        return applyNoList;
    }

    public Date getOverdueTimeStart() {
        return overdueTimeStart;
    }

    public Date getOverdueTimeEnd() {
        return overdueTimeEnd;
    }

    public String getOverduePersonName() {
        return overduePersonName;
    }

    public String getTabId() {
        return tabId;
    }

    public List<String> getTabIdList() {
        return tabIdList;
    }

    /**
     * Returns Boolean.FALSE on a fresh instance because of the field initializer. It returns null
     * only after setDown(null), so callers unboxing it to a primitive boolean should expect that
     * case.
     */
    public Boolean getDown() {
        return down;
    }

    public String getApplyAndNotificationNo() {
        return applyAndNotificationNo;
    }

    /**
     * Setters assign the argument directly with no null check, trimming or copying; passing null
     * clears a criterion back to the unset state.
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setPayableStatus(String payableStatus) {
        this.payableStatus = payableStatus;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list show
     * up in this request, and passing an empty list is kept as empty, distinct from null in
     * equals.
     */
    public void setPayableStatusCodes(List<String> payableStatusCodes) {
        this.payableStatusCodes = payableStatusCodes;
    }

    public void setPurchaseOrderCodeLike(String purchaseOrderCodeLike) {
        this.purchaseOrderCodeLike = purchaseOrderCodeLike;
    }

    public void setPurchaseOrderCodeRegexp(String purchaseOrderCodeRegexp) {
        this.purchaseOrderCodeRegexp = purchaseOrderCodeRegexp;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public void setPurchaseOrderNameLike(String purchaseOrderNameLike) {
        this.purchaseOrderNameLike = purchaseOrderNameLike;
    }

    /**
     * Accepted as given, including negative amounts or a value greater than maxPayableAmt.
     */
    public void setMinPayableAmt(BigDecimal minPayableAmt) {
        this.minPayableAmt = minPayableAmt;
    }

    public void setMaxPayableAmt(BigDecimal maxPayableAmt) {
        this.maxPayableAmt = maxPayableAmt;
    }

    public void setProfessionalDepartId(Long professionalDepartId) {
        this.professionalDepartId = professionalDepartId;
    }

    public void setServiceDepartId(Long serviceDepartId) {
        this.serviceDepartId = serviceDepartId;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public void setBranchCompany(Long branchCompany) {
        this.branchCompany = branchCompany;
    }

    public void setIsShop(Integer isShop) {
        this.isShop = isShop;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    /**
     * Independent of setPayableNo; the single number and the list of numbers can both be set, and
     * neither overwrites the other.
     */
    public void setPayableNos(List<String> payableNos) {
        this.payableNos = payableNos;
    }

    public void setPayableNo(String payableNo) {
        this.payableNo = payableNo;
    }

    public void setPaymentDays(Integer paymentDays) {
        this.paymentDays = paymentDays;
    }

    public void setPaymentDaysStart(Integer paymentDaysStart) {
        this.paymentDaysStart = paymentDaysStart;
    }

    public void setPaymentDaysEnd(Integer paymentDaysEnd) {
        this.paymentDaysEnd = paymentDaysEnd;
    }

    public void setOverduePenalty(BigDecimal overduePenalty) {
        this.overduePenalty = overduePenalty;
    }

    public void setOverdueDays(Integer overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setApproveStatus(Integer approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void setApproveResult(Integer approveResult) {
        this.approveResult = approveResult;
    }

    public void setApproveUserId(Long approveUserId) {
        this.approveUserId = approveUserId;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public void setApproveTime(Date approveTime) {
        this.approveTime = approveTime;
    }

    public void setApproveTimeStart(Date approveTimeStart) {
        this.approveTimeStart = approveTimeStart;
    }

    public void setApproveTimeEnd(Date approveTimeEnd) {
        this.approveTimeEnd = approveTimeEnd;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public void setPayableType(Integer payableType) {
        this.payableType = payableType;
    }

    /**
     * Independent of setPayableType; both fields are stored and compared separately.
     */
    public void setPayableTypes(List<Integer> payableTypes) {
        this.payableTypes = payableTypes;
    }

    public void setOpenatorId(Long openatorId) {
        this.openatorId = openatorId;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setOverdueDaysStart(Integer overdueDaysStart) {
        this.overdueDaysStart = overdueDaysStart;
    }

    public void setOverdueDaysEnd(Integer overdueDaysEnd) {
        this.overdueDaysEnd = overdueDaysEnd;
    }

    public void setPurchaserId(String purchaserId) {
        this.purchaserId = purchaserId;
    }

    public void setBusiModel(Integer busiModel) {
        this.busiModel = busiModel;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setIsExceptionPay(Integer isExceptionPay) {
        this.isExceptionPay = isExceptionPay;
    }

    public void setExtOrderIdLike(String extOrderIdLike) {
        this.extOrderIdLike = extOrderIdLike;
    }

    /**
     * Stores the list reference; applyNo and applyNoList are kept separately.
     */
    public void setApplyNoList(List<String> applyNoList) {
        this.applyNoList = applyNoList;
    }

    public void setOverdueTimeStart(Date overdueTimeStart) {
        this.overdueTimeStart = overdueTimeStart;
    }

    public void setOverdueTimeEnd(Date overdueTimeEnd) {
        this.overdueTimeEnd = overdueTimeEnd;
    }

    public void setOverduePersonName(String overduePersonName) {
        this.overduePersonName = overduePersonName;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * tabId and tabIdList are separate fields; setting the list leaves tabId unchanged.
     */
    public void setTabIdList(List<String> tabIdList) {
        this.tabIdList = tabIdList;
    }

    /**
     * Allows null, which replaces the false default. equals then treats the value as unset,
     * hashCode folds in 43 for it instead of 1237, and toString prints down=null.
     */
    public void setDown(Boolean down) {
        this.down = down;
    }

    public void setApplyAndNotificationNo(String applyAndNotificationNo) {
        this.applyAndNotificationNo = applyAndNotificationNo;
    }

    /**
     * Field-by-field equality over this class's own fields. Each comparison treats two nulls as
     * equal and a null paired with a non-null as unequal, otherwise delegating to the field's
     * equals. The first mismatch returns false at once.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object always equals itself, so the field walk is skipped.
        if (o == this) return true;
        // Rejects null and unrelated types; instanceof is false for null, so equals(null) returns
        // false without throwing.
        if (!(o instanceof QueryPayableDetailReqBO)) return false;
        final QueryPayableDetailReqBO other = (QueryPayableDetailReqBO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type makes comparison fail in both directions, keeping equals symmetric
        // across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        // The null-safe pattern used for every field: if this side is null, the result depends
        // only on whether the other side is non-null; otherwise the value's own equals decides.
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        // Date equality compares the millisecond instant, so two dates for the same day but
        // different times of day are unequal here.
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$payableStatus = this.getPayableStatus();
        final Object other$payableStatus = other.getPayableStatus();
        if (this$payableStatus == null ? other$payableStatus != null : !this$payableStatus.equals(other$payableStatus))
            return false;
        final Object this$payableStatusCodes = this.getPayableStatusCodes();
        final Object other$payableStatusCodes = other.getPayableStatusCodes();
        // List equality is element-wise and order-sensitive: codes ["10","20"] and ["20","10"]
        // make the requests unequal even though they hold the same codes.
        if (this$payableStatusCodes == null ? other$payableStatusCodes != null : !this$payableStatusCodes.equals(other$payableStatusCodes))
            return false;
        final Object this$purchaseOrderCodeLike = this.getPurchaseOrderCodeLike();
        final Object other$purchaseOrderCodeLike = other.getPurchaseOrderCodeLike();
        if (this$purchaseOrderCodeLike == null ? other$purchaseOrderCodeLike != null : !this$purchaseOrderCodeLike.equals(other$purchaseOrderCodeLike))
            return false;
        final Object this$purchaseOrderCodeRegexp = this.getPurchaseOrderCodeRegexp();
        final Object other$purchaseOrderCodeRegexp = other.getPurchaseOrderCodeRegexp();
        if (this$purchaseOrderCodeRegexp == null ? other$purchaseOrderCodeRegexp != null : !this$purchaseOrderCodeRegexp.equals(other$purchaseOrderCodeRegexp))
            return false;
        final Object this$purchaseOrderCode = this.getPurchaseOrderCode();
        final Object other$purchaseOrderCode = other.getPurchaseOrderCode();
        if (this$purchaseOrderCode == null ? other$purchaseOrderCode != null : !this$purchaseOrderCode.equals(other$purchaseOrderCode))
            return false;
        final Object this$purchaseOrderNameLike = this.getPurchaseOrderNameLike();
        final Object other$purchaseOrderNameLike = other.getPurchaseOrderNameLike();
        if (this$purchaseOrderNameLike == null ? other$purchaseOrderNameLike != null : !this$purchaseOrderNameLike.equals(other$purchaseOrderNameLike))
            return false;
        final Object this$minPayableAmt = this.getMinPayableAmt();
        final Object other$minPayableAmt = other.getMinPayableAmt();
        // BigDecimal.equals also compares scale, so amounts that compareTo would treat as equal,
        // such as 5.0 and 5.00, still fail this check.
        if (this$minPayableAmt == null ? other$minPayableAmt != null : !this$minPayableAmt.equals(other$minPayableAmt))
            return false;
        final Object this$maxPayableAmt = this.getMaxPayableAmt();
        final Object other$maxPayableAmt = other.getMaxPayableAmt();
        if (this$maxPayableAmt == null ? other$maxPayableAmt != null : !this$maxPayableAmt.equals(other$maxPayableAmt))
            return false;
        final Object this$professionalDepartId = this.getProfessionalDepartId();
        final Object other$professionalDepartId = other.getProfessionalDepartId();
        if (this$professionalDepartId == null ? other$professionalDepartId != null : !this$professionalDepartId.equals(other$professionalDepartId))
            return false;
        final Object this$serviceDepartId = this.getServiceDepartId();
        final Object other$serviceDepartId = other.getServiceDepartId();
        if (this$serviceDepartId == null ? other$serviceDepartId != null : !this$serviceDepartId.equals(other$serviceDepartId))
            return false;
        final Object this$operUnitNo = this.getOperUnitNo();
        final Object other$operUnitNo = other.getOperUnitNo();
        if (this$operUnitNo == null ? other$operUnitNo != null : !this$operUnitNo.equals(other$operUnitNo))
            return false;
        final Object this$branchCompany = this.getBranchCompany();
        final Object other$branchCompany = other.getBranchCompany();
        if (this$branchCompany == null ? other$branchCompany != null : !this$branchCompany.equals(other$branchCompany))
            return false;
        final Object this$isShop = this.getIsShop();
        final Object other$isShop = other.getIsShop();
        if (this$isShop == null ? other$isShop != null : !this$isShop.equals(other$isShop)) return false;
        final Object this$notificationNo = this.getNotificationNo();
        final Object other$notificationNo = other.getNotificationNo();
        if (this$notificationNo == null ? other$notificationNo != null : !this$notificationNo.equals(other$notificationNo))
            return false;
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        if (this$purchaseNo == null ? other$purchaseNo != null : !this$purchaseNo.equals(other$purchaseNo))
            return false;
        final Object this$payableNos = this.getPayableNos();
        final Object other$payableNos = other.getPayableNos();
        if (this$payableNos == null ? other$payableNos != null : !this$payableNos.equals(other$payableNos))
            return false;
        final Object this$payableNo = this.getPayableNo();
        final Object other$payableNo = other.getPayableNo();
        if (this$payableNo == null ? other$payableNo != null : !this$payableNo.equals(other$payableNo)) return false;
        final Object this$paymentDays = this.getPaymentDays();
        final Object other$paymentDays = other.getPaymentDays();
        if (this$paymentDays == null ? other$paymentDays != null : !this$paymentDays.equals(other$paymentDays))
            return false;
        final Object this$paymentDaysStart = this.getPaymentDaysStart();
        final Object other$paymentDaysStart = other.getPaymentDaysStart();
        if (this$paymentDaysStart == null ? other$paymentDaysStart != null : !this$paymentDaysStart.equals(other$paymentDaysStart))
            return false;
        final Object this$paymentDaysEnd = this.getPaymentDaysEnd();
        final Object other$paymentDaysEnd = other.getPaymentDaysEnd();
        if (this$paymentDaysEnd == null ? other$paymentDaysEnd != null : !this$paymentDaysEnd.equals(other$paymentDaysEnd))
            return false;
        final Object this$overduePenalty = this.getOverduePenalty();
        final Object other$overduePenalty = other.getOverduePenalty();
        if (this$overduePenalty == null ? other$overduePenalty != null : !this$overduePenalty.equals(other$overduePenalty))
            return false;
        final Object this$overdueDays = this.getOverdueDays();
        final Object other$overdueDays = other.getOverdueDays();
        if (this$overdueDays == null ? other$overdueDays != null : !this$overdueDays.equals(other$overdueDays))
            return false;
        final Object this$approveStatus = this.getApproveStatus();
        final Object other$approveStatus = other.getApproveStatus();
        if (this$approveStatus == null ? other$approveStatus != null : !this$approveStatus.equals(other$approveStatus))
            return false;
        final Object this$approveResult = this.getApproveResult();
        final Object other$approveResult = other.getApproveResult();
        if (this$approveResult == null ? other$approveResult != null : !this$approveResult.equals(other$approveResult))
            return false;
        final Object this$approveUserId = this.getApproveUserId();
        final Object other$approveUserId = other.getApproveUserId();
        if (this$approveUserId == null ? other$approveUserId != null : !this$approveUserId.equals(other$approveUserId))
            return false;
        final Object this$approveUserName = this.getApproveUserName();
        final Object other$approveUserName = other.getApproveUserName();
        if (this$approveUserName == null ? other$approveUserName != null : !this$approveUserName.equals(other$approveUserName))
            return false;
        final Object this$approveTime = this.getApproveTime();
        final Object other$approveTime = other.getApproveTime();
        if (this$approveTime == null ? other$approveTime != null : !this$approveTime.equals(other$approveTime))
            return false;
        final Object this$approveTimeStart = this.getApproveTimeStart();
        final Object other$approveTimeStart = other.getApproveTimeStart();
        if (this$approveTimeStart == null ? other$approveTimeStart != null : !this$approveTimeStart.equals(other$approveTimeStart))
            return false;
        final Object this$approveTimeEnd = this.getApproveTimeEnd();
        final Object other$approveTimeEnd = other.getApproveTimeEnd();
        if (this$approveTimeEnd == null ? other$approveTimeEnd != null : !this$approveTimeEnd.equals(other$approveTimeEnd))
            return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$payableType = this.getPayableType();
        final Object other$payableType = other.getPayableType();
        if (this$payableType == null ? other$payableType != null : !this$payableType.equals(other$payableType))
            return false;
        final Object this$payableTypes = this.getPayableTypes();
        final Object other$payableTypes = other.getPayableTypes();
        if (this$payableTypes == null ? other$payableTypes != null : !this$payableTypes.equals(other$payableTypes))
            return false;
        final Object this$openatorId = this.getOpenatorId();
        final Object other$openatorId = other.getOpenatorId();
        if (this$openatorId == null ? other$openatorId != null : !this$openatorId.equals(other$openatorId))
            return false;
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$overdueDaysStart = this.getOverdueDaysStart();
        final Object other$overdueDaysStart = other.getOverdueDaysStart();
        if (this$overdueDaysStart == null ? other$overdueDaysStart != null : !this$overdueDaysStart.equals(other$overdueDaysStart))
            return false;
        final Object this$overdueDaysEnd = this.getOverdueDaysEnd();
        final Object other$overdueDaysEnd = other.getOverdueDaysEnd();
        if (this$overdueDaysEnd == null ? other$overdueDaysEnd != null : !this$overdueDaysEnd.equals(other$overdueDaysEnd))
            return false;
        final Object this$purchaserId = this.getPurchaserId();
        final Object other$purchaserId = other.getPurchaserId();
        if (this$purchaserId == null ? other$purchaserId != null : !this$purchaserId.equals(other$purchaserId))
            return false;
        final Object this$busiModel = this.getBusiModel();
        final Object other$busiModel = other.getBusiModel();
        if (this$busiModel == null ? other$busiModel != null : !this$busiModel.equals(other$busiModel)) return false;
        final Object this$payNo = this.getPayNo();
        final Object other$payNo = other.getPayNo();
        if (this$payNo == null ? other$payNo != null : !this$payNo.equals(other$payNo)) return false;
        final Object this$isExceptionPay = this.getIsExceptionPay();
        final Object other$isExceptionPay = other.getIsExceptionPay();
        if (this$isExceptionPay == null ? other$isExceptionPay != null : !this$isExceptionPay.equals(other$isExceptionPay))
            return false;
        final Object this$extOrderIdLike = this.getExtOrderIdLike();
        final Object other$extOrderIdLike = other.getExtOrderIdLike();
        if (this$extOrderIdLike == null ? other$extOrderIdLike != null : !this$extOrderIdLike.equals(other$extOrderIdLike))
            return false;
        final Object this$applyNoList = this.getApplyNoList();
        final Object other$applyNoList = other.getApplyNoList();
        if (this$applyNoList == null ? other$applyNoList != null : !this$applyNoList.equals(other$applyNoList))
            return false;
        final Object this$overdueTimeStart = this.getOverdueTimeStart();
        final Object other$overdueTimeStart = other.getOverdueTimeStart();
        if (this$overdueTimeStart == null ? other$overdueTimeStart != null : !this$overdueTimeStart.equals(other$overdueTimeStart))
            return false;
        final Object this$overdueTimeEnd = this.getOverdueTimeEnd();
        final Object other$overdueTimeEnd = other.getOverdueTimeEnd();
        if (this$overdueTimeEnd == null ? other$overdueTimeEnd != null : !this$overdueTimeEnd.equals(other$overdueTimeEnd))
            return false;
        final Object this$overduePersonName = this.getOverduePersonName();
        final Object other$overduePersonName = other.getOverduePersonName();
        if (this$overduePersonName == null ? other$overduePersonName != null : !this$overduePersonName.equals(other$overduePersonName))
            return false;
        final Object this$tabId = this.getTabId();
        final Object other$tabId = other.getTabId();
        if (this$tabId == null ? other$tabId != null : !this$tabId.equals(other$tabId)) return false;
        final Object this$tabIdList = this.getTabIdList();
        final Object other$tabIdList = other.getTabIdList();
        if (this$tabIdList == null ? other$tabIdList != null : !this$tabIdList.equals(other$tabIdList)) return false;
        final Object this$down = this.getDown();
        final Object other$down = other.getDown();
        // With the default false on both sides the values match. If one side was set to null, the
        // comparison fails even when the other side holds false.
        if (this$down == null ? other$down != null : !this$down.equals(other$down)) return false;
        final Object this$applyAndNotificationNo = this.getApplyAndNotificationNo();
        final Object other$applyAndNotificationNo = other.getApplyAndNotificationNo();
        if (this$applyAndNotificationNo == null ? other$applyAndNotificationNo != null : !this$applyAndNotificationNo.equals(other$applyAndNotificationNo))
            return false;
        // Reached only when every field pair matched. No superclass equality is consulted, so
        // requests that differ only in inherited state are still equal.
        return true;
    }

    /**
     * Accepts any instance of this class or a subclass. equals calls it on the other object so a
     * subclass can narrow it, and that narrowing applies from both sides of the comparison.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof QueryPayableDetailReqBO;
    }

    /**
     * Folds each field's hash into a running int in the same field order equals uses. Objects that
     * equals calls equal therefore always produce the same hash.
     */
    @Override
    public int hashCode() {
        // Odd multiplier applied before each field is added, so the position of a value matters:
        // swapping two fields' values normally changes the result.
        final int PRIME = 59;
        // Start value. With supplierId null the first step gives 1*59+43 = 102; with source also
        // null the next gives 102*59+43 = 6061.
        int result = 1;
        final Object $supplierId = this.getSupplierId();
        // Nulls contribute the fixed 43 rather than 0, so an unset field still shifts the hash. A
        // supplierId of 5 contributes Long.hashCode(5), which is 5, giving 1*59+5 = 64.
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $payableStatus = this.getPayableStatus();
        result = result * PRIME + ($payableStatus == null ? 43 : $payableStatus.hashCode());
        final Object $payableStatusCodes = this.getPayableStatusCodes();
        // List hash combines its elements in order, so reordering the status codes changes this
        // result just as it changes equals.
        result = result * PRIME + ($payableStatusCodes == null ? 43 : $payableStatusCodes.hashCode());
        final Object $purchaseOrderCodeLike = this.getPurchaseOrderCodeLike();
        result = result * PRIME + ($purchaseOrderCodeLike == null ? 43 : $purchaseOrderCodeLike.hashCode());
        final Object $purchaseOrderCodeRegexp = this.getPurchaseOrderCodeRegexp();
        result = result * PRIME + ($purchaseOrderCodeRegexp == null ? 43 : $purchaseOrderCodeRegexp.hashCode());
        final Object $purchaseOrderCode = this.getPurchaseOrderCode();
        result = result * PRIME + ($purchaseOrderCode == null ? 43 : $purchaseOrderCode.hashCode());
        final Object $purchaseOrderNameLike = this.getPurchaseOrderNameLike();
        result = result * PRIME + ($purchaseOrderNameLike == null ? 43 : $purchaseOrderNameLike.hashCode());
        final Object $minPayableAmt = this.getMinPayableAmt();
        // BigDecimal's hash depends on both unscaled value and scale, matching its scale-sensitive
        // equals.
        result = result * PRIME + ($minPayableAmt == null ? 43 : $minPayableAmt.hashCode());
        final Object $maxPayableAmt = this.getMaxPayableAmt();
        result = result * PRIME + ($maxPayableAmt == null ? 43 : $maxPayableAmt.hashCode());
        final Object $professionalDepartId = this.getProfessionalDepartId();
        result = result * PRIME + ($professionalDepartId == null ? 43 : $professionalDepartId.hashCode());
        final Object $serviceDepartId = this.getServiceDepartId();
        result = result * PRIME + ($serviceDepartId == null ? 43 : $serviceDepartId.hashCode());
        final Object $operUnitNo = this.getOperUnitNo();
        result = result * PRIME + ($operUnitNo == null ? 43 : $operUnitNo.hashCode());
        final Object $branchCompany = this.getBranchCompany();
        result = result * PRIME + ($branchCompany == null ? 43 : $branchCompany.hashCode());
        final Object $isShop = this.getIsShop();
        result = result * PRIME + ($isShop == null ? 43 : $isShop.hashCode());
        final Object $notificationNo = this.getNotificationNo();
        result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * PRIME + ($purchaseNo == null ? 43 : $purchaseNo.hashCode());
        final Object $payableNos = this.getPayableNos();
        result = result * PRIME + ($payableNos == null ? 43 : $payableNos.hashCode());
        final Object $payableNo = this.getPayableNo();
        result = result * PRIME + ($payableNo == null ? 43 : $payableNo.hashCode());
        final Object $paymentDays = this.getPaymentDays();
        // Integer.hashCode returns the value itself, so paymentDays 30 adds 30 at this step, after
        // the running result is multiplied by 59.
        result = result * PRIME + ($paymentDays == null ? 43 : $paymentDays.hashCode());
        final Object $paymentDaysStart = this.getPaymentDaysStart();
        result = result * PRIME + ($paymentDaysStart == null ? 43 : $paymentDaysStart.hashCode());
        final Object $paymentDaysEnd = this.getPaymentDaysEnd();
        result = result * PRIME + ($paymentDaysEnd == null ? 43 : $paymentDaysEnd.hashCode());
        final Object $overduePenalty = this.getOverduePenalty();
        result = result * PRIME + ($overduePenalty == null ? 43 : $overduePenalty.hashCode());
        final Object $overdueDays = this.getOverdueDays();
        result = result * PRIME + ($overdueDays == null ? 43 : $overdueDays.hashCode());
        final Object $approveStatus = this.getApproveStatus();
        result = result * PRIME + ($approveStatus == null ? 43 : $approveStatus.hashCode());
        final Object $approveResult = this.getApproveResult();
        result = result * PRIME + ($approveResult == null ? 43 : $approveResult.hashCode());
        final Object $approveUserId = this.getApproveUserId();
        result = result * PRIME + ($approveUserId == null ? 43 : $approveUserId.hashCode());
        final Object $approveUserName = this.getApproveUserName();
        result = result * PRIME + ($approveUserName == null ? 43 : $approveUserName.hashCode());
        final Object $approveTime = this.getApproveTime();
        result = result * PRIME + ($approveTime == null ? 43 : $approveTime.hashCode());
        final Object $approveTimeStart = this.getApproveTimeStart();
        result = result * PRIME + ($approveTimeStart == null ? 43 : $approveTimeStart.hashCode());
        final Object $approveTimeEnd = this.getApproveTimeEnd();
        result = result * PRIME + ($approveTimeEnd == null ? 43 : $approveTimeEnd.hashCode());
        final Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        final Object $payableType = this.getPayableType();
        result = result * PRIME + ($payableType == null ? 43 : $payableType.hashCode());
        final Object $payableTypes = this.getPayableTypes();
        result = result * PRIME + ($payableTypes == null ? 43 : $payableTypes.hashCode());
        final Object $openatorId = this.getOpenatorId();
        result = result * PRIME + ($openatorId == null ? 43 : $openatorId.hashCode());
        final Object $applyNo = this.getApplyNo();
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $overdueDaysStart = this.getOverdueDaysStart();
        result = result * PRIME + ($overdueDaysStart == null ? 43 : $overdueDaysStart.hashCode());
        final Object $overdueDaysEnd = this.getOverdueDaysEnd();
        result = result * PRIME + ($overdueDaysEnd == null ? 43 : $overdueDaysEnd.hashCode());
        final Object $purchaserId = this.getPurchaserId();
        result = result * PRIME + ($purchaserId == null ? 43 : $purchaserId.hashCode());
        final Object $busiModel = this.getBusiModel();
        result = result * PRIME + ($busiModel == null ? 43 : $busiModel.hashCode());
        final Object $payNo = this.getPayNo();
        result = result * PRIME + ($payNo == null ? 43 : $payNo.hashCode());
        final Object $isExceptionPay = this.getIsExceptionPay();
        result = result * PRIME + ($isExceptionPay == null ? 43 : $isExceptionPay.hashCode());
        final Object $extOrderIdLike = this.getExtOrderIdLike();
        result = result * PRIME + ($extOrderIdLike == null ? 43 : $extOrderIdLike.hashCode());
        final Object $applyNoList = this.getApplyNoList();
        result = result * PRIME + ($applyNoList == null ? 43 : $applyNoList.hashCode());
        final Object $overdueTimeStart = this.getOverdueTimeStart();
        result = result * PRIME + ($overdueTimeStart == null ? 43 : $overdueTimeStart.hashCode());
        final Object $overdueTimeEnd = this.getOverdueTimeEnd();
        result = result * PRIME + ($overdueTimeEnd == null ? 43 : $overdueTimeEnd.hashCode());
        final Object $overduePersonName = this.getOverduePersonName();
        result = result * PRIME + ($overduePersonName == null ? 43 : $overduePersonName.hashCode());
        final Object $tabId = this.getTabId();
        result = result * PRIME + ($tabId == null ? 43 : $tabId.hashCode());
        final Object $tabIdList = this.getTabIdList();
        result = result * PRIME + ($tabIdList == null ? 43 : $tabIdList.hashCode());
        final Object $down = this.getDown();
        // On a fresh instance this adds Boolean.FALSE.hashCode(), 1237; true would add 1231, and
        // null adds 43.
        result = result * PRIME + ($down == null ? 43 : $down.hashCode());
        final Object $applyAndNotificationNo = this.getApplyAndNotificationNo();
        result = result * PRIME + ($applyAndNotificationNo == null ? 43 : $applyAndNotificationNo.hashCode());
        // Every multiply and add is ordinary int arithmetic that wraps on overflow without error,
        // so large or negative results are normal and expected.
        return result;
    }

    /**
     * Builds a single-line dump of every field in declaration order through the getters. It relies
     * on each value's own toString, so the output format of dates and lists comes from those
     * types.
     */
    @Override
    public String toString() {
        // String concatenation renders null fields as the text null, Dates with Date.toString in
        // the JVM default time zone, and lists as bracketed element lists. Only this class's
        // fields appear; nothing from the superclass is included.
        return "QueryPayableDetailReqBO(supplierId=" + this.getSupplierId() + ", source=" + this.getSource() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", payableStatus=" + this.getPayableStatus() + ", payableStatusCodes=" + this.getPayableStatusCodes() + ", purchaseOrderCodeLike=" + this.getPurchaseOrderCodeLike() + ", purchaseOrderCodeRegexp=" + this.getPurchaseOrderCodeRegexp() + ", purchaseOrderCode=" + this.getPurchaseOrderCode() + ", purchaseOrderNameLike=" + this.getPurchaseOrderNameLike() + ", minPayableAmt=" + this.getMinPayableAmt() + ", maxPayableAmt=" + this.getMaxPayableAmt() + ", professionalDepartId=" + this.getProfessionalDepartId() + ", serviceDepartId=" + this.getServiceDepartId() + ", operUnitNo=" + this.getOperUnitNo() + ", branchCompany=" + this.getBranchCompany() + ", isShop=" + this.getIsShop() + ", notificationNo=" + this.getNotificationNo() + ", purchaseNo=" + this.getPurchaseNo() + ", payableNos=" + this.getPayableNos() + ", payableNo=" + this.getPayableNo() + ", paymentDays=" + this.getPaymentDays() + ", paymentDaysStart=" + this.getPaymentDaysStart() + ", paymentDaysEnd=" + this.getPaymentDaysEnd() + ", overduePenalty=" + this.getOverduePenalty() + ", overdueDays=" + this.getOverdueDays() + ", approveStatus=" + this.getApproveStatus() + ", approveResult=" + this.getApproveResult() + ", approveUserId=" + this.getApproveUserId() + ", approveUserName=" + this.getApproveUserName() + ", approveTime=" + this.getApproveTime() + ", approveTimeStart=" + this.getApproveTimeStart() + ", approveTimeEnd=" + this.getApproveTimeEnd() + ", purchaseName=" + this.getPurchaseName() + ", payableType=" + this.getPayableType() + ", payableTypes=" + this.getPayableTypes() + ", openatorId=" + this.getOpenatorId() + ", applyNo=" + this.getApplyNo() + ", overdueDaysStart=" + this.getOverdueDaysStart() + ", overdueDaysEnd=" + this.getOverdueDaysEnd() + ", purchaserId=" + this.getPurchaserId() + ", busiModel=" + this.getBusiModel() + ", payNo=" + this.getPayNo() + ", isExceptionPay=" + this.getIsExceptionPay() + ", extOrderIdLike=" + this.getExtOrderIdLike() + ", applyNoList=" + this.getApplyNoList() + ", overdueTimeStart=" + this.getOverdueTimeStart() + ", overdueTimeEnd=" + this.getOverdueTimeEnd() + ", overduePersonName=" + this.getOverduePersonName() + ", tabId=" + this.getTabId() + ", tabIdList=" + this.getTabIdList() + ", down=" + this.getDown() + ", applyAndNotificationNo=" + this.getApplyAndNotificationNo() + ")";
    }
}

/*
 * Holds one payment application request as a flat set of string fields plus a list of line items,
 * and fastjson's @JSONField annotations bind each field to a JSON key. Most keys match the Java
 * field name, but pk_ct_pu, pk_trantypecode, pk_currtype and billmaker are spelled differently
 * from their fields. Callers fill the object through setters and read it through getters, and no
 * method validates, trims or converts a value. equals and hashCode read every field through its
 * getter in one fixed order, canEqual keeps equality symmetric with subclasses, and toString
 * prints every field.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Every scalar value, including dates, amounts and yes/no flags, is kept as a String. So a value
 * reaches JSON exactly as it was set, and equality compares the text, not a parsed meaning.
 */
public class FscExtSavePaymentApplyInfoReqBO implements Serializable {
    /**
     * Java serialization checks this fixed value when it reads a stream, so instances written
     * earlier still deserialize after unrelated edits to the class. Changing the number makes
     * those older streams fail with InvalidClassException. Serializing an instance also serializes
     * the item list and its elements, so they must be serializable too.
     */
    private static final long serialVersionUID = -6220798137875974201L;
    // 付款申请单编码
    @JSONField(name = "paymentApplyNo")
    private String paymentApplyNo;

    // 付款申请单ID
    @JSONField(name = "paymentApplyId")
    private String paymentApplyId;

    // 申请类型
    @JSONField(name = "paymentApplyType")
    private String paymentApplyType;

    // 合同PK
    @JSONField(name = "pk_ct_pu")
    private String pkCtPu;

    // 付款申请单申请单位
    @JSONField(name = "paymentApplyOrg")
    private String paymentApplyOrg;

    // 交易类型
    @JSONField(name = "transactionType")
    private String transactionType;

    // 交易类型编码
    @JSONField(name = "pk_trantypecode")
    private String pkTranTypeCode;

    // 币种
    @JSONField(name = "pk_currtype")
    private String pkCurrType;

    // 业务流程名称
    @JSONField(name = "businessProcessName")
    private String businessProcessName;

    // 付款单位付款财务账簿
    @JSONField(name = "paymentFinancialOrg")
    private String paymentFinancialOrg;

    // 申请日期
    @JSONField(name = "applyDate")
    private String applyDate;

    // 供应商
    @JSONField(name = "supplierId")
    private String supplierId;

    // 收款单位
    @JSONField(name = "payeeOrgId")
    private String payeeOrgId;

    // 收款单位账号
    @JSONField(name = "receivingBankAccountId")
    private String receivingBankAccountId;

    // 收款单位账号户名
    @JSONField(name = "receivingBankAccountName")
    private String receivingBankAccountName;

    // 收款单位账号银行
    @JSONField(name = "receivingBankNo")
    private String receivingBankNo;

    // 合同付款方式
    @JSONField(name = "contractPaymentMethod")
    private String contractPaymentMethod;

    // 资金类型
    @JSONField(name = "fundType")
    private String fundType;

    // 合同编号
    @JSONField(name = "contractNo")
    private String contractNo;

    // 合同名称
    @JSONField(name = "contractName")
    private String contractName;

    // 初始合同编号
    @JSONField(name = "initialContractNo")
    private String initialContractNo;

    // 经办/主办部门
    @JSONField(name = "handlingDepartment")
    private String handlingDepartment;

    // 经办人
    @JSONField(name = "handlingPerson")
    private String handlingPerson;

    // 本次申请付款总金额
    @JSONField(name = "totalAppliedPaymentAmount")
    private String totalAppliedPaymentAmount;

    // 本次申请付款总金额（大写）
    @JSONField(name = "totalAppliedPaymentAmountInWords")
    private String totalAppliedPaymentAmountInWords;

    // 是否欠票
    @JSONField(name = "arrears")
    private String arrears;

    // 是否预付款
    @JSONField(name = "advancePaymentFlag")
    private String advancePaymentFlag;

    // 详细情况说明
    @JSONField(name = "detailedDescription")
    private String detailedDescription;

    // 备注
    @JSONField(name = "remark")
    private String remark;

    // 是否有关联附件
    @JSONField(name = "relatedAccessories")
    private String relatedAccessories;

    // 付款申请明细
    @JSONField(name = "paymentApplyItem")
    private List<BusiPaymentApplyItemPushErpBO> paymentApplyItem;

    // 单据制单人
    @JSONField(name = "billmaker")
    private String billMaker;

    /**
     * Returns the stored reference as is. A field that was never set reads as null, and equals,
     * hashCode and toString all treat null as a value of its own.
     */
    public String getPaymentApplyNo() {
        return paymentApplyNo;
    }

    public String getPaymentApplyId() {
        return paymentApplyId;
    }

    public String getPaymentApplyType() {
        return paymentApplyType;
    }

    /**
     * The Java name differs from the JSON key pk_ct_pu. Renaming the field does not change the
     * wire format, because the annotation fixes the key.
     */
    public String getPkCtPu() {
        return pkCtPu;
    }

    public String getPaymentApplyOrg() {
        return paymentApplyOrg;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Bound to the JSON key pk_trantypecode, all in lower case. A payload keyed pkTranTypeCode
     * would not be matched through this annotation.
     */
    public String getPkTranTypeCode() {
        return pkTranTypeCode;
    }

    /**
     * Bound to the JSON key pk_currtype. The value is passed through unchanged, and nothing here
     * checks it against any list of currency codes.
     */
    public String getPkCurrType() {
        return pkCurrType;
    }

    public String getBusinessProcessName() {
        return businessProcessName;
    }

    public String getPaymentFinancialOrg() {
        return paymentFinancialOrg;
    }

    /**
     * The date is only text, and no format is parsed or enforced. Two dates written in different
     * formats count as different values in equals.
     */
    public String getApplyDate() {
        return applyDate;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getPayeeOrgId() {
        return payeeOrgId;
    }

    public String getReceivingBankAccountId() {
        return receivingBankAccountId;
    }

    public String getReceivingBankAccountName() {
        return receivingBankAccountName;
    }

    public String getReceivingBankNo() {
        return receivingBankNo;
    }

    public String getContractPaymentMethod() {
        return contractPaymentMethod;
    }

    public String getFundType() {
        return fundType;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public String getInitialContractNo() {
        return initialContractNo;
    }

    public String getHandlingDepartment() {
        return handlingDepartment;
    }

    public String getHandlingPerson() {
        return handlingPerson;
    }

    /**
     * The amount is a String, so "100" and "100.00" are unequal in equals and hash differently.
     * Arithmetic on it requires parsing by the caller first.
     */
    public String getTotalAppliedPaymentAmount() {
        return totalAppliedPaymentAmount;
    }

    /**
     * Kept apart from the numeric amount, and no code here checks that the two agree.
     */
    public String getTotalAppliedPaymentAmountInWords() {
        return totalAppliedPaymentAmountInWords;
    }

    /**
     * The flag is free text. Nothing restricts it to a fixed set of values or maps it to a
     * boolean.
     */
    public String getArrears() {
        return arrears;
    }

    public String getAdvancePaymentFlag() {
        return advancePaymentFlag;
    }

    public String getDetailedDescription() {
        return detailedDescription;
    }

    public String getRemark() {
        return remark;
    }

    public String getRelatedAccessories() {
        return relatedAccessories;
    }

    /**
     * Returns the same list object the field holds, not a copy. Adding or removing items through
     * the result changes this request, its hashCode and its equality.
     */
    public List<BusiPaymentApplyItemPushErpBO> getPaymentApplyItem() {
        return paymentApplyItem;
    }

    /**
     * Bound to the JSON key billmaker, all in lower case, while the Java property is billMaker.
     */
    public String getBillMaker() {
        return billMaker;
    }

    /**
     * Setters store the argument directly, with no null check or validation. Any value, including
     * null or an empty string, is accepted and later serialized as given.
     */
    public void setPaymentApplyNo(String paymentApplyNo) {
        this.paymentApplyNo = paymentApplyNo;
    }

    public void setPaymentApplyId(String paymentApplyId) {
        this.paymentApplyId = paymentApplyId;
    }

    public void setPaymentApplyType(String paymentApplyType) {
        this.paymentApplyType = paymentApplyType;
    }

    /**
     * Sets the value written under the JSON key pk_ct_pu.
     */
    public void setPkCtPu(String pkCtPu) {
        this.pkCtPu = pkCtPu;
    }

    public void setPaymentApplyOrg(String paymentApplyOrg) {
        this.paymentApplyOrg = paymentApplyOrg;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setPkTranTypeCode(String pkTranTypeCode) {
        this.pkTranTypeCode = pkTranTypeCode;
    }

    public void setPkCurrType(String pkCurrType) {
        this.pkCurrType = pkCurrType;
    }

    public void setBusinessProcessName(String businessProcessName) {
        this.businessProcessName = businessProcessName;
    }

    public void setPaymentFinancialOrg(String paymentFinancialOrg) {
        this.paymentFinancialOrg = paymentFinancialOrg;
    }

    /**
     * No parsing happens here, so a malformed date is accepted and only rejected, if at all, by
     * whoever consumes the JSON.
     */
    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setPayeeOrgId(String payeeOrgId) {
        this.payeeOrgId = payeeOrgId;
    }

    public void setReceivingBankAccountId(String receivingBankAccountId) {
        this.receivingBankAccountId = receivingBankAccountId;
    }

    public void setReceivingBankAccountName(String receivingBankAccountName) {
        this.receivingBankAccountName = receivingBankAccountName;
    }

    public void setReceivingBankNo(String receivingBankNo) {
        this.receivingBankNo = receivingBankNo;
    }

    public void setContractPaymentMethod(String contractPaymentMethod) {
        this.contractPaymentMethod = contractPaymentMethod;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setInitialContractNo(String initialContractNo) {
        this.initialContractNo = initialContractNo;
    }

    public void setHandlingDepartment(String handlingDepartment) {
        this.handlingDepartment = handlingDepartment;
    }

    public void setHandlingPerson(String handlingPerson) {
        this.handlingPerson = handlingPerson;
    }

    /**
     * Stores the amount text unchanged. Callers should use one consistent format so that equal
     * amounts also compare equal in equals.
     */
    public void setTotalAppliedPaymentAmount(String totalAppliedPaymentAmount) {
        this.totalAppliedPaymentAmount = totalAppliedPaymentAmount;
    }

    public void setTotalAppliedPaymentAmountInWords(String totalAppliedPaymentAmountInWords) {
        this.totalAppliedPaymentAmountInWords = totalAppliedPaymentAmountInWords;
    }

    public void setArrears(String arrears) {
        this.arrears = arrears;
    }

    public void setAdvancePaymentFlag(String advancePaymentFlag) {
        this.advancePaymentFlag = advancePaymentFlag;
    }

    public void setDetailedDescription(String detailedDescription) {
        this.detailedDescription = detailedDescription;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRelatedAccessories(String relatedAccessories) {
        this.relatedAccessories = relatedAccessories;
    }

    /**
     * Keeps the caller's list reference, so the caller and this object share one list. If the
     * object is in a HashSet or is a HashMap key, changing the list afterwards changes its hash
     * and can make it unfindable.
     */
    public void setPaymentApplyItem(List<BusiPaymentApplyItemPushErpBO> paymentApplyItem) {
        this.paymentApplyItem = paymentApplyItem;
    }

    /**
     * Sets the value written under the JSON key billmaker.
     */
    public void setBillMaker(String billMaker) {
        this.billMaker = billMaker;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity shortcut. An object always equals itself, even if its fields are null or the
        // list compares oddly.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without any null check
        // of its own.
        if (!(o instanceof FscExtSavePaymentApplyInfoReqBO)) return false;
        final FscExtSavePaymentApplyInfoReqBO other = (FscExtSavePaymentApplyInfoReqBO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type then refuses a plain instance in both directions, which keeps
        // a.equals(b) and b.equals(a) consistent.
        if (!other.canEqual((Object) this)) return false;
        final Object this$paymentApplyNo = this.getPaymentApplyNo();
        final Object other$paymentApplyNo = other.getPaymentApplyNo();
        // Null-safe comparison, used the same way for every field below: two nulls match, null
        // against non-null fails, and otherwise the values' own equals decides. The first mismatch
        // returns false, so later fields are not read.
        if (this$paymentApplyNo == null ? other$paymentApplyNo != null : !this$paymentApplyNo.equals(other$paymentApplyNo))
            return false;
        final Object this$paymentApplyId = this.getPaymentApplyId();
        final Object other$paymentApplyId = other.getPaymentApplyId();
        if (this$paymentApplyId == null ? other$paymentApplyId != null : !this$paymentApplyId.equals(other$paymentApplyId))
            return false;
        final Object this$paymentApplyType = this.getPaymentApplyType();
        final Object other$paymentApplyType = other.getPaymentApplyType();
        if (this$paymentApplyType == null ? other$paymentApplyType != null : !this$paymentApplyType.equals(other$paymentApplyType))
            return false;
        final Object this$pkCtPu = this.getPkCtPu();
        final Object other$pkCtPu = other.getPkCtPu();
        if (this$pkCtPu == null ? other$pkCtPu != null : !this$pkCtPu.equals(other$pkCtPu)) return false;
        final Object this$paymentApplyOrg = this.getPaymentApplyOrg();
        final Object other$paymentApplyOrg = other.getPaymentApplyOrg();
        if (this$paymentApplyOrg == null ? other$paymentApplyOrg != null : !this$paymentApplyOrg.equals(other$paymentApplyOrg))
            return false;
        final Object this$transactionType = this.getTransactionType();
        final Object other$transactionType = other.getTransactionType();
        if (this$transactionType == null ? other$transactionType != null : !this$transactionType.equals(other$transactionType))
            return false;
        final Object this$pkTranTypeCode = this.getPkTranTypeCode();
        final Object other$pkTranTypeCode = other.getPkTranTypeCode();
        if (this$pkTranTypeCode == null ? other$pkTranTypeCode != null : !this$pkTranTypeCode.equals(other$pkTranTypeCode))
            return false;
        final Object this$pkCurrType = this.getPkCurrType();
        final Object other$pkCurrType = other.getPkCurrType();
        if (this$pkCurrType == null ? other$pkCurrType != null : !this$pkCurrType.equals(other$pkCurrType))
            return false;
        final Object this$businessProcessName = this.getBusinessProcessName();
        final Object other$businessProcessName = other.getBusinessProcessName();
        if (this$businessProcessName == null ? other$businessProcessName != null : !this$businessProcessName.equals(other$businessProcessName))
            return false;
        final Object this$paymentFinancialOrg = this.getPaymentFinancialOrg();
        final Object other$paymentFinancialOrg = other.getPaymentFinancialOrg();
        if (this$paymentFinancialOrg == null ? other$paymentFinancialOrg != null : !this$paymentFinancialOrg.equals(other$paymentFinancialOrg))
            return false;
        final Object this$applyDate = this.getApplyDate();
        final Object other$applyDate = other.getApplyDate();
        if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate))
            return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        final Object this$payeeOrgId = this.getPayeeOrgId();
        final Object other$payeeOrgId = other.getPayeeOrgId();
        if (this$payeeOrgId == null ? other$payeeOrgId != null : !this$payeeOrgId.equals(other$payeeOrgId))
            return false;
        final Object this$receivingBankAccountId = this.getReceivingBankAccountId();
        final Object other$receivingBankAccountId = other.getReceivingBankAccountId();
        if (this$receivingBankAccountId == null ? other$receivingBankAccountId != null : !this$receivingBankAccountId.equals(other$receivingBankAccountId))
            return false;
        final Object this$receivingBankAccountName = this.getReceivingBankAccountName();
        final Object other$receivingBankAccountName = other.getReceivingBankAccountName();
        if (this$receivingBankAccountName == null ? other$receivingBankAccountName != null : !this$receivingBankAccountName.equals(other$receivingBankAccountName))
            return false;
        final Object this$receivingBankNo = this.getReceivingBankNo();
        final Object other$receivingBankNo = other.getReceivingBankNo();
        if (this$receivingBankNo == null ? other$receivingBankNo != null : !this$receivingBankNo.equals(other$receivingBankNo))
            return false;
        final Object this$contractPaymentMethod = this.getContractPaymentMethod();
        final Object other$contractPaymentMethod = other.getContractPaymentMethod();
        if (this$contractPaymentMethod == null ? other$contractPaymentMethod != null : !this$contractPaymentMethod.equals(other$contractPaymentMethod))
            return false;
        final Object this$fundType = this.getFundType();
        final Object other$fundType = other.getFundType();
        if (this$fundType == null ? other$fundType != null : !this$fundType.equals(other$fundType))
            return false;
        final Object this$contractNo = this.getContractNo();
        final Object other$contractNo = other.getContractNo();
        if (this$contractNo == null ? other$contractNo != null : !this$contractNo.equals(other$contractNo))
            return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$initialContractNo = this.getInitialContractNo();
        final Object other$initialContractNo = other.getInitialContractNo();
        if (this$initialContractNo == null ? other$initialContractNo != null : !this$initialContractNo.equals(other$initialContractNo))
            return false;
        final Object this$handlingDepartment = this.getHandlingDepartment();
        final Object other$handlingDepartment = other.getHandlingDepartment();
        if (this$handlingDepartment == null ? other$handlingDepartment != null : !this$handlingDepartment.equals(other$handlingDepartment))
            return false;
        final Object this$handlingPerson = this.getHandlingPerson();
        final Object other$handlingPerson = other.getHandlingPerson();
        if (this$handlingPerson == null ? other$handlingPerson != null : !this$handlingPerson.equals(other$handlingPerson))
            return false;
        final Object this$totalAppliedPaymentAmount = this.getTotalAppliedPaymentAmount();
        final Object other$totalAppliedPaymentAmount = other.getTotalAppliedPaymentAmount();
        // This compares the amount's text, not its numeric value. For example, "100" against
        // "100.0" fails here even though both mean the same sum.
        if (this$totalAppliedPaymentAmount == null ? other$totalAppliedPaymentAmount != null : !this$totalAppliedPaymentAmount.equals(other$totalAppliedPaymentAmount))
            return false;
        final Object this$totalAppliedPaymentAmountInWords = this.getTotalAppliedPaymentAmountInWords();
        final Object other$totalAppliedPaymentAmountInWords = other.getTotalAppliedPaymentAmountInWords();
        if (this$totalAppliedPaymentAmountInWords == null ? other$totalAppliedPaymentAmountInWords != null : !this$totalAppliedPaymentAmountInWords.equals(other$totalAppliedPaymentAmountInWords))
            return false;
        final Object this$arrears = this.getArrears();
        final Object other$arrears = other.getArrears();
        if (this$arrears == null ? other$arrears != null : !this$arrears.equals(other$arrears)) return false;
        final Object this$advancePaymentFlag = this.getAdvancePaymentFlag();
        final Object other$advancePaymentFlag = other.getAdvancePaymentFlag();
        if (this$advancePaymentFlag == null ? other$advancePaymentFlag != null : !this$advancePaymentFlag.equals(other$advancePaymentFlag))
            return false;
        final Object this$detailedDescription = this.getDetailedDescription();
        final Object other$detailedDescription = other.getDetailedDescription();
        if (this$detailedDescription == null ? other$detailedDescription != null : !this$detailedDescription.equals(other$detailedDescription))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$relatedAccessories = this.getRelatedAccessories();
        final Object other$relatedAccessories = other.getRelatedAccessories();
        if (this$relatedAccessories == null ? other$relatedAccessories != null : !this$relatedAccessories.equals(other$relatedAccessories))
            return false;
        final Object this$paymentApplyItem = this.getPaymentApplyItem();
        final Object other$paymentApplyItem = other.getPaymentApplyItem();
        // Delegates to the list's equals. Under the List contract, that requires the same size and
        // pairwise-equal elements in the same order, so reordering the items breaks equality.
        if (this$paymentApplyItem == null ? other$paymentApplyItem != null : !this$paymentApplyItem.equals(other$paymentApplyItem))
            return false;
        final Object this$billMaker = this.getBillMaker();
        final Object other$billMaker = other.getBillMaker();
        if (this$billMaker == null ? other$billMaker != null : !this$billMaker.equals(other$billMaker))
            return false;
        // Reached only when all fields matched, in declaration order, from paymentApplyNo through
        // billMaker.
        return true;
    }

    /**
     * Says whether another object may be treated as this type in equals. A subclass that adds
     * fields should override it along with equals, so that base and subclass instances do not
     * count as equal through the base check alone.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscExtSavePaymentApplyInfoReqBO;
    }

    /**
     * Hashes the same fields equals compares, in the same order, so equal objects always get equal
     * hashes. If a field is added to equals, it must also be added here, or that rule breaks.
     */
    @Override
    public int hashCode() {
        // 59 multiplies the running result before each field is added, so the position of a value
        // matters. For example, swapping two fields' values usually changes the hash.
        final int PRIME = 59;
        // Starts at 1. Using 43 for a null field keeps a null distinct from a value whose hash is
        // 0.
        int result = 1;
        final Object $paymentApplyNo = this.getPaymentApplyNo();
        // Worked start with two null fields: 1*59+43 = 102 after paymentApplyNo, then 102*59+43 =
        // 6061 after paymentApplyId. int overflow in later steps wraps silently, which Java
        // defines and which keeps the hash deterministic.
        result = result * PRIME + ($paymentApplyNo == null ? 43 : $paymentApplyNo.hashCode());
        final Object $paymentApplyId = this.getPaymentApplyId();
        // Uses the same step as above; only the field read changes.
        result = result * PRIME + ($paymentApplyId == null ? 43 : $paymentApplyId.hashCode());
        final Object $paymentApplyType = this.getPaymentApplyType();
        result = result * PRIME + ($paymentApplyType == null ? 43 : $paymentApplyType.hashCode());
        final Object $pkCtPu = this.getPkCtPu();
        result = result * PRIME + ($pkCtPu == null ? 43 : $pkCtPu.hashCode());
        final Object $paymentApplyOrg = this.getPaymentApplyOrg();
        result = result * PRIME + ($paymentApplyOrg == null ? 43 : $paymentApplyOrg.hashCode());
        final Object $transactionType = this.getTransactionType();
        result = result * PRIME + ($transactionType == null ? 43 : $transactionType.hashCode());
        final Object $pkTranTypeCode = this.getPkTranTypeCode();
        result = result * PRIME + ($pkTranTypeCode == null ? 43 : $pkTranTypeCode.hashCode());
        final Object $pkCurrType = this.getPkCurrType();
        result = result * PRIME + ($pkCurrType == null ? 43 : $pkCurrType.hashCode());
        final Object $businessProcessName = this.getBusinessProcessName();
        result = result * PRIME + ($businessProcessName == null ? 43 : $businessProcessName.hashCode());
        final Object $paymentFinancialOrg = this.getPaymentFinancialOrg();
        result = result * PRIME + ($paymentFinancialOrg == null ? 43 : $paymentFinancialOrg.hashCode());
        final Object $applyDate = this.getApplyDate();
        result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
        final Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $payeeOrgId = this.getPayeeOrgId();
        result = result * PRIME + ($payeeOrgId == null ? 43 : $payeeOrgId.hashCode());
        final Object $receivingBankAccountId = this.getReceivingBankAccountId();
        result = result * PRIME + ($receivingBankAccountId == null ? 43 : $receivingBankAccountId.hashCode());
        final Object $receivingBankAccountName = this.getReceivingBankAccountName();
        result = result * PRIME + ($receivingBankAccountName == null ? 43 : $receivingBankAccountName.hashCode());
        final Object $receivingBankNo = this.getReceivingBankNo();
        result = result * PRIME + ($receivingBankNo == null ? 43 : $receivingBankNo.hashCode());
        final Object $contractPaymentMethod = this.getContractPaymentMethod();
        result = result * PRIME + ($contractPaymentMethod == null ? 43 : $contractPaymentMethod.hashCode());
        final Object $fundType = this.getFundType();
        result = result * PRIME + ($fundType == null ? 43 : $fundType.hashCode());
        final Object $contractNo = this.getContractNo();
        result = result * PRIME + ($contractNo == null ? 43 : $contractNo.hashCode());
        final Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        final Object $initialContractNo = this.getInitialContractNo();
        result = result * PRIME + ($initialContractNo == null ? 43 : $initialContractNo.hashCode());
        final Object $handlingDepartment = this.getHandlingDepartment();
        result = result * PRIME + ($handlingDepartment == null ? 43 : $handlingDepartment.hashCode());
        final Object $handlingPerson = this.getHandlingPerson();
        result = result * PRIME + ($handlingPerson == null ? 43 : $handlingPerson.hashCode());
        final Object $totalAppliedPaymentAmount = this.getTotalAppliedPaymentAmount();
        result = result * PRIME + ($totalAppliedPaymentAmount == null ? 43 : $totalAppliedPaymentAmount.hashCode());
        final Object $totalAppliedPaymentAmountInWords = this.getTotalAppliedPaymentAmountInWords();
        result = result * PRIME + ($totalAppliedPaymentAmountInWords == null ? 43 : $totalAppliedPaymentAmountInWords.hashCode());
        final Object $arrears = this.getArrears();
        result = result * PRIME + ($arrears == null ? 43 : $arrears.hashCode());
        final Object $advancePaymentFlag = this.getAdvancePaymentFlag();
        result = result * PRIME + ($advancePaymentFlag == null ? 43 : $advancePaymentFlag.hashCode());
        final Object $detailedDescription = this.getDetailedDescription();
        result = result * PRIME + ($detailedDescription == null ? 43 : $detailedDescription.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $relatedAccessories = this.getRelatedAccessories();
        result = result * PRIME + ($relatedAccessories == null ? 43 : $relatedAccessories.hashCode());
        final Object $paymentApplyItem = this.getPaymentApplyItem();
        // The list's hashCode combines its elements' hashes in order, so it changes whenever an
        // item is added, removed, reordered or altered.
        result = result * PRIME + ($paymentApplyItem == null ? 43 : $paymentApplyItem.hashCode());
        final Object $billMaker = this.getBillMaker();
        result = result * PRIME + ($billMaker == null ? 43 : $billMaker.hashCode());
        // The result can be any int, including a negative one, once the repeated multiplication
        // has wrapped.
        return result;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as the word null and an
     * unset field is not hidden.
     */
    @Override
    public String toString() {
        // The item list is rendered through its own toString, so the element type's toString
        // decides how the items appear. The output includes the bank account, payee and
        // handling-person values exactly as they were set.
        return "FscExtSavePaymentApplyInfoReqBO(paymentApplyNo=" + this.getPaymentApplyNo() + ", paymentApplyId=" + this.getPaymentApplyId() + ", paymentApplyType=" + this.getPaymentApplyType() + ", pkCtPu=" + this.getPkCtPu() + ", paymentApplyOrg=" + this.getPaymentApplyOrg() + ", transactionType=" + this.getTransactionType() + ", pkTranTypeCode=" + this.getPkTranTypeCode() + ", pkCurrType=" + this.getPkCurrType() + ", businessProcessName=" + this.getBusinessProcessName() + ", paymentFinancialOrg=" + this.getPaymentFinancialOrg() + ", applyDate=" + this.getApplyDate() + ", supplierId=" + this.getSupplierId() + ", payeeOrgId=" + this.getPayeeOrgId() + ", receivingBankAccountId=" + this.getReceivingBankAccountId() + ", receivingBankAccountName=" + this.getReceivingBankAccountName() + ", receivingBankNo=" + this.getReceivingBankNo() + ", contractPaymentMethod=" + this.getContractPaymentMethod() + ", fundType=" + this.getFundType() + ", contractNo=" + this.getContractNo() + ", contractName=" + this.getContractName() + ", initialContractNo=" + this.getInitialContractNo() + ", handlingDepartment=" + this.getHandlingDepartment() + ", handlingPerson=" + this.getHandlingPerson() + ", totalAppliedPaymentAmount=" + this.getTotalAppliedPaymentAmount() + ", totalAppliedPaymentAmountInWords=" + this.getTotalAppliedPaymentAmountInWords() + ", arrears=" + this.getArrears() + ", advancePaymentFlag=" + this.getAdvancePaymentFlag() + ", detailedDescription=" + this.getDetailedDescription() + ", remark=" + this.getRemark() + ", relatedAccessories=" + this.getRelatedAccessories() + ", paymentApplyItem=" + this.getPaymentApplyItem() + ", billMaker=" + this.getBillMaker() + ")";
    }
}

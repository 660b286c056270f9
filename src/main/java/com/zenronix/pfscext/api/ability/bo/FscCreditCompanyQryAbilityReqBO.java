/*
 * Holds the filter criteria for a paged query over credit-company records, with state inherited
 * from PfscExtReqPageBaseBO. The criteria are ID lists, business-type codes, control tags, single
 * string filters, and paired Start/End BigDecimal bounds for credit amount, used amount, overdue
 * ratios and overdue indices. equals and hashCode first fold in the inherited state through the
 * superclass, then walk all 25 of this class's own fields in declaration order. equals, hashCode
 * and toString read every field through its getter, so an overriding getter in a subclass changes
 * what all three see. Values are stored exactly as the setters receive them; nothing is checked,
 * defaulted or copied.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Extends PfscExtReqPageBaseBO, so inherited fields count in equals and hashCode through the super
 * calls, but toString prints only this class's own fields.
 */
public class FscCreditCompanyQryAbilityReqBO extends PfscExtReqPageBaseBO {

	/**
	 * Keep this value fixed when fields are added or removed. Java serialization compares it on
	 * read, and a changed value makes previously serialized instances fail with
	 * InvalidClassException instead of loading.
	 */
	private static final long serialVersionUID = -3950682227184055440L;
	/**
	 * 付款单位配置ID
	 */
	private List<Long> payConfigIdList;
	/**
	 * 付款单位
	 */
	private String payOrgName;
	/**
	 * 付款单位ID列表
	 */
	private List<Long> payOrgIdList;
	/**
	 * 付款单位业务分类code
	 */
	private String payBusiType;
	/**
	 * 付款单位业务分类code列表
	 */
	private List<String> payBusiTypeList;
	/**
	 * 付款单位小类code
	 */
	private String paySubClass;
	/**
	 * 付款单位小类名称
	 */
	private String paySubType;
	/**
	 * 付款单位类型
	 */
	private String payType;
	/**
	 * 授信额度开始
	 */
	private BigDecimal creditAmountStart;
	/**
	 * 授信额度结束
	 */
	private BigDecimal creditAmountEnd;
	/**
	 * 已占用额度开始
	 */
	private BigDecimal usedAmountStart;
	/**
	 * 已占用额度结束
	 */
	private BigDecimal usedAmountEnd;
	/**
	 * 逾期控制比例开始
	 */
	private BigDecimal overdueControlRatioStart;
	/**
	 * 逾期控制比例结束
	 */
	private BigDecimal overdueControlRatioEnd;
	/**
	 * 当前逾期率开始
	 */
	private BigDecimal currentOverdueRatioStart;
	/**
	 * 当前逾期率结束
	 */
	private BigDecimal currentOverdueRatioEnd;
	/**
	 * 逾期控制指数开始
	 */
	private BigDecimal overdueControlIndexStart;
	/**
	 * 逾期控制指数结束
	 */
	private BigDecimal overdueControlIndexEnd;
	/**
	 * 当前逾期指数开始
	 */
	private BigDecimal currentOverdueIndexStart;
	/**
	 * 当前逾期指数结束
	 */
	private BigDecimal currentOverdueIndexEnd;
	/**
	 * 当前管控标记
	 */
	private String currentOrgControlTag;
	/**
	 * 当前管控标记列表
	 */
	private List<String> currentOrgControlTagList;
	/**
	 * 当前管控状态
	 */
	private String currentOrgControlStatus;
	/**
	 * 导出标志
	 */
	private String exportFlag;
	/**
	 * 二级公司可见范围
	 */
	private String secondaryCompanyTreePath;

	/**
	 * Two requests are equal only if the superclass agrees and each of the 25 own fields matches
	 * under null-safe equals. The first mismatch returns false without reading the remaining
	 * fields.
	 */
	@Override
	public boolean equals(final Object o) {
		// Identity short-cut: an object always equals itself, so the field walk is skipped.
		if (o == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here without a separate null
		// check.
		if (!(o instanceof FscCreditCompanyQryAbilityReqBO)) {
			return false;
		}
		FscCreditCompanyQryAbilityReqBO other = (FscCreditCompanyQryAbilityReqBO) o;
		// Asks the other object whether it accepts this one. A subclass that overrides canEqual to
		// demand its own type then rejects a plain instance in both directions, which keeps equals
		// symmetric.
		if (!other.canEqual(this)) {
			return false;
		}
		// Inherited state is compared before any field of this class; if the base class reports a
		// difference, the local fields are never read.
		if (!super.equals(o)) {
			return false;
		}
		// Each field follows the same null-safe pattern: two nulls match, null against non-null
		// fails, otherwise the value's own equals decides. An empty list and a null list therefore
		// do not match.
		Object thisPayConfigIdList = getPayConfigIdList();
		Object otherPayConfigIdList = other.getPayConfigIdList();
		// List.equals is order-sensitive and compares element by element, so payConfigIdList [1,
		// 2] and [2, 1] make two requests unequal even though they hold the same IDs.
		if (thisPayConfigIdList == null ? otherPayConfigIdList != null : !thisPayConfigIdList.equals(otherPayConfigIdList)) return false;
		Object thisPayOrgName = getPayOrgName();
		Object otherPayOrgName = other.getPayOrgName();
		if (thisPayOrgName == null ? otherPayOrgName != null : !thisPayOrgName.equals(otherPayOrgName)) return false;
		Object thisPayOrgIdList = getPayOrgIdList();
		Object otherPayOrgIdList = other.getPayOrgIdList();
		if (thisPayOrgIdList == null ? otherPayOrgIdList != null : !thisPayOrgIdList.equals(otherPayOrgIdList)) return false;
		Object thisPayBusiType = getPayBusiType();
		Object otherPayBusiType = other.getPayBusiType();
		if (thisPayBusiType == null ? otherPayBusiType != null : !thisPayBusiType.equals(otherPayBusiType)) return false;
		Object thisPayBusiTypeList = getPayBusiTypeList();
		Object otherPayBusiTypeList = other.getPayBusiTypeList();
		if (thisPayBusiTypeList == null ? otherPayBusiTypeList != null : !thisPayBusiTypeList.equals(otherPayBusiTypeList)) return false;
		Object thisPaySubClass = getPaySubClass();
		Object otherPaySubClass = other.getPaySubClass();
		if (thisPaySubClass == null ? otherPaySubClass != null : !thisPaySubClass.equals(otherPaySubClass)) return false;
		Object thisPaySubType = getPaySubType();
		Object otherPaySubType = other.getPaySubType();
		if (thisPaySubType == null ? otherPaySubType != null : !thisPaySubType.equals(otherPaySubType)) return false;
		Object thisPayType = getPayType();
		Object otherPayType = other.getPayType();
		if (thisPayType == null ? otherPayType != null : !thisPayType.equals(otherPayType)) return false;
		// BigDecimal.equals also compares scale, so a creditAmountStart of 10.0 does not equal
		// 10.00. Two requests carrying the same bound written with different precision count as
		// different here and in hashCode.
		Object thisCreditAmountStart = getCreditAmountStart();
		Object otherCreditAmountStart = other.getCreditAmountStart();
		if (thisCreditAmountStart == null ? otherCreditAmountStart != null : !thisCreditAmountStart.equals(otherCreditAmountStart)) return false;
		Object thisCreditAmountEnd = getCreditAmountEnd();
		Object otherCreditAmountEnd = other.getCreditAmountEnd();
		if (thisCreditAmountEnd == null ? otherCreditAmountEnd != null : !thisCreditAmountEnd.equals(otherCreditAmountEnd)) return false;
		Object thisUsedAmountStart = getUsedAmountStart();
		Object otherUsedAmountStart = other.getUsedAmountStart();
		if (thisUsedAmountStart == null ? otherUsedAmountStart != null : !thisUsedAmountStart.equals(otherUsedAmountStart)) return false;
		Object thisUsedAmountEnd = getUsedAmountEnd();
		Object otherUsedAmountEnd = other.getUsedAmountEnd();
		if (thisUsedAmountEnd == null ? otherUsedAmountEnd != null : !thisUsedAmountEnd.equals(otherUsedAmountEnd)) return false;
		Object thisOverdueControlRatioStart = getOverdueControlRatioStart();
		Object otherOverdueControlRatioStart = other.getOverdueControlRatioStart();
		if (thisOverdueControlRatioStart == null ? otherOverdueControlRatioStart != null : !thisOverdueControlRatioStart.equals(otherOverdueControlRatioStart)) return false;
		Object thisOverdueControlRatioEnd = getOverdueControlRatioEnd();
		Object otherOverdueControlRatioEnd = other.getOverdueControlRatioEnd();
		if (thisOverdueControlRatioEnd == null ? otherOverdueControlRatioEnd != null : !thisOverdueControlRatioEnd.equals(otherOverdueControlRatioEnd)) return false;
		Object thisCurrentOverdueRatioStart = getCurrentOverdueRatioStart();
		Object otherCurrentOverdueRatioStart = other.getCurrentOverdueRatioStart();
		if (thisCurrentOverdueRatioStart == null ? otherCurrentOverdueRatioStart != null : !thisCurrentOverdueRatioStart.equals(otherCurrentOverdueRatioStart)) return false;
		Object thisCurrentOverdueRatioEnd = getCurrentOverdueRatioEnd();
		Object otherCurrentOverdueRatioEnd = other.getCurrentOverdueRatioEnd();
		if (thisCurrentOverdueRatioEnd == null ? otherCurrentOverdueRatioEnd != null : !thisCurrentOverdueRatioEnd.equals(otherCurrentOverdueRatioEnd)) return false;
		Object thisOverdueControlIndexStart = getOverdueControlIndexStart();
		Object otherOverdueControlIndexStart = other.getOverdueControlIndexStart();
		if (thisOverdueControlIndexStart == null ? otherOverdueControlIndexStart != null : !thisOverdueControlIndexStart.equals(otherOverdueControlIndexStart)) return false;
		Object thisOverdueControlIndexEnd = getOverdueControlIndexEnd();
		Object otherOverdueControlIndexEnd = other.getOverdueControlIndexEnd();
		if (thisOverdueControlIndexEnd == null ? otherOverdueControlIndexEnd != null : !thisOverdueControlIndexEnd.equals(otherOverdueControlIndexEnd)) return false;
		Object thisCurrentOverdueIndexStart = getCurrentOverdueIndexStart();
		Object otherCurrentOverdueIndexStart = other.getCurrentOverdueIndexStart();
		if (thisCurrentOverdueIndexStart == null ? otherCurrentOverdueIndexStart != null : !thisCurrentOverdueIndexStart.equals(otherCurrentOverdueIndexStart)) return false;
		Object thisCurrentOverdueIndexEnd = getCurrentOverdueIndexEnd();
		Object otherCurrentOverdueIndexEnd = other.getCurrentOverdueIndexEnd();
		if (thisCurrentOverdueIndexEnd == null ? otherCurrentOverdueIndexEnd != null : !thisCurrentOverdueIndexEnd.equals(otherCurrentOverdueIndexEnd)) return false;
		Object thisCurrentOrgControlTag = getCurrentOrgControlTag();
		Object otherCurrentOrgControlTag = other.getCurrentOrgControlTag();
		if (thisCurrentOrgControlTag == null ? otherCurrentOrgControlTag != null : !thisCurrentOrgControlTag.equals(otherCurrentOrgControlTag)) return false;
		Object thisCurrentOrgControlTagList = getCurrentOrgControlTagList();
		Object otherCurrentOrgControlTagList = other.getCurrentOrgControlTagList();
		if (thisCurrentOrgControlTagList == null ? otherCurrentOrgControlTagList != null : !thisCurrentOrgControlTagList.equals(otherCurrentOrgControlTagList)) return false;
		Object thisCurrentOrgControlStatus = getCurrentOrgControlStatus();
		Object otherCurrentOrgControlStatus = other.getCurrentOrgControlStatus();
		if (thisCurrentOrgControlStatus == null ? otherCurrentOrgControlStatus != null : !thisCurrentOrgControlStatus.equals(otherCurrentOrgControlStatus)) return false;
		Object thisExportFlag = getExportFlag();
		Object otherExportFlag = other.getExportFlag();
		if (thisExportFlag == null ? otherExportFlag != null : !thisExportFlag.equals(otherExportFlag)) return false;
		Object thisSecondaryCompanyTreePath = getSecondaryCompanyTreePath();
		Object otherSecondaryCompanyTreePath = other.getSecondaryCompanyTreePath();
		if (thisSecondaryCompanyTreePath == null ? otherSecondaryCompanyTreePath != null : !thisSecondaryCompanyTreePath.equals(otherSecondaryCompanyTreePath)) return false;
		// Reached only after the identity, type, canEqual and superclass checks pass and all 25
		// local fields have matched.
		return true;
	}

	/**
	 * Used by equals on the other side of a comparison. Any FscCreditCompanyQryAbilityReqBO,
	 * including a subclass instance, is accepted unless that subclass overrides this method.
	 */
	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof FscCreditCompanyQryAbilityReqBO;
	}

	/**
	 * Combines the superclass hash with every field that equals compares, in the same order, so
	 * equal objects get equal hashes. Mutating any field through a setter changes the hash, so an
	 * instance used as a HashMap key or HashSet element must not be changed while stored.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the field's hash, with 43
		// standing in for null. int arithmetic wraps silently on overflow, which is harmless for a
		// hash.
		int PRIME = 59;
		// Starting from the superclass hash keeps inherited state in the result, matching the
		// super.equals call in equals.
		int result = super.hashCode();
		Object $payConfigIdList = getPayConfigIdList();
		// Worked case: with a running result r and a null payConfigIdList, the step gives r * 59 +
		// 43. A list's hash is built from its elements in order, so [1, 2] and [2, 1] usually hash
		// differently, consistent with equals.
		result = result * PRIME + ($payConfigIdList == null ? 43 : $payConfigIdList.hashCode());
		Object $payOrgName = getPayOrgName();
		result = result * PRIME + ($payOrgName == null ? 43 : $payOrgName.hashCode());
		Object $payOrgIdList = getPayOrgIdList();
		result = result * PRIME + ($payOrgIdList == null ? 43 : $payOrgIdList.hashCode());
		Object $payBusiType = getPayBusiType();
		result = result * PRIME + ($payBusiType == null ? 43 : $payBusiType.hashCode());
		Object $payBusiTypeList = getPayBusiTypeList();
		result = result * PRIME + ($payBusiTypeList == null ? 43 : $payBusiTypeList.hashCode());
		Object $paySubClass = getPaySubClass();
		result = result * PRIME + ($paySubClass == null ? 43 : $paySubClass.hashCode());
		Object $paySubType = getPaySubType();
		result = result * PRIME + ($paySubType == null ? 43 : $paySubType.hashCode());
		Object $payType = getPayType();
		result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
		Object $creditAmountStart = getCreditAmountStart();
		// BigDecimal.hashCode depends on scale just as its equals does, so 10.0 and 10.00 normally
		// hash differently. This keeps hashCode consistent with the scale-sensitive comparison in
		// equals.
		result = result * PRIME + ($creditAmountStart == null ? 43 : $creditAmountStart.hashCode());
		Object $creditAmountEnd = getCreditAmountEnd();
		result = result * PRIME + ($creditAmountEnd == null ? 43 : $creditAmountEnd.hashCode());
		Object $usedAmountStart = getUsedAmountStart();
		result = result * PRIME + ($usedAmountStart == null ? 43 : $usedAmountStart.hashCode());
		Object $usedAmountEnd = getUsedAmountEnd();
		result = result * PRIME + ($usedAmountEnd == null ? 43 : $usedAmountEnd.hashCode());
		Object $overdueControlRatioStart = getOverdueControlRatioStart();
		result = result * PRIME + ($overdueControlRatioStart == null ? 43 : $overdueControlRatioStart.hashCode());
		Object $overdueControlRatioEnd = getOverdueControlRatioEnd();
		result = result * PRIME + ($overdueControlRatioEnd == null ? 43 : $overdueControlRatioEnd.hashCode());
		Object $currentOverdueRatioStart = getCurrentOverdueRatioStart();
		result = result * PRIME + ($currentOverdueRatioStart == null ? 43 : $currentOverdueRatioStart.hashCode());
		Object $currentOverdueRatioEnd = getCurrentOverdueRatioEnd();
		result = result * PRIME + ($currentOverdueRatioEnd == null ? 43 : $currentOverdueRatioEnd.hashCode());
		Object $overdueControlIndexStart = getOverdueControlIndexStart();
		result = result * PRIME + ($overdueControlIndexStart == null ? 43 : $overdueControlIndexStart.hashCode());
		Object $overdueControlIndexEnd = getOverdueControlIndexEnd();
		result = result * PRIME + ($overdueControlIndexEnd == null ? 43 : $overdueControlIndexEnd.hashCode());
		Object $currentOverdueIndexStart = getCurrentOverdueIndexStart();
		result = result * PRIME + ($currentOverdueIndexStart == null ? 43 : $currentOverdueIndexStart.hashCode());
		Object $currentOverdueIndexEnd = getCurrentOverdueIndexEnd();
		result = result * PRIME + ($currentOverdueIndexEnd == null ? 43 : $currentOverdueIndexEnd.hashCode());
		Object $currentOrgControlTag = getCurrentOrgControlTag();
		result = result * PRIME + ($currentOrgControlTag == null ? 43 : $currentOrgControlTag.hashCode());
		Object $currentOrgControlTagList = getCurrentOrgControlTagList();
		result = result * PRIME + ($currentOrgControlTagList == null ? 43 : $currentOrgControlTagList.hashCode());
		Object $currentOrgControlStatus = getCurrentOrgControlStatus();
		result = result * PRIME + ($currentOrgControlStatus == null ? 43 : $currentOrgControlStatus.hashCode());
		Object $exportFlag = getExportFlag();
		result = result * PRIME + ($exportFlag == null ? 43 : $exportFlag.hashCode());
		Object $secondaryCompanyTreePath = getSecondaryCompanyTreePath();
		result = result * PRIME + ($secondaryCompanyTreePath == null ? 43 : $secondaryCompanyTreePath.hashCode());
		// Every one of the 25 fields has been mixed in by this point, null or not.
		return result;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the returned list
	 * changes this request and its hashCode.
	 */
	public List<Long> getPayConfigIdList() {
		return payConfigIdList;
	}

	public String getPayOrgName() {
		return payOrgName;
	}

	public List<Long> getPayOrgIdList() {
		return payOrgIdList;
	}

	public String getPayBusiType() {
		return payBusiType;
	}

	/**
	 * Returns the same list reference the setter received. A null return means no list was ever
	 * set or null was set explicitly; the two cases cannot be told apart.
	 */
	public List<String> getPayBusiTypeList() {
		return payBusiTypeList;
	}

	public String getPaySubClass() {
		return paySubClass;
	}

	public String getPaySubType() {
		return paySubType;
	}

	public String getPayType() {
		return payType;
	}

	/**
	 * Start and End values are returned exactly as set, scale included. Nothing here ensures that
	 * Start is at most End, or that either one is present.
	 */
	public BigDecimal getCreditAmountStart() {
		return creditAmountStart;
	}

	public BigDecimal getCreditAmountEnd() {
		return creditAmountEnd;
	}

	public BigDecimal getUsedAmountStart() {
		return usedAmountStart;
	}

	public BigDecimal getUsedAmountEnd() {
		return usedAmountEnd;
	}

	public BigDecimal getOverdueControlRatioStart() {
		return overdueControlRatioStart;
	}

	public BigDecimal getOverdueControlRatioEnd() {
		return overdueControlRatioEnd;
	}

	public BigDecimal getCurrentOverdueRatioStart() {
		return currentOverdueRatioStart;
	}

	public BigDecimal getCurrentOverdueRatioEnd() {
		return currentOverdueRatioEnd;
	}

	public BigDecimal getOverdueControlIndexStart() {
		return overdueControlIndexStart;
	}

	public BigDecimal getOverdueControlIndexEnd() {
		return overdueControlIndexEnd;
	}

	public BigDecimal getCurrentOverdueIndexStart() {
		return currentOverdueIndexStart;
	}

	public BigDecimal getCurrentOverdueIndexEnd() {
		return currentOverdueIndexEnd;
	}

	public String getCurrentOrgControlTag() {
		return currentOrgControlTag;
	}

	/**
	 * Both a single currentOrgControlTag and this list exist side by side. Each is stored and
	 * compared independently, and nothing here keeps them consistent with each other.
	 */
	public List<String> getCurrentOrgControlTagList() {
		return currentOrgControlTagList;
	}

	public String getCurrentOrgControlStatus() {
		return currentOrgControlStatus;
	}

	public String getExportFlag() {
		return exportFlag;
	}

	public String getSecondaryCompanyTreePath() {
		return secondaryCompanyTreePath;
	}

	/**
	 * Stores the caller's list reference directly. Later changes the caller makes to that list
	 * show up in this request, in equals and in hashCode.
	 */
	public void setPayConfigIdList(final List<Long> payConfigIdList) {
		this.payConfigIdList = payConfigIdList;
	}

	public void setPayOrgName(final String payOrgName) {
		this.payOrgName = payOrgName;
	}

	public void setPayOrgIdList(final List<Long> payOrgIdList) {
		this.payOrgIdList = payOrgIdList;
	}

	public void setPayBusiType(final String payBusiType) {
		this.payBusiType = payBusiType;
	}

	/**
	 * Accepts null and empty lists alike without any check; as equals shows, those two values are
	 * treated as different.
	 */
	public void setPayBusiTypeList(final List<String> payBusiTypeList) {
		this.payBusiTypeList = payBusiTypeList;
	}

	public void setPaySubClass(final String paySubClass) {
		this.paySubClass = paySubClass;
	}

	public void setPaySubType(final String paySubType) {
		this.paySubType = paySubType;
	}

	public void setPayType(final String payType) {
		this.payType = payType;
	}

	/**
	 * Bound setters accept any BigDecimal, including null, negative values, or a Start greater
	 * than its End. No range check is made when a bound is set.
	 */
	public void setCreditAmountStart(final BigDecimal creditAmountStart) {
		this.creditAmountStart = creditAmountStart;
	}

	public void setCreditAmountEnd(final BigDecimal creditAmountEnd) {
		this.creditAmountEnd = creditAmountEnd;
	}

	public void setUsedAmountStart(final BigDecimal usedAmountStart) {
		this.usedAmountStart = usedAmountStart;
	}

	public void setUsedAmountEnd(final BigDecimal usedAmountEnd) {
		this.usedAmountEnd = usedAmountEnd;
	}

	public void setOverdueControlRatioStart(final BigDecimal overdueControlRatioStart) {
		this.overdueControlRatioStart = overdueControlRatioStart;
	}

	public void setOverdueControlRatioEnd(final BigDecimal overdueControlRatioEnd) {
		this.overdueControlRatioEnd = overdueControlRatioEnd;
	}

	public void setCurrentOverdueRatioStart(final BigDecimal currentOverdueRatioStart) {
		this.currentOverdueRatioStart = currentOverdueRatioStart;
	}

	public void setCurrentOverdueRatioEnd(final BigDecimal currentOverdueRatioEnd) {
		this.currentOverdueRatioEnd = currentOverdueRatioEnd;
	}

	public void setOverdueControlIndexStart(final BigDecimal overdueControlIndexStart) {
		this.overdueControlIndexStart = overdueControlIndexStart;
	}

	public void setOverdueControlIndexEnd(final BigDecimal overdueControlIndexEnd) {
		this.overdueControlIndexEnd = overdueControlIndexEnd;
	}

	public void setCurrentOverdueIndexStart(final BigDecimal currentOverdueIndexStart) {
		this.currentOverdueIndexStart = currentOverdueIndexStart;
	}

	public void setCurrentOverdueIndexEnd(final BigDecimal currentOverdueIndexEnd) {
		this.currentOverdueIndexEnd = currentOverdueIndexEnd;
	}

	/**
	 * Setting the single tag leaves currentOrgControlTagList untouched, and the reverse holds too.
	 */
	public void setCurrentOrgControlTag(final String currentOrgControlTag) {
		this.currentOrgControlTag = currentOrgControlTag;
	}

	public void setCurrentOrgControlTagList(final List<String> currentOrgControlTagList) {
		this.currentOrgControlTagList = currentOrgControlTagList;
	}

	public void setCurrentOrgControlStatus(final String currentOrgControlStatus) {
		this.currentOrgControlStatus = currentOrgControlStatus;
	}

	public void setExportFlag(final String exportFlag) {
		this.exportFlag = exportFlag;
	}

	/**
	 * Stored as given, with no trimming or format check, and compared by exact String equality in
	 * equals.
	 */
	public void setSecondaryCompanyTreePath(final String secondaryCompanyTreePath) {
		this.secondaryCompanyTreePath = secondaryCompanyTreePath;
	}

	/**
	 * Lists the 25 own fields in declaration order inside FscCreditCompanyQryAbilityReqBO(...).
	 * Null fields print as the text null through string concatenation, lists print their elements,
	 * and inherited state does not appear at all.
	 */
	@Override
	public String toString() {
		return "FscCreditCompanyQryAbilityReqBO(payConfigIdList=" + getPayConfigIdList() + ", payOrgName=" + getPayOrgName() + ", payOrgIdList=" + getPayOrgIdList() + ", payBusiType=" + getPayBusiType() + ", payBusiTypeList=" + getPayBusiTypeList() + ", paySubClass=" + getPaySubClass() + ", paySubType=" + getPaySubType() + ", payType=" + getPayType() + ", creditAmountStart=" + getCreditAmountStart() + ", creditAmountEnd=" + getCreditAmountEnd() + ", usedAmountStart=" + getUsedAmountStart() + ", usedAmountEnd=" + getUsedAmountEnd() + ", overdueControlRatioStart=" + getOverdueControlRatioStart() + ", overdueControlRatioEnd=" + getOverdueControlRatioEnd() + ", currentOverdueRatioStart=" + getCurrentOverdueRatioStart() + ", currentOverdueRatioEnd=" + getCurrentOverdueRatioEnd() + ", overdueControlIndexStart=" + getOverdueControlIndexStart() + ", overdueControlIndexEnd=" + getOverdueControlIndexEnd() + ", currentOverdueIndexStart=" + getCurrentOverdueIndexStart() + ", currentOverdueIndexEnd=" + getCurrentOverdueIndexEnd() + ", currentOrgControlTag=" + getCurrentOrgControlTag() + ", currentOrgControlTagList=" + getCurrentOrgControlTagList() + ", currentOrgControlStatus=" + getCurrentOrgControlStatus() + ", exportFlag=" + getExportFlag() + ", secondaryCompanyTreePath=" + getSecondaryCompanyTreePath() + ")";
	}

}

/*
 * Carries the input for confirming a change to a billing list: whether the confirmation is for old
 * or new documents, which document numbers are changed, the number they merge into, the
 * reconfirmed invoice data, the edited summary lines, and the operator, handler, mine point, area
 * and date details. The class only stores values through plain getters and setters and does no
 * checking, so any rule noted on a field is left to the code that reads the request. Value
 * equality, the hash and the text form are built from eighteen of the fields. The nineteenth,
 * documentNos, is stored alongside them but takes no part in any of the three.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BillSummaryInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.Date;
import java.util.List;

/**
 * 开票清单修改请求BO
 */
public class BusiBillingModifyConfirmReqBO extends PfscExtReqBaseBO {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -4245131913893658697L;
    //本次确认的类型: 1表示老单，2表示新单
    private String type;

    //单据操作类型: ADD表示新增(新单划账一次的单据) REWRITE表示重新开票的数据(老单划账的单据) 'type=1'必填
    private String operationType;

    //被修改的单据编号
    private List<String> orgCodeDocumentNos;

    //合并到新的单据编号
    private String mergeDocumentNo;

    //重新确认的发票信息（支持修改）
    private InvoiceInfoReqBO invoiceInfoReqBO;

    //修改后开票清单信息（开票内容修改入参）
    private List<BillSummaryInfoVO> billSummaryInfos;

    //操作人员机构编码
    private String orgCode;
    //经办人姓名
    private String preparedManName;
    //经办人id
    private String preparedManId;
    //[草单]收货人
    private String receiveMan;
    //[草单]复核人
    private String againMan;
    //[草单]开票人
    private String invMan;
    //原合同号
    private String sourceContractNo;
    //矿点ID
    private String minePointId;
    //矿点
    private String minePoint;
    //区域ID
    private String areaId;
    //区域(名称)
    private String area;
    //单据日期字段
    private Date preparedDate2;

    /**
     * 单据号
     */
    private List<String> documentNos;


    /**
     * No check is made that the value is "1" or "2". Whatever was set comes back as it is, and
     * that includes null or any other string.
     */
    public String getType() {
        return type;
    }

    /**
     * The requirement tied to type "1" is not enforced by this class. A request with type "1" and
     * a null operation type can be built and read back without error.
     */
    public String getOperationType() {
        return operationType;
    }

    /**
     * The stored list itself is returned, so a caller that adds or removes entries changes this
     * request and its hashCode in place.
     */
    public List<String> getOrgCodeDocumentNos() {
        return orgCodeDocumentNos;
    }

    public String getMergeDocumentNo() {
        return mergeDocumentNo;
    }

    /**
     * The nested request object is returned by reference. Changing its fields alters the result of
     * equals and hashCode on this request too.
     */
    public InvoiceInfoReqBO getInvoiceInfoReqBO() {
        return invoiceInfoReqBO;
    }

    /**
     * The same list that was set is handed out, so edits through it show up in this request's
     * equality and hash.
     */
    public List<BillSummaryInfoVO> getBillSummaryInfos() {
        return billSummaryInfos;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPreparedManName() {
        return preparedManName;
    }

    public String getPreparedManId() {
        return preparedManId;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getAgainMan() {
        return againMan;
    }

    public String getInvMan() {
        return invMan;
    }

    public String getSourceContractNo() {
        return sourceContractNo;
    }

    public String getMinePointId() {
        return minePointId;
    }

    public String getMinePoint() {
        return minePoint;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }

    /**
     * The stored Date instance is returned rather than a copy. Calling setTime on it changes this
     * request's value.
     */
    public Date getPreparedDate2() {
        return preparedDate2;
    }

    /**
     * Any string is accepted, including null and values other than "1" or "2".
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    /**
     * The caller's list is kept by reference. Later changes to that list show through here and
     * shift hashCode.
     */
    public void setOrgCodeDocumentNos(List<String> orgCodeDocumentNos) {
        this.orgCodeDocumentNos = orgCodeDocumentNos;
    }

    /**
     * Null is accepted. equals then matches only another request whose merge number is also null.
     */
    public void setMergeDocumentNo(String mergeDocumentNo) {
        this.mergeDocumentNo = mergeDocumentNo;
    }

    public void setInvoiceInfoReqBO(InvoiceInfoReqBO invoiceInfoReqBO) {
        this.invoiceInfoReqBO = invoiceInfoReqBO;
    }

    /**
     * Null is accepted. In that case equals matches only another request whose list is null, and
     * hashCode adds 43 for this position.
     */
    public void setBillSummaryInfos(List<BillSummaryInfoVO> billSummaryInfos) {
        this.billSummaryInfos = billSummaryInfos;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPreparedManName(String preparedManName) {
        this.preparedManName = preparedManName;
    }

    public void setPreparedManId(String preparedManId) {
        this.preparedManId = preparedManId;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setAgainMan(String againMan) {
        this.againMan = againMan;
    }

    public void setInvMan(String invMan) {
        this.invMan = invMan;
    }

    public void setSourceContractNo(String sourceContractNo) {
        this.sourceContractNo = sourceContractNo;
    }

    public void setMinePointId(String minePointId) {
        this.minePointId = minePointId;
    }

    public void setMinePoint(String minePoint) {
        this.minePoint = minePoint;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The caller's Date is stored as it is, so later changes to that object by the caller reach
     * this request.
     */
    public void setPreparedDate2(Date preparedDate2) {
        this.preparedDate2 = preparedDate2;
    }

    /**
     * This does not call super.equals, so fields inherited from PfscExtReqBaseBO play no part. Two
     * requests that differ only in base fields compare equal.
     */
    @Override
    public boolean equals(Object o) {
        // Comparing an object with itself returns true at once, without reading any fields.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof BusiBillingModifyConfirmReqBO)) return false;
        BusiBillingModifyConfirmReqBO other = (BusiBillingModifyConfirmReqBO) o;
        // This asks the other object's canEqual too, so a subclass that overrides canEqual can
        // refuse equality and equals stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // reading the rest.
        Object this$type = this.getType();
        Object other$type = other.getType();
        // This null-safe test treats two nulls as equal and one null as unequal. It calls equals
        // only when this side is non-null.
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        Object this$operationType = this.getOperationType();
        Object other$operationType = other.getOperationType();
        if (this$operationType == null ? other$operationType != null : !this$operationType.equals(other$operationType))
            return false;
        Object this$orgCodeDocumentNos = this.getOrgCodeDocumentNos();
        Object other$orgCodeDocumentNos = other.getOrgCodeDocumentNos();
        // List equality is element by element and in order, so the same document numbers in a
        // different order are not equal.
        if (this$orgCodeDocumentNos == null ? other$orgCodeDocumentNos != null : !this$orgCodeDocumentNos.equals(other$orgCodeDocumentNos))
            return false;
        Object this$mergeDocumentNo = this.getMergeDocumentNo();
        Object other$mergeDocumentNo = other.getMergeDocumentNo();
        if (this$mergeDocumentNo == null ? other$mergeDocumentNo != null : !this$mergeDocumentNo.equals(other$mergeDocumentNo))
            return false;
        Object this$invoiceInfoReqBO = this.getInvoiceInfoReqBO();
        Object other$invoiceInfoReqBO = other.getInvoiceInfoReqBO();
        // The result here rests on InvoiceInfoReqBO.equals.
        if (this$invoiceInfoReqBO == null ? other$invoiceInfoReqBO != null : !this$invoiceInfoReqBO.equals(other$invoiceInfoReqBO))
            return false;
        Object this$billSummaryInfos = this.getBillSummaryInfos();
        Object other$billSummaryInfos = other.getBillSummaryInfos();
        // The result here rests on List.equals, which in turn uses BillSummaryInfoVO.equals for
        // each element.
        if (this$billSummaryInfos == null ? other$billSummaryInfos != null : !this$billSummaryInfos.equals(other$billSummaryInfos))
            return false;
        Object this$orgCode = this.getOrgCode();
        Object other$orgCode = other.getOrgCode();
        // String equality is exact, so codes that differ only in case or in surrounding spaces do
        // not match.
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
        Object this$preparedManName = this.getPreparedManName();
        Object other$preparedManName = other.getPreparedManName();
        if (this$preparedManName == null ? other$preparedManName != null : !this$preparedManName.equals(other$preparedManName))
            return false;
        Object this$preparedManId = this.getPreparedManId();
        Object other$preparedManId = other.getPreparedManId();
        if (this$preparedManId == null ? other$preparedManId != null : !this$preparedManId.equals(other$preparedManId))
            return false;
        Object this$receiveMan = this.getReceiveMan();
        Object other$receiveMan = other.getReceiveMan();
        if (this$receiveMan == null ? other$receiveMan != null : !this$receiveMan.equals(other$receiveMan))
            return false;
        Object this$againMan = this.getAgainMan();
        Object other$againMan = other.getAgainMan();
        if (this$againMan == null ? other$againMan != null : !this$againMan.equals(other$againMan)) return false;
        Object this$invMan = this.getInvMan();
        Object other$invMan = other.getInvMan();
        if (this$invMan == null ? other$invMan != null : !this$invMan.equals(other$invMan)) return false;
        Object this$sourceContractNo = this.getSourceContractNo();
        Object other$sourceContractNo = other.getSourceContractNo();
        if (this$sourceContractNo == null ? other$sourceContractNo != null : !this$sourceContractNo.equals(other$sourceContractNo))
            return false;
        Object this$minePointId = this.getMinePointId();
        Object other$minePointId = other.getMinePointId();
        if (this$minePointId == null ? other$minePointId != null : !this$minePointId.equals(other$minePointId))
            return false;
        Object this$minePoint = this.getMinePoint();
        Object other$minePoint = other.getMinePoint();
        if (this$minePoint == null ? other$minePoint != null : !this$minePoint.equals(other$minePoint)) return false;
        Object this$areaId = this.getAreaId();
        Object other$areaId = other.getAreaId();
        if (this$areaId == null ? other$areaId != null : !this$areaId.equals(other$areaId)) return false;
        Object this$area = this.getArea();
        Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
        Object this$preparedDate2 = this.getPreparedDate2();
        Object other$preparedDate2 = other.getPreparedDate2();
        // Date equality compares the millisecond value. Date is mutable, so changing it after the
        // request is used as a hash key breaks lookups.
        if (this$preparedDate2 == null ? other$preparedDate2 != null : !this$preparedDate2.equals(other$preparedDate2))
            return false;
        // This is reached only when all eighteen compared fields match. A difference in
        // documentNos alone still ends here with true.
        return true;
    }

    /**
     * A subclass that adds fields would override this to test for its own type. equals above then
     * refuses to match a plain instance of this class against the subclass.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BusiBillingModifyConfirmReqBO;
    }

    @Override
    public int hashCode() {
        // The seed is 1 rather than super.hashCode(), to match equals, which ignores base fields.
        // Keep both methods listing the same fields in step.
        final int PRIME = 59;
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null,
        // so the order of fields affects the result.
        int result = 1;
        Object $type = this.getType();
        // With type "1", whose String hash is 49, the first step gives 1 * 59 + 49 = 108. A null
        // type gives 1 * 59 + 43 = 102 instead.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        Object $operationType = this.getOperationType();
        // Continuing the worked case, a type of "1" leaves 108. A null operation type then gives
        // 108 * 59 + 43 = 6415.
        result = result * PRIME + ($operationType == null ? 43 : $operationType.hashCode());
        Object $orgCodeDocumentNos = this.getOrgCodeDocumentNos();
        // List.hashCode combines the element hashes in order, so the same numbers in a different
        // order usually give a different value, in line with equals.
        result = result * PRIME + ($orgCodeDocumentNos == null ? 43 : $orgCodeDocumentNos.hashCode());
        Object $mergeDocumentNo = this.getMergeDocumentNo();
        result = result * PRIME + ($mergeDocumentNo == null ? 43 : $mergeDocumentNo.hashCode());
        Object $invoiceInfoReqBO = this.getInvoiceInfoReqBO();
        result = result * PRIME + ($invoiceInfoReqBO == null ? 43 : $invoiceInfoReqBO.hashCode());
        Object $billSummaryInfos = this.getBillSummaryInfos();
        result = result * PRIME + ($billSummaryInfos == null ? 43 : $billSummaryInfos.hashCode());
        Object $orgCode = this.getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        Object $preparedManName = this.getPreparedManName();
        result = result * PRIME + ($preparedManName == null ? 43 : $preparedManName.hashCode());
        Object $preparedManId = this.getPreparedManId();
        result = result * PRIME + ($preparedManId == null ? 43 : $preparedManId.hashCode());
        Object $receiveMan = this.getReceiveMan();
        result = result * PRIME + ($receiveMan == null ? 43 : $receiveMan.hashCode());
        Object $againMan = this.getAgainMan();
        result = result * PRIME + ($againMan == null ? 43 : $againMan.hashCode());
        Object $invMan = this.getInvMan();
        result = result * PRIME + ($invMan == null ? 43 : $invMan.hashCode());
        Object $sourceContractNo = this.getSourceContractNo();
        result = result * PRIME + ($sourceContractNo == null ? 43 : $sourceContractNo.hashCode());
        Object $minePointId = this.getMinePointId();
        result = result * PRIME + ($minePointId == null ? 43 : $minePointId.hashCode());
        Object $minePoint = this.getMinePoint();
        result = result * PRIME + ($minePoint == null ? 43 : $minePoint.hashCode());
        Object $areaId = this.getAreaId();
        result = result * PRIME + ($areaId == null ? 43 : $areaId.hashCode());
        Object $area = this.getArea();
        result = result * PRIME + ($area == null ? 43 : $area.hashCode());
        Object $preparedDate2 = this.getPreparedDate2();
        // The int arithmetic overflows and wraps silently after a few steps. That is harmless,
        // because equal requests feed identical inputs through identical steps and so still give
        // equal hashes.
        result = result * PRIME + ($preparedDate2 == null ? 43 : $preparedDate2.hashCode());
        // documentNos is not mixed in, so changing it leaves the hash unchanged. This keeps the
        // hash consistent with equals, which ignores that field as well.
        return result;
    }

    /**
     * Every field is printed, including the handler names and ids and the nested objects through
     * their own toString. Base fields are left out.
     */
    public String toString() {
        // String concatenation turns null fields into the text "null" instead of throwing. Lists
        // and nested objects use their own toString, and documentNos is not among the printed
        // fields.
        return "BusiBillingModifyConfirmReqBO(type=" + this.getType() + ", operationType=" + this.getOperationType() + ", orgCodeDocumentNos=" + this.getOrgCodeDocumentNos() + ", mergeDocumentNo=" + this.getMergeDocumentNo() + ", invoiceInfoReqBO=" + this.getInvoiceInfoReqBO() + ", billSummaryInfos=" + this.getBillSummaryInfos() + ", orgCode=" + this.getOrgCode() + ", preparedManName=" + this.getPreparedManName() + ", preparedManId=" + this.getPreparedManId() + ", receiveMan=" + this.getReceiveMan() + ", againMan=" + this.getAgainMan() + ", invMan=" + this.getInvMan() + ", sourceContractNo=" + this.getSourceContractNo() + ", minePointId=" + this.getMinePointId() + ", minePoint=" + this.getMinePoint() + ", areaId=" + this.getAreaId() + ", area=" + this.getArea() + ", preparedDate2=" + this.getPreparedDate2() + ")";
    }

    /**
     * This field sits outside equals, hashCode and toString. Two requests that differ only in
     * these numbers compare equal and print the same.
     */
    public List<String> getDocumentNos() {
        return documentNos;
    }

    /**
     * The list is kept by reference. Because the field is excluded from hashCode, later changes to
     * it do not move the request within a hash-based collection.
     */
    public void setDocumentNos(List<String> documentNos) {
        this.documentNos = documentNos;
    }
}

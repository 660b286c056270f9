/*
 * Carries one push of bill data toward the ERP: a supplier code, the overall bill number and its
 * generation time, a bill code, a platform mark, a set of inspection ids and a list of
 * BillNotificationPushErpInfo rows. All state lives in plain mutable fields that callers fill
 * through setters in any order. No field is checked or required, so any of them may be null.
 * equals, hashCode and toString each read every field through its getter, so the three stay
 * consistent as long as they are changed together.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class BusiNotificationPushErpInfoBO implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3264547715596916214L;
    /**
     * 供应商编码
     */
    private String suppCode;
    /**
     * 账单总编码
     */
    private String invoiceNum;
    /**
     * 账单总编码生成时间
     */
    private String invoiceDate;
    /**
     *账单编码
     */
    private String invoiceCode;
    /**
     * 平台标识
     */
    private String platformSign;
    /**
     * Despite the List in its name this is a Set, so duplicate ids collapse and equality ignores
     * order. The getter hands out this same instance, so changes a caller makes to it show up
     * here.
     */
    private Set<String> inspectionIdList;
    /**
     * Order matters here: List.equals compares element by element, so the same rows in another
     * order make two objects unequal.
     */
    private List<BillNotificationPushErpInfo> rows;

    public String getSuppCode() {
        return suppCode;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getPlatformSign() {
        return platformSign;
    }

    public Set<String> getInspectionIdList() {
        return inspectionIdList;
    }

    public List<BillNotificationPushErpInfo> getRows() {
        return rows;
    }

    public void setSuppCode(String suppCode) {
        this.suppCode = suppCode;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setPlatformSign(String platformSign) {
        this.platformSign = platformSign;
    }

    public void setInspectionIdList(Set<String> inspectionIdList) {
        this.inspectionIdList = inspectionIdList;
    }

    public void setRows(List<BillNotificationPushErpInfo> rows) {
        this.rows = rows;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiNotificationPushErpInfoBO)) return false;
        final BusiNotificationPushErpInfoBO other = (BusiNotificationPushErpInfoBO) o;
        // The other object's canEqual is asked, so a subclass that narrows canEqual can refuse
        // equality with this class and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$suppCode = this.getSuppCode();
        final Object other$suppCode = other.getSuppCode();
        // Each field check treats two nulls as equal and a null against a non-null as unequal, and
        // returns false at the first mismatch.
        if (this$suppCode == null ? other$suppCode != null : !this$suppCode.equals(other$suppCode)) return false;
        final Object this$invoiceNum = this.getInvoiceNum();
        final Object other$invoiceNum = other.getInvoiceNum();
        if (this$invoiceNum == null ? other$invoiceNum != null : !this$invoiceNum.equals(other$invoiceNum))
            return false;
        final Object this$invoiceDate = this.getInvoiceDate();
        final Object other$invoiceDate = other.getInvoiceDate();
        if (this$invoiceDate == null ? other$invoiceDate != null : !this$invoiceDate.equals(other$invoiceDate))
            return false;
        final Object this$invoiceCode = this.getInvoiceCode();
        final Object other$invoiceCode = other.getInvoiceCode();
        if (this$invoiceCode == null ? other$invoiceCode != null : !this$invoiceCode.equals(other$invoiceCode))
            return false;
        final Object this$platformSign = this.getPlatformSign();
        final Object other$platformSign = other.getPlatformSign();
        if (this$platformSign == null ? other$platformSign != null : !this$platformSign.equals(other$platformSign))
            return false;
        final Object this$inspectionIdList = this.getInspectionIdList();
        final Object other$inspectionIdList = other.getInspectionIdList();
        if (this$inspectionIdList == null ? other$inspectionIdList != null : !this$inspectionIdList.equals(other$inspectionIdList))
            return false;
        final Object this$rows = this.getRows();
        final Object other$rows = other.getRows();
        if (this$rows == null ? other$rows != null : !this$rows.equals(other$rows)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiNotificationPushErpInfoBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $suppCode = this.getSuppCode();
        // The hash starts at 1, and for each field it multiplies by 59 and adds the field's hash,
        // with 43 for null. With suppCode and invoiceNum both null, the first step gives 1*59+43 =
        // 102 and the second gives 102*59+43 = 6061. int arithmetic wraps on overflow, which still
        // yields a stable hash.
        result = result * PRIME + ($suppCode == null ? 43 : $suppCode.hashCode());
        final Object $invoiceNum = this.getInvoiceNum();
        result = result * PRIME + ($invoiceNum == null ? 43 : $invoiceNum.hashCode());
        final Object $invoiceDate = this.getInvoiceDate();
        result = result * PRIME + ($invoiceDate == null ? 43 : $invoiceDate.hashCode());
        final Object $invoiceCode = this.getInvoiceCode();
        result = result * PRIME + ($invoiceCode == null ? 43 : $invoiceCode.hashCode());
        final Object $platformSign = this.getPlatformSign();
        result = result * PRIME + ($platformSign == null ? 43 : $platformSign.hashCode());
        final Object $inspectionIdList = this.getInspectionIdList();
        result = result * PRIME + ($inspectionIdList == null ? 43 : $inspectionIdList.hashCode());
        final Object $rows = this.getRows();
        // Because the collections' own hashes are folded in, mutating the set or list after this
        // object becomes a HashSet element or HashMap key strands it under its old hash.
        result = result * PRIME + ($rows == null ? 43 : $rows.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null, and the collections print through their own toString, so
     * a long rows list gives long output.
     */
    public String toString() {
        return "BusiNotificationPushErpInfoBO(suppCode=" + this.getSuppCode() + ", invoiceNum=" + this.getInvoiceNum() + ", invoiceDate=" + this.getInvoiceDate() + ", invoiceCode=" + this.getInvoiceCode() + ", platformSign=" + this.getPlatformSign() + ", inspectionIdList=" + this.getInspectionIdList() + ", rows=" + this.getRows() + ")";
    }
}

/*
 * Holds query criteria for a price settlement summary lookup. It extends OriginalDocumentsInfo
 * with a list of document numbers, a date range kept as plain strings, and an inventory
 * organisation key. Equality, hashing and the string form use only the four fields declared here,
 * so inherited fields play no part in comparing two instances.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;

import java.util.List;

public class GetPriceSettlementSummaryVO extends OriginalDocumentsInfo {
    /*code*/
    private List<String> documentNoInList;
    /*日期范围起*/
    private String startDate;
    /*日期范围止*/
    private String endDate;
    /*库存组织*/
    private String pkOrg;

    public List<String> getDocumentNoInList() {
        return documentNoInList;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPkOrg() {
        return pkOrg;
    }

    public void setDocumentNoInList(List<String> documentNoInList) {
        this.documentNoInList = documentNoInList;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPkOrg(String pkOrg) {
        this.pkOrg = pkOrg;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetPriceSettlementSummaryVO)) return false;
        final GetPriceSettlementSummaryVO other = (GetPriceSettlementSummaryVO) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual to reject this type makes both directions of the comparison return false.
        if (!other.canEqual((Object) this)) return false;
        final Object this$documentNoInList = this.getDocumentNoInList();
        final Object other$documentNoInList = other.getDocumentNoInList();
        // Null-safe comparison, where two null lists count as equal. A non-null list is compared
        // with List.equals, so order and every element must match.
        if (this$documentNoInList == null ? other$documentNoInList != null : !this$documentNoInList.equals(other$documentNoInList))
            return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate))
            return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$pkOrg = this.getPkOrg();
        final Object other$pkOrg = other.getPkOrg();
        if (this$pkOrg == null ? other$pkOrg != null : !this$pkOrg.equals(other$pkOrg)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GetPriceSettlementSummaryVO;
    }

    @Override
    public int hashCode() {
        // Hashing uses the same four fields as equals, which keeps equal objects on equal hashes.
        // With all four fields null the result is ((((1*59+43)*59+43)*59+43)*59+43) = 21100921,
        // and larger values simply wrap in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $documentNoInList = this.getDocumentNoInList();
        result = result * PRIME + ($documentNoInList == null ? 43 : $documentNoInList.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $pkOrg = this.getPkOrg();
        result = result * PRIME + ($pkOrg == null ? 43 : $pkOrg.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, and the dates print exactly as stored, with no
        // formatting.
        return "GetPriceSettlementSummaryVO(documentNoInList=" + this.getDocumentNoInList() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", pkOrg=" + this.getPkOrg() + ")";
    }
}

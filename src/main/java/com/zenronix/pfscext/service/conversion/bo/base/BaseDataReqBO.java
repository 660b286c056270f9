/*
 * Holds five optional string fields describing a document request, with plain getters and setters
 * and value-based equals, hashCode and toString. Callers create an empty instance and fill it
 * through the setters; nothing is checked or derived, so each field keeps exactly what was set.
 * All five fields are compared, hashed and printed in the same order, so instances equal by value
 * hash alike and can serve as map or set keys, provided they are not modified while stored.
 */
package com.zenronix.pfscext.service.conversion.bo.base;

import java.io.Serializable;

public class BaseDataReqBO implements Serializable {
    /**
     * Java checks this fixed id on deserialization, so changing it makes previously serialized
     * instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -7382805709787971848L;
    private String documentno;
    private String docOrgCode;
    private String orgCodedocumentno;
    /**
     * Kept as free text: no parsing or allowed values are enforced here, so any string, including
     * null or empty, is stored and compared as given.
     */
    private String regenerate;
    private String partySettlement;

    /**
     * Leaves every field null; callers populate the instance through the setters before use.
     */
    public BaseDataReqBO() {
    }

    public String getDocumentno() {
        return this.documentno;
    }

    public String getDocOrgCode() {
        return this.docOrgCode;
    }

    public String getOrgCodedocumentno() {
        return this.orgCodedocumentno;
    }

    public String getRegenerate() {
        return this.regenerate;
    }

    public String getPartySettlement() {
        return this.partySettlement;
    }

    public void setDocumentno(final String documentno) {
        this.documentno = documentno;
    }

    public void setDocOrgCode(final String docOrgCode) {
        this.docOrgCode = docOrgCode;
    }

    public void setOrgCodedocumentno(final String orgCodedocumentno) {
        this.orgCodedocumentno = orgCodedocumentno;
    }

    public void setRegenerate(final String regenerate) {
        this.regenerate = regenerate;
    }

    public void setPartySettlement(final String partySettlement) {
        this.partySettlement = partySettlement;
    }

    /**
     * Each field pair matches only when both are null or when this side's String equals accepts
     * the other, so comparison is case-sensitive; the first mismatch returns false.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BaseDataReqBO)) {
            return false;
        } else {
            BaseDataReqBO other = (BaseDataReqBO)o;
            // Asking the other object's canEqual keeps equality symmetric when a subclass
            // overrides canEqual to reject plain instances of this class.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$documentno = this.getDocumentno();
                Object other$documentno = other.getDocumentno();
                if (this$documentno == null) {
                    if (other$documentno != null) {
                        return false;
                    }
                } else if (!this$documentno.equals(other$documentno)) {
                    return false;
                }

                Object this$docOrgCode = this.getDocOrgCode();
                Object other$docOrgCode = other.getDocOrgCode();
                if (this$docOrgCode == null) {
                    if (other$docOrgCode != null) {
                        return false;
                    }
                } else if (!this$docOrgCode.equals(other$docOrgCode)) {
                    return false;
                }

                // orgCodedocumentno is compared on its own and is not built from documentno and
                // docOrgCode here, so all three must match independently.
                Object this$orgCodedocumentno = this.getOrgCodedocumentno();
                Object other$orgCodedocumentno = other.getOrgCodedocumentno();
                if (this$orgCodedocumentno == null) {
                    if (other$orgCodedocumentno != null) {
                        return false;
                    }
                } else if (!this$orgCodedocumentno.equals(other$orgCodedocumentno)) {
                    return false;
                }

                Object this$regenerate = this.getRegenerate();
                Object other$regenerate = other.getRegenerate();
                if (this$regenerate == null) {
                    if (other$regenerate != null) {
                        return false;
                    }
                } else if (!this$regenerate.equals(other$regenerate)) {
                    return false;
                }

                Object this$partySettlement = this.getPartySettlement();
                Object other$partySettlement = other.getPartySettlement();
                if (this$partySettlement == null) {
                    if (other$partySettlement != null) {
                        return false;
                    }
                } else if (!this$partySettlement.equals(other$partySettlement)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * A subclass that adds fields can override this to return false for plain BaseDataReqBO
     * instances, which keeps equals symmetric across the hierarchy.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BaseDataReqBO;
    }

    /**
     * Starts at 1, then for each field multiplies by 59 and adds the field's hash or 43 for null;
     * with all fields null this gives 102, 6061, 357642, 21100921 and finally 1244954382, and
     * larger values wrap on int overflow.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $documentno = this.getDocumentno();
        result = result * 59 + ($documentno == null ? 43 : $documentno.hashCode());
        Object $docOrgCode = this.getDocOrgCode();
        result = result * 59 + ($docOrgCode == null ? 43 : $docOrgCode.hashCode());
        Object $orgCodedocumentno = this.getOrgCodedocumentno();
        result = result * 59 + ($orgCodedocumentno == null ? 43 : $orgCodedocumentno.hashCode());
        Object $regenerate = this.getRegenerate();
        result = result * 59 + ($regenerate == null ? 43 : $regenerate.hashCode());
        Object $partySettlement = this.getPartySettlement();
        result = result * 59 + ($partySettlement == null ? 43 : $partySettlement.hashCode());
        return result;
    }

    /**
     * Prints every field by name in declaration order; null fields appear as the text null.
     */
    public String toString() {
        return "BaseDataReqBO(documentno=" + this.getDocumentno() + ", docOrgCode=" + this.getDocOrgCode() + ", orgCodedocumentno=" + this.getOrgCodedocumentno() + ", regenerate=" + this.getRegenerate() + ", partySettlement=" + this.getPartySettlement() + ")";
    }
}

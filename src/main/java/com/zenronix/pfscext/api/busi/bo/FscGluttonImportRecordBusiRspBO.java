/*
 * Response that carries an import record id and a count on top of the shared response base. Its
 * equals and hashCode both fold in the superclass's result, so inherited state takes part
 * alongside impId and count.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscGluttonImportRecordBusiRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -6266655024414226993L;
    private Long impId;
    private Integer count;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FscGluttonImportRecordBusiRspBO)) {
            return false;
        } else {
            FscGluttonImportRecordBusiRspBO other = (FscGluttonImportRecordBusiRspBO)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                // impId and then count are compared; a null matches only a null, and non-null
                // values are compared by equals.
                label43: {
                    Object this$impId = this.getImpId();
                    Object other$impId = other.getImpId();
                    if (this$impId == null) {
                        if (other$impId == null) {
                            break label43;
                        }
                    } else if (this$impId.equals(other$impId)) {
                        break label43;
                    }

                    return false;
                }

                Object this$count = this.getCount();
                Object other$count = other.getCount();
                if (this$count == null) {
                    if (other$count != null) {
                        return false;
                    }
                } else if (!this$count.equals(other$count)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscGluttonImportRecordBusiRspBO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        // Seeded with the superclass hash rather than 1, so inherited fields affect the result;
        // for example, with super.hashCode() = h, a null impId and a count of 3 give (h * 59 + 43)
        // * 59 + 3.
        int result = super.hashCode();
        Object $impId = this.getImpId();
        result = result * 59 + ($impId == null ? 43 : $impId.hashCode());
        Object $count = this.getCount();
        result = result * 59 + ($count == null ? 43 : $count.hashCode());
        return result;
    }

    public Long getImpId() {
        return this.impId;
    }

    public Integer getCount() {
        return this.count;
    }

    /**
     * Setters store values without checks, and null is accepted for both fields.
     */
    public void setImpId(final Long impId) {
        this.impId = impId;
    }

    public void setCount(final Integer count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "FscGluttonImportRecordBusiRspBO(impId=" + this.getImpId() + ", count=" + this.getCount() + ")";
    }
}

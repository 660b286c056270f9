/*
 * Carries one request value, def5, with value-based equals, hashCode and toString over it; having
 * no JSON annotation, it binds under the property name def5.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;

public class FscExtApplyBankInfoReqBO implements Serializable {
    private static final long serialVersionUID = 227843715125304894L;
    /**
     * Read and written by fastjson through getDef5 and setDef5, so renaming these accessors
     * changes the JSON key.
     */
    private String def5;

    public String getDef5() {
        return def5;
    }

    public void setDef5(String def5) {
        this.def5 = def5;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FscExtApplyBankInfoReqBO)) return false;
        FscExtApplyBankInfoReqBO other = (FscExtApplyBankInfoReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$def5 = this.getDef5();
        Object other$def5 = other.getDef5();
        if (this$def5 == null ? other$def5 != null : !this$def5.equals(other$def5)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FscExtApplyBankInfoReqBO;
    }

    /**
     * A null def5 hashes to 102, from 1*59+43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $def5 = this.getDef5();
        result = result * PRIME + ($def5 == null ? 43 : $def5.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FscExtApplyBankInfoReqBO(def5=" + this.getDef5() + ")";
    }
}

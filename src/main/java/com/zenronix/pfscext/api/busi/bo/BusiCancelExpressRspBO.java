/*
 * Response object that adds one count, effectRecord, to the fields inherited from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiCancelExpressRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 8473245294937409686L;

    /**
     * 有效条数
     */
    private Integer effectRecord = 0;

    /**
     * Returns 0 if the setter is never called, because the field starts at 0. Passing null to the
     * setter makes the getter return null.
     */
    public Integer getEffectRecord() {
        return effectRecord;
    }

    public void setEffectRecord(Integer effectRecord) {
        this.effectRecord = effectRecord;
    }

    @Override
    public String toString() {
        return "BusiCancelExpressRspBO [effectRecord=" + effectRecord + "]";
    }
}

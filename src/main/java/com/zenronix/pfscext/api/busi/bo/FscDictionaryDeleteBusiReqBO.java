/*
 * Delete request that identifies an entry by parent code and code, with hand-written accessors.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 数据字典表(FscDictionary)删除请求参数
 */
public class FscDictionaryDeleteBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1L;

    private String pCode;

    private String code;

    /**
     * getpCode keeps the lowercase p so introspection reports the property as pCode, matching the
     * other dictionary types.
     */
    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Query request carrying only a parent node code, with hand-written accessors instead of Lombok.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 数据字典表(FscDictionary)查询请求参数
 */
public class FscDictionaryBusiReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 父节点编码
     */
    private String pCode;

    /**
     * Named getpCode rather than getPCode, so JavaBeans introspection reports the property as
     * pCode. The conventional spelling would report PCode.
     */
    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }
}

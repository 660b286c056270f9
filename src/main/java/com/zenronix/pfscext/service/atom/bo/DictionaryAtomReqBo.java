/*
 * Dictionary query input holding a parent code and a code on top of the shared request base.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DictionaryAtomReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 258527644733424152L;

    /**
     * 父节点编码
     */
    private String pCode;

    private String code;

    /**
     * Named getpCode with a lowercase p, so bean introspection reads the property as pCode.
     */
    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }
}

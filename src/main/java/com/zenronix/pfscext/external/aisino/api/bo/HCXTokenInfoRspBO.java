/*
 * Carries the token call's outcome as a response code and description only, with getters, setters
 * and Lombok-generated equals, hashCode and toString over both fields.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class HCXTokenInfoRspBO implements Serializable {

    private String respCode;
    private String respDesc;

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespCode(final String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(final String respDesc) {
        this.respDesc = respDesc;
    }
}

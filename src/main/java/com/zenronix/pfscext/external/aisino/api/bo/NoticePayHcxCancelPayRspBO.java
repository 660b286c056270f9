/*
 * Holds the reply to a payment-cancellation call. It has two independent code and text pairs,
 * respCode with respDesc and rspCode with rspName, plus an untyped data payload. No setter links
 * the two pairs, so each must be read on its own.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class NoticePayHcxCancelPayRspBO implements Serializable {
    private String respCode;
    private String respDesc;
    private String rspCode;
    private String rspName;
    /**
     * Typed as Object, so the generated equals and hashCode rely on whatever class the payload
     * has.
     */
    private Object data;

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public String getRspCode() {
        return rspCode;
    }

    public String getRspName() {
        return rspName;
    }

    public Object getData() {
        return data;
    }

    public void setRespCode(final String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(final String respDesc) {
        this.respDesc = respDesc;
    }

    public void setRspCode(final String rspCode) {
        this.rspCode = rspCode;
    }

    public void setRspName(final String rspName) {
        this.rspName = rspName;
    }

    public void setData(final Object data) {
        this.data = data;
    }
}

/*
 * Notification request for an invoice verification result, with Lombok getters and setters, so no
 * equals or hashCode is generated.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import lombok.Getter;
import lombok.Setter;

/**
 * @description 发票核验结果通知
 */
@Getter
@Setter
public class BusiApplyInvoiceVerifyReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Application the result belongs to.
     */
    private String applyNo;

    //签署方式
    private Integer signMode;

    /**
     * User identity, kept as a String.
     */
    private String memUserType;

    /**
     * String flag, not a Boolean.
     */
    private String isForceSign;

    /**
     * Builds the text by hand and includes applyNo, signMode and memUserType but not isForceSign
     * or base-class fields, so log output omits those values.
     */
    @Override
    public String toString() {
        return "BusiApplyInvoiceVerifyReqBO{" +
                "applyNo='" + applyNo + '\'' +
                ", signMode=" + signMode +
                ", memUserType='" + memUserType + '\'' +
                '}';
    }
}

/*
 * Holds the pickup address lookup result: a Boolean success flag, which may be null as well as
 * true or false, plus a code, description and one nested address.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * @功能：提货地址查询
 */
@Data
public class FscEsbGetJDAddressFromAddressExternalRspBO implements Serializable {

    /**
     * A fixed serial version keeps the serialized form stable across recompiles.
     */
    private static final long serialVersionUID = -3089174977230549369L;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 响应代码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 地址信息
     */
    private FscEsbGetJDAddressFromAddressInfoBO addressInfo;

}

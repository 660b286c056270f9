/*
 * Response to a service-fee invoice application, giving a result code, its description and the
 * created application number.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class FscDealServiceFeeBillApplyRspBO implements Serializable {

    /**
     * 应答返回码  对应ESTR0000、ESTR9999
     */
    private String respCode;
    /**
     * 应答返回描述
     */
    private String respDesc;
    /**
     * 申请单ID
     */
    private String applyNo;

}

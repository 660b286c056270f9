/*
 * Result of the automatic bill-apply confirmation task, reported only as a response code and
 * description.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class FscBillApplyAutoConfirmTaskRspBO implements Serializable {


    private String respCode;

    private String respDesc;
}

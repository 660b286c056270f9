/*
 * Request for the automatic bill-apply confirmation task, wrapping one payment-application object.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class FscBillApplyAutoConfirmTaskReqBO implements Serializable {

    private ApplyPayInfoBO applyPayInfoBO;
}

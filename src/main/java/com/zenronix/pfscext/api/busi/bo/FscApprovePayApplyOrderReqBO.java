/*
 * Carries an approval result and step id for the record named by payNo, plus the inherited base
 * request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class FscApprovePayApplyOrderReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -8443561152730445758L;

    private String payNo;
    private String approveResult;
    private String stepId;

}

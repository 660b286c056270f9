/*
 * One approval-log row: order, operator, time, audit result and next step. auditResult is a boxed
 * Integer, so a missing result is null, not 0.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.util.Date;
import java.io.Serializable;
import lombok.Data;

@Data
public class FscQryApproveLog implements Serializable {

    private static final long serialVersionUID = 856369014643089458L;

    private Long orderId;

    private String operid;

    private String operName;

    private Date dealTime;

    private Integer auditResult;

    private String finish;

    private String nextStepId;
}

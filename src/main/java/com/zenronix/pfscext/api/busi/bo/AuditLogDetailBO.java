/*
 * Serializable record of one approval-log step: when it was handled, who handled it and in which
 * department, the order ID, whether it finished, and the next step and its operator.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 审批日志明细
 */
@Data
public class AuditLogDetailBO implements Serializable {

    private static final long serialVersionUID = -5881611819546080483L;

    private Date dealTime;

    private String finish;

    private String nextStepId;

    private String operName;

    private String operid;

    private Long orderId;

    private String nextOperName;

    private String nextStepDesc;

    private String nextStepName;

    private String operDept;
}

/*
 * Serializable @Data workflow record for a bill: bill number and type, process instance id, status
 * and financial status, result description, finishing service name and last operator.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 流程数据
 */
@Data
public class WorkFlowDataInfo implements Serializable {

    private static final long serialVersionUID = -5022436989044946004L;

    private Date applyDate;

    private String billNo;

    private String billType;

    private String financialStatus;

    private String finishEvtService;

    private Long lastOperator;

    private String procInstId;

    private Date receiveDate;

    private String refNo;

    private String resultdesc;

    private String status;

    /**
     * tryCount is an Integer, so an unset attempt count is null rather than zero.
     */
    private Integer tryCount;
}

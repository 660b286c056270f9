/*
 * Plain serializable bean holding one overdue inspection record's amounts, its order and its
 * creator, plus a start and end time pair and an ordering string.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class FscOrderOverdueInspectionRecordPO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiles that leave the
     * fields compatible.
     */
    private static final long serialVersionUID = 5144939673819130943L;


    private Long recordId;

    private Long payConfigId;

    private Long purOrgId;

    private BigDecimal overdueRatio;

    private BigDecimal overdueAmount;

    private BigDecimal oldOverdueAmount;

    private BigDecimal penaltyAmount;

    private BigDecimal overdueIndex;

    private Long orderId;

    private String orderCode;

    private Long inspectionId;


    private String changeReason;

    private String dealCode;

    private String remark;

    private Date createTime;

    private Date createTimeStart;

    private Date createTimeEnd;

    private Long createUserId;

    private String createUserName;

    private String orderBy;


}

/*
 * Serializable record of one overdue-penalty adjustment log entry: the payable's amount, order
 * amount, penalty and latest payment date before and after the change, plus the reason and update
 * time. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 逾期调整日志明细表
 *
 */
@Data
public class FscPayableDetailOverduePenaltyChangePO implements Serializable {
    /**
     * Fixed so serialized instances stay readable after recompiling; changing it makes previously
     * serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -7786665641727185213L;
    /**
     * 逾期调整明细日志
     */
    private Long logId;
    /**
     * 事项单编码
     */
    private String payableNo;
    /**
     * 调整类型  0-负金额调整；1-日期调整；2-比例调整；3-冲回赔偿金
     */
    private String changeType;
    /**
     * 应付金额
     */
    private BigDecimal payableAmt;
    /**
     * 采购订单金额
     */
    private BigDecimal orderAmt;
    /**
     * 逾期赔偿金
     */
    private BigDecimal overduePenalty;
    /**
     * 调整赔偿金
     */
    private BigDecimal changeAmt;
    /**
     * 调整后应付金额
     */
    private BigDecimal newPayableAmt;
    /**
     * 调整后逾期赔偿金
     */
    private BigDecimal newOverduePenalty;
    /**
     * 最晚付款时间
     */
    private Date paidDate;
    /**
     * No code here ties this pair to paidDate; they are plain fields with generated accessors.
     */
    private Date paidDateStart;
    private Date paidDateEnd;
    /**
     * 调整后最晚付款时间
     */
    private Date newPaidDate;
    private Date newPaidDateStart;
    private Date newPaidDateEnd;
    /**
     * 调整原因
     */
    private String changeReason;
    /**
     * 更新时间
     */
    private Date updateTime;
    private Date updateTimeStart;
    private Date updateTimeEnd;
    private String orderCode;
    private String orderBy;
}

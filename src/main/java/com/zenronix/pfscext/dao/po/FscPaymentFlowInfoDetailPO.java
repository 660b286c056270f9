/*
 * Serializable record of one payment flow detail, linking a flow id to its application number,
 * payable, external order, payable type and flow flag. Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class FscPaymentFlowInfoDetailPO implements Serializable {
    private static final long serialVersionUID = -8201576542185591586L;
    /**
     * 自增id
     */
    private Long seq;

    /**
     * 流水id
     */
    private Long flowId;
    /**
     * Kept beside the single flowId; as a mutable List it also feeds the generated equals and
     * hashCode.
     */
    private List<Long> flowIdIn;

    /**
     * 申请编号
     */
    private String applyNo;

    /**
     * 事项单编码
     */
    private String payableNo;

    /**
     * 外部主单id
     */
    private String outOrderId;

    /**
     * 应付单类型 0:采购，1:费用
     */
    private Integer payableType;

    /**
     * 流水标记 R:收款总流水，RADJUST:收款调整子流水，
     * P:付款总流水，PADJUST:付款调整子流水，T:退款流水
     */
    private String flowFlag;

    /**
     * 创建时间
     */
    private Date createDate;
    private Date createDateStart;
    private Date createDateEnd;

    private String orderBy;
}

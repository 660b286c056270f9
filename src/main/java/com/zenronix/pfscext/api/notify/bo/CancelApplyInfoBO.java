/*
 * Describes one cancel request for an invoice application: who raised it and when, its status and
 * text, who approved it, when and with what remark, and the affected count and message an
 * operation returns. Lombok generates the no-argument constructor, accessors, equals, hashCode and
 * toString. Both dates travel as yyyy-MM-dd HH:mm:ss text, read by Jackson in JSON and by Spring
 * when binding request parameters.
 */
package com.zenronix.pfscext.api.notify.bo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 描述：取消申请单信息
 */
@NoArgsConstructor
@Data
public class CancelApplyInfoBO implements Serializable {
    /**
     * Fixed version stamp that Java serialization checks when reading instances back.
     */
    private static final long serialVersionUID = 242763822466787589L;

    /**
     * 取消申请单号
     */
    private String qxApplyNo;

    /**
     * 确认分销商发票申请单号
     */
    private String applyNo;

    /**
     * 取消申请单创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date qxApplyDate;

    /**
     * 取消申请人id
     */
    private Long qxApplyId;

    /**
     * 取消申请人姓名
     */
    private String qxApplyName;

    /**
     * 取消申请单状态
     */
    private String qxApplyStatus;

    /**
     * 取消申请单状态描述
     */
    private String qxApplyStatusDesc;

    /**
     * 审批人id
     */
    private Long auditId;
    /**
     * 审批人姓名
     */
    private String auditName;
    /**
     * 审批时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date auditDate;
    /**
     * 申请单审批描述
     */
    private String auditDesc;

    /**
     * 取消申请单类型 0=不通过后终止发起；1=不通过后可以重新发起
     */
    private String qxApplyType;

    /**
     * 本次操作影响的申请取消单数量
     */
    private Integer qxNum;

    /**
     * 返回提示信息
     */
    private String resultMsg;
}

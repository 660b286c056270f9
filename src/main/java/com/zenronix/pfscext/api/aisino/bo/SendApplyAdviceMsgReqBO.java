/*
 * Serializable carrier for one notification message request, naming the source document, template,
 * title, recipient organization, role and person, business date, approval result and activity;
 * Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.aisino.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 发送开票/结算通知消息入参
 */
@Data
public class SendApplyAdviceMsgReqBO implements Serializable {

    private static final long serialVersionUID = 371369768494178988L;

    /**
     * 通知单号/申请单号
     */
    private String notificationNo;

    /**
     * 通知模板名称
     */
    private String templateName;

    /**
     * 消息标题
     */
    private String title;

    /**
     * 接收机构ID
     */
    private Long orgId;

    /**
     * 接收角色
     */
    private String receiver;

    /**
     * 接收人ID
     */
    private Long receiverId;

    /**
     * 业务日期
     */
    private String businessDate;

    /**
     * 取消申请审批结果
     */
    private String qxApplyResult;

    /**
     * 活动ID
     */
    private Long activityId;
}

/*
 * Lombok bean holding an activity's code, name, id and notification number.
 */
package com.zenronix.pfscext.api.busi.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * All-args constructor parameters follow field order: code, name, id, notification number.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ActivityInfoVO {

    /**
     * 活动编码
     */
    private String activityCode;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 通告编号
     */
    private String notificationNo;
}

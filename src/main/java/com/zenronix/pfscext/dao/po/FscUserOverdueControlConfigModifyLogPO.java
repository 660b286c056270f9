/*
 * Carries one change to a user's overdue tier settings, keeping the new warning, control and
 * recovery cycle counts beside the earlier ones, plus creator details, a list of log IDs, a
 * creation-time range and a sort string; Lombok's @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 用户逾期档位配置日志持久化对象
 */
@Data
public class FscUserOverdueControlConfigModifyLogPO implements Serializable {

    /**
     * Keep this value fixed, because changing it makes Java deserialization reject previously
     * serialized instances with InvalidClassException.
     */
    private static final long serialVersionUID = 8137489154981201618L;
    /**
     * 用户逾期日志ID
     */
    private Long userOverdueLogId;
    /**
     * 用户逾期日志ID列表
     */
    private List<Long> userOverdueLogIdList;
    /**
     * 预警档周期数
     */
    private Integer orderWarningNum;

    /**
     * 管控档周期数
     */
    private Integer orderControlNum;

    /**
     * 恢复档周期数
     */
    private Integer orderRecoveryNum;

    /**
     * 原预警档周期数
     */
    private Integer oldOrderWarningNum;

    /**
     * 原管控档周期数
     */
    private Integer oldOrderControlNum;

    /**
     * 原恢复档周期数
     */
    private Integer oldOrderRecoveryNum;

    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 创建时间开始
     */
    private Date createTimeStart;
    /**
     * 创建时间结束
     */
    private Date createTimeEnd;
    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人名称
     */
    private String createUserName;
    /**
     * 冗余字段1
     */
    private String free1;
    /**
     * 冗余字段2
     */
    private String free2;

    /**
     * 排序
     */
    private String orderBy;
}

/*
 * Serializable data holder for one log entry of a configuration change: it pairs the new warning,
 * control and recovery counts with their previous values and records who made the change and when.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @description: 用户超期控制配置日志实体Bo
 */
@Data
public class FscUserOverdueControlConfigLogBO implements Serializable {


    /**
     * Being static, this version id is left out of Lombok's generated accessors, equals and
     * toString.
     */
    private static final long serialVersionUID = -329104336922014401L;

    

    //用户控制配置日志id
    private Long userOverdueLogId;
    //预警提醒
    private Integer orderWarningNum;
    //管控启动
    private Integer orderControlNum;
    //恢复额度
    private Integer orderRecoveryNum;
    //修改之前的预警提醒
    private Integer oldOrderWarningNum;
    //修改之前的管控启动
    private Integer oldOrderControlNum;
    //修改之前的恢复额度
    private Integer oldOrderRecoveryNum;
    //创建时间
    private Date createTime;
    //创建人id
    private Long createUserId;
    //创建人名称
    private String createUserName;
}

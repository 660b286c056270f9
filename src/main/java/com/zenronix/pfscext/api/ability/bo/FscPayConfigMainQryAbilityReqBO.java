/*
 * Request for a paged query of main payment configurations. To PfscExtReqPageBaseBO's paging
 * fields it adds a single config id and an id list, classification codes, mode, type, the
 * exception flag, an update-time start and end, updater id and name, and a channel string. Lombok
 * equality covers the inherited fields too.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 支付配置主配置分页查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigMainQryAbilityReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed serialization id, kept so that serialized forms stay readable.
     */
    private static final long serialVersionUID = -2455386458678570980L;

    /**
     * 付款配置id集合
     */
    private List<Long> payConfigIdList;

    /**
     * 付款配置id
     */
    private Long payConfigId;

    /**
     * 付款业务大类
     */
    private String payBusiType;

    /**
     * 付款业务小类
     */
    private String paySubClass;

    /**
     * 付款业务细类
     */
    private String paySubType;

    /**
     * 付款配置模式
     */
    private String payConfigMode;

    /**
     * 付款类型
     */
    private String payType;

    /**
     * 允许配置例外标识
     */
    private Integer payAllowExceptionFlag;

    /**
     * 更新时间开始
     */
    private Date updateTimeStart;

    /**
     * 更新时间结束
     */
    private Date updateTimeEnd;

    /**
     * 更新人id
     */
    private Long updateUserId;

    /**
     * 更新人名称
     */
    private String updateUserName;

    /**
     * 支付渠道
     */
    private String payChannels;
}

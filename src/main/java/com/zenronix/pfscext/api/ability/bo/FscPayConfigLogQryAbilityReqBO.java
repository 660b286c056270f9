/*
 * Request for a paged payment-config log query. Paging comes from PfscExtReqPageBaseBO, and this
 * class adds log ids, a single creation time plus a start and an end, a creator name in single and
 * list form, classification codes and a config type. Equality includes the inherited fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 支付配置日志分页查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigLogQryAbilityReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3157732645265243528L;

    /**
     * 支付配置日志id集合
     */
    private List<Long> payLogIdList;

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
     * 创建人名称
     */
    private String createUserName;

    /**
     * 创建人名称集合
     */
    private List<String> createUserNameList;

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
     * 配置类型
     */
    private String payConfigType;
}

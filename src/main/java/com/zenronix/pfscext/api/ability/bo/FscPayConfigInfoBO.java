/*
 * Carries the shared pay configuration fields. Each code field (business classes, mode, config
 * type, type) is paired with a Str text field, and the Integer flags (period use, allow exception)
 * are paired the same way. Organisation and user ownership, audit creator and updater with times,
 * remark, and Integer status and delete flags complete it. It implements Serializable directly
 * rather than extending a response base, so it holds no result code or message of its own. All
 * fields are boxed types or Strings, so any of them may be null.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付配置信息（各配置查询出参信息的公共部分）
 */
@Data
public class FscPayConfigInfoBO implements Serializable {

    private static final long serialVersionUID = 1256501019290011507L;

    /**
     * 付款配置id
     */
    private Long payConfigId;

    /**
     * 父id
     */
    private Long parentConfigId;

    /**
     * 版本号
     */
    private Long versionNo;

    /**
     * 付款业务大类
     */
    private String payBusiType;

    /**
     * 付款业务大类描述
     */
    private String payBusiTypeStr;

    /**
     * 付款业务小类
     */
    private String paySubClass;

    /**
     * 付款业务小类描述
     */
    private String paySubClassStr;

    /**
     * 付款业务细类
     */
    private String paySubType;

    /**
     * 付款业务细类描述
     */
    private String paySubTypeStr;

    /**
     * 付款配置模式
     */
    private String payConfigMode;

    /**
     * 付款配置模式描述
     */
    private String payConfigModeStr;

    /**
     * 配置类型
     */
    private String payConfigType;

    /**
     * 配置类型描述
     */
    private String payConfigTypeStr;

    /**
     * 周期使用标识
     */
    private Integer payUsedPeriodFlag;

    /**
     * 周期使用标识描述
     */
    private String payUsedPeriodFlagStr;

    /**
     * 付款配置组织id
     */
    private Long payOrgId;

    /**
     * 付款配置组织
     */
    private String payOrgName;

    /**
     * 付款配置组织路径
     */
    private String payOrgPath;

    /**
     * 付款配置人员id
     */
    private Long payUserId;

    /**
     * 付款配置人员
     */
    private String payUserName;

    /**
     * 允许配置例外标识
     */
    private Integer payAllowExceptionFlag;

    /**
     * 允许配置例外标识描述
     */
    private String payAllowExceptionFlagStr;

    /**
     * 付款类型
     */
    private String payType;

    /**
     * 付款类型描述
     */
    private String payTypeStr;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建人id
     */
    private Long createUserId;

    /**
     * 创建人名称
     */
    private String createUserName;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新人id
     */
    private Long updateUserId;

    /**
     * 更新人名称
     */
    private String updateUserName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 删除标识
     */
    private Integer deleteFlag;
}

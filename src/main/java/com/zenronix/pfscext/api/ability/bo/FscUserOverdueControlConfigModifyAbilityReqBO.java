/*
 * Carries the input for changing a user overdue-control configuration: the record ID, an operation
 * type, the three day thresholds, and the organization and user the setting applies to. It only
 * holds data and checks none of these values.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigModifyAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1635011154148867347L;

    /**
     * 配置表数据ID
     */
    private Long configId;

    /**
     * 操作类型
     */
    private String operationType;

    /**
     * 预警天数
     */
    private Integer warningNum;

    /**
     * 管控天数
     */
    private Integer controlNum;

    /**
     * 恢复天数
     */
    private Integer recoveryNum;

    /**
     * 被配置机构ID
     */
    private Long configOrgId;

    /**
     * 被配置机构名称
     */
    private String configOrgName;

    /**
     * 被配置机构层级结构
     */
    private String configOrgPath;

    /**
     * 被配置机构全名
     */
    private String configOrgFullName;

    /**
     * 被配置人员ID
     */
    private Long configUserId;

    /**
     * 被配置人员账号
     */
    private String configUserAccount;

    /**
     * 被配置人员姓名
     */
    private String configUserName;

    /**
     * 被配置人员角色
     */
    private String configAuthRole;
}

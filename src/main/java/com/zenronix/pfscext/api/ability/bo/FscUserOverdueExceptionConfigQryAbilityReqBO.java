/*
 * Request for a paged query of user overdue exception configs. To PfscExtReqPageBaseBO's paging it
 * adds a config id in single and list form, a user account, a user name in single and list form,
 * and two organization name fields; equality covers the inherited fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 用户逾期管控例外配置分页查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueExceptionConfigQryAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 2097952822379189888L;

    /**
     * 配置id集合
     */
    private List<Long> configIdList;

    /**
     * 配置id
     */
    private Long configId;

    /**
     * 配置用户账号
     */
    private String configUserAccount;

    /**
     * 配置用户名称
     */
    private String configUserName;

    /**
     * 配置用户名称集合
     */
    private List<String> configUserNameList;

    /**
     * 配置用户机构名称
     */
    private String configOrgName;

    /**
     * 配置用户机构全称
     */
    private String configOrgFullName;
}

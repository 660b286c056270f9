/*
 * MyBatis mapper reading one role configuration record by role name; null when absent.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.RoleConfigPO;

import org.springframework.stereotype.Repository;

/**
 * 角色配置
 */
@Repository
public interface RoleConfigMapper {

    RoleConfigPO selectByPrimaryKey(String roleName);
}

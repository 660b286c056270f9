/*
 * Serializable data holder for one imported configuration row: three integer counts plus the
 * configuring unit's and user's ids, names, path and role, with Lombok-generated accessors.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @description: 用户超期控制配置信息实体Bo
 */
@Data
public class FscUserOverdueControlConfigImportInfoBO implements Serializable {


    /**
     * An explicit version id stops Java serialization from deriving one from the class shape, so
     * recompiling alone does not break deserialization.
     */
    private static final long serialVersionUID = 4906957816109984461L;




    //预警提醒
    private Integer warningNum;
    //管控启动
    private Integer controlNum;

    //恢复额度
    private Integer recoveryNum;

    //配置用户登录ID
    private String configUserAccount;

    //配置单位id
    private Long configOrgId;
    //配置单位名称
    private String configOrgName;
    //配置单位路径
    private String configOrgPath;

    //配置单位全路径
    private String configOrgFullName;
    //配置员工id
    private Long configUserId;
    //配置员工名称
    private String configUserName;
    //配置员工权限
    private String configAuthRole;


}

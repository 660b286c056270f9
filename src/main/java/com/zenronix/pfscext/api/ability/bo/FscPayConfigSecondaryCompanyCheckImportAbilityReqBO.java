/*
 * Request object that carries the inputs for checking an imported secondary-company pay
 * configuration: the operator, the import record's id and type, shard and count settings, the pay
 * business type and company, the file locations and the change reason. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString, so the class only holds state.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 付款配置-二级公司维护
 */
@Data
public class FscPayConfigSecondaryCompanyCheckImportAbilityReqBO implements Serializable {

    /**
     * Java serialization version id; changing it stops older serialized copies from being read
     * back.
     */
    private static final long serialVersionUID = -5013806920671704887L;

    /**
     * 操作人员id
     */
    private Long userId;

    /**
     * 导入数据表fsc_imp主键id
     */
    private Long impId;

    /**
     * 导入数据表fsc_imp的impType
     */
    private String impType;

    /**
     * 并发
     */
    private Integer serviceShardSize;

    /**
     * 导入主数据结果数量
     */
    private Integer mainDataCount;

    /**
     * 付款业务类型
     */
    private String payBusiType;

    /**
     * 付款业务类型名称
     */
    private String payBusiTypeStr;

    /**
     * 二级公司ID
     */
    private Long secondaryCompanyId;

    /**
     * 二级公司名称
     */
    private String secondaryCompanyName;

    /**
     * 上传文件名
     */
    private String fileName;

    /**
     * 文件路径
     */
    private String fileUrl;

    /**
     * 文件生成路径
     */
    private String outFileUrl;

    /**
     * 变更原因
     */
    private String changeReason;

    /**
     * 权限自定义code
     */
    private Long functionId;

    /**
     * 页面功能code
     */
    private String functionCode;

}

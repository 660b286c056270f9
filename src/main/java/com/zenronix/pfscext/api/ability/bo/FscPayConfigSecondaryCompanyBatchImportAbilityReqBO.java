/*
 * Carries a request to add or modify payment-term credit settings for one secondary company in a
 * batch. It holds the import batch and user ids, the file details, the shard size and the row
 * entries. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 二级公司账期信息批量新增或修改请求bo
 */
@Data
public class FscPayConfigSecondaryCompanyBatchImportAbilityReqBO implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -5013806920671704887L;

    /**用户ID**/
    private Long userId;

    /**导入批次号**/
    private Long impId;

    /** 导入类型 **/
    private String impType;

    /** 服务分片大小 **/
    private Integer serviceShardSize;

    /** 主数据数量 **/
    private Integer mainDataCount;

    /** 支付单类型 **/
    private String payBusiType;

    /** 支付单类型名称 **/
    private String payBusiTypeStr;

    /** 二级公司Id **/
    private Long secondaryCompanyId;

    /**
     * Name of the secondary company given by secondaryCompanyId.
     */
    private String secondaryCompanyName;

    /** 原文件名 **/
    private String fileName;

    /** 原文件下载地址 **/
    private String fileUrl;

    /** 处理结果文件下载地址 **/
    private String outFileUrl;

    /** 导入修改原因 **/
    private String changeReason;

    /** 账期授信信息 **/
    private List<FscPayConfigSecondaryCompanyBatchImportInfoBO> payConfigList;
}

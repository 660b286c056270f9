/*
 * Serializable Lombok request for a batch import, carrying the importing user, the import id and
 * type, shard size, main-data count, parent configuration, file name and URLs, and the parsed pay
 * configuration rows.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscPayConfigExtOrgBatchImportAbilityReqBO implements Serializable {
    private static final long serialVersionUID = -8307064942760790516L;

    //用户Id
    private Long userId;

    /**
     * 唯一Id
     */
    private Long impId;
    /**
     * 导入类型
     */
    private String impType;
    /**
     *服务节拍
     */
    private Integer serviceShardSize;
    /**
     * 主数据总数条数
     */
    private Integer mainDataCount;

    private Long parentConfigId;

    private String fileName;

    private String fileUrl;

    private String outFileUrl;

    /**
     * Each element is one pay configuration row from the import.
     */
    private List<FscPayConfigBatchImportInfoBO> payConfigList;
}

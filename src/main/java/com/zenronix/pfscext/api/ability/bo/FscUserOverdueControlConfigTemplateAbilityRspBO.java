/*
 * Response of the import-template download. It describes the stored file by a server path, an
 * access address, a server type string and a file name; Lombok equality includes the inherited
 * response fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户逾期管控例外配置导入模板下载出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigTemplateAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 668056010329585113L;

    /**
     * 文件服务器返回的文件路径
     */
    private String filePath;

    /**
     * 文件访问地址
     */
    private String fileUrl;

    /**
     * 文件服务器类型
     */
    private String fileClientType;

    /**
     * 文件名称
     */
    private String fileName;
}

/*
 * Gives the location of an exported file as a temporary path, a client type and the full path,
 * alongside the inherited response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *导出零售商品结算单号
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class VerifyPushTaxParamExportApplyNoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 8868913954302364998L;
    /**
     * 临时文件路径
     */
    private String filePath;

    /**
     * 客户端类型
     */
    private String fileClientType;

    /**
     * 完整的文件路径
     */
    private String fullFilePath;
}

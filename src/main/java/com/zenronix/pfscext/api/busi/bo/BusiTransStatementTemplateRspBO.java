package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/**
 * @description: 货运-结算单导出模板 response
 */
@Data
public class BusiTransStatementTemplateRspBO extends PfscExtRspBaseBO {

    /**
     * HTML格式
     */
    private String html;

    /**
     * PDF格式模板
     */
    private String pdfStyle;

    /**
     * Word 格式
     */
    private String wordStyle;
}

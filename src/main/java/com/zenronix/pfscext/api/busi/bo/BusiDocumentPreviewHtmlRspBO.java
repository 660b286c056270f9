/*
 * Returns a document's file name, its content as HTML, and two further format Strings. Each field
 * is null unless set, and none is derived from another here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDocumentPreviewHtmlRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -671571321127312390L;

    /**
     * 文件名称
     */
    private String fileName;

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

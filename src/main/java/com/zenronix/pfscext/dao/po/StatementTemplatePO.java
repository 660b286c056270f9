/*
 * Serializable @Data holder of a statement template's content, with separate PDF and Word style
 * strings.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 对账单模板
 */
@Data
public class StatementTemplatePO implements Serializable {

    private static final long serialVersionUID = 4664237894675739931L;

    private String pdfStyle;

    private String templateContent;

    private String wordStyle;
}

/*
 * Serializable request type with no fields of its own, so it carries no query parameters.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 获取ERP结算汇总单入参
 */
@Data
public class BusiOriginalDocumentSummaryReqBO implements Serializable {

    private static final long serialVersionUID = 909015414209548342L;
}

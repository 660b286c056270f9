/*
 * Adds only a serialVersionUID to OriginalDocumentFromErpLogPO, and callSuper makes equals and
 * hashCode depend on the inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.OriginalDocumentFromErpLogPO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ERP原始单据日志查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OriginalDocumentFromErpLogVO extends OriginalDocumentFromErpLogPO {

    private static final long serialVersionUID = -617907486173194186L;

}

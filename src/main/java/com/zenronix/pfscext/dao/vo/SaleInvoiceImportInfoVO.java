/*
 * Adds no fields to SaleInvoiceImportInfo; it gives the type its own serialVersionUID and equals
 * and hashCode over inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.SaleInvoiceImportInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售发票导入信息查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SaleInvoiceImportInfoVO extends SaleInvoiceImportInfo {

    private static final long serialVersionUID = -1781096024093906032L;

}

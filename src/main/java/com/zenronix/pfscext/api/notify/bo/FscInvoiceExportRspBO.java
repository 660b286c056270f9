/*
 * Paged result of an invoice export print or re-export, with QueryInvoiceExportVO as the row type.
 */
package com.zenronix.pfscext.api.notify.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述： 发票导出打印/重新导出结果
 */
@NoArgsConstructor
@Data
public class FscInvoiceExportRspBO extends PfscExtRspPageBaseBO<QueryInvoiceExportVO> {
    private static final long serialVersionUID = 8957275789288165293L;


}

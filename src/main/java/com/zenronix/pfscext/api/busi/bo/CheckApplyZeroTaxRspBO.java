/*
 * Paged response whose page rows are SaleItemInfoRspBO. It adds one attachment URL string beside
 * the inherited paging data.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CheckApplyZeroTaxRspBO extends PfscExtRspPageBaseBO<SaleItemInfoRspBO> {

    private static final long serialVersionUID = 1891926279547656511L;

    /**
     * 文件附件地址
     */
    private String fileUrl;
}

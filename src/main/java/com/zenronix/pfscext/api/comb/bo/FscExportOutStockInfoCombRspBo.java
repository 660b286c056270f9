/*
 * Response of an outbound-stock export, returning the exported file's address on top of
 * PfscExtRspBaseBO, whose equality is included through callSuper.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 导出出库信息出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscExportOutStockInfoCombRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 2956269125700437887L;

    /**
     * 导出文件地址
     */
    private String url;
}

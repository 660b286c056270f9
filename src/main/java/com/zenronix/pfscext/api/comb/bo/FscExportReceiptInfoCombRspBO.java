/*
 * Response to the receipt export, carrying the URL of the generated file alongside
 * PfscExtRspBaseBO's fields, which equals and hashCode also compare.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 导出入库信息出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscExportReceiptInfoCombRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1755288204406709483L;

    /**
     * 导出文件地址
     */
    private String url;
}

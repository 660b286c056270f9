/*
 * Response for a detail lookup by entry number: a date, untaxed and taxed totals kept as strings,
 * a company id and a list of per-entry rows. Lombok generates every getter and setter at compile
 * time.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 根据报账单号查询明细信息
 */
@Getter
@Setter
public class BusiExportReceiptDetailInfoRsqBO extends PfscExtRspBaseBO{


    private static final long serialVersionUID = 1L;

    /**
     * 日期
     */
    private String documentationDate;

    /**
     * 无税金额
     */
    private String notTaxAmtSum;

    /**
     * 含税金额
     */
    private String taxAmtSum;

    /**
     * 明细
     */
    private List<BusiExportRowReceiptDetailInfoRspBO> rows;

    private Long companyId;

    @Override
    public String toString() {
        // Only the date, the two totals and the rows are printed.
        return "BusiExportReceiptDetailInfoRsqBO [documentationDate=" + documentationDate + ", notTaxAmtSum=" + notTaxAmtSum + ", taxAmtSum=" + taxAmtSum + ", rows=" + rows +"]";
    }


}

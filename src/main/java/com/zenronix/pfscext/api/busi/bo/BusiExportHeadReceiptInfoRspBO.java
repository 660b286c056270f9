/*
 * Holds header text for an exported receipt: names, an entry date, document numbers and totals.
 * The dates and totals are all Strings, so they hold text exactly as given, and nothing here adds
 * sumNotTaxAmt and sumTaxAmt together.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiExportHeadReceiptInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 883860713672011438L;

    private String companyName;

    /**
     * 入库日期
     */
    private String entryDate;

    private String entryNo;

    private String purchaseName;

    /**
     * 创建人名称
     */
    private String createUserName;

    private String source;

    private String applyNo;

    private String notificationNo;

    private String sumNotTaxAmt;

    /**
     * 合计税额
     */
    private String sumTaxAmt;

    /**
     * 人力成本合计
     */
    private String sum;
}

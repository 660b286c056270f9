/*
 * Carries a payment application ready for export: header text fields, a list of item rows and
 * several amounts. The amounts are Strings rather than numbers, so they arrive already formatted
 * and compare as text in equals; for example, a settleAmt of 10.0 and one of 10.00 are unequal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiExportApplyPayInfo4DlzqRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 847102110150688268L;

    /**
     * 账号
     */
    private String recAcctNo;

    /**
     * 申请日期
     */
    private String applyDate;

    private String payNo;

    /**
     * 操作人
     */
    private String operName;

    /**
     * 开户行
     */
    private String recOpenBankName;

    private String companyName;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 币种
     */
    private String currency;

    /**
     * 商品信息
     */
    private List<BusiExportApplyPayInfo4DlzqItemRspBO> items;

    private String payTypeName;

    /**
     * 结算金额
     */
    private String settleAmt;

    private String payableAmt;

    /**
     * 已付金额
     */
    private String paidAmt;

    private String amt;
}

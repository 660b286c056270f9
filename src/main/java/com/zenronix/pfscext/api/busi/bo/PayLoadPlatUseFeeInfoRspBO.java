/*
 * Response for a platform usage fee payment: inquiry number, amount, supplier, materials class,
 * payment status, a default pass string and two bank lists.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayLoadPlatUseFeeInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1060793571819382310L;

    /**
     * 询价单编号
     */
    private String inquiryNo;

    /**
     * 支付金额
     */
    private BigDecimal payMoney;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 物料分类
     */
    private String materialsClass;

    private String paymentStatus;

    private String defaultPass;

    /**
     * b2cBankList and b2bBankList are separate string lists, each stored by reference and possibly
     * null.
     */
    private List<String> b2cBankList;

    private List<String> b2bBankList;
}

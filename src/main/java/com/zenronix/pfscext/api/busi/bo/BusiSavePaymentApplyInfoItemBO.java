/*
 * Serializable payment line holding a purpose, an amount with its text form, and id and name pairs
 * for six attributes. It also has a Long item id and a contract amount. Each id and its matching
 * name are separate fields, so updating one leaves the other unchanged. It has no base type, so
 * equality covers only these fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BusiSavePaymentApplyInfoItemBO implements Serializable {

    private static final long serialVersionUID = 625444592166281013L;

    /**
     * 用途
     */
    private String purpose;

    /**
     * Separate from applyDetailAmtInWords below; changing the amount does not update the text, and
     * equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal applyDetailAmt;

    /**
     * 申请支付明细 大写
     */
    private String applyDetailAmtInWords;

    /**
     * 资金支付性质id
     */
    private String natureOfFundPaymentId;

    /**
     * 公司属性编码
     */
    private String companyAttributeCode;

    /**
     * 工程类型id
     */
    private String engineerTypeId;

    /**
     * 产品线id
     */
    private String productLineId;

    /**
     * 初始合同归档id
     */
    private String initialContractArchivesId;

    /**
     * 信息化项目编号
     */
    private String informationProjectCode;

    /**
     * 系统内唯一编码
     */
    private Long paymentApplyItemId;

    /**
     * 合同金额
     */
    private BigDecimal contractAmount;

    /**
     * 资金性质名称
     */
    private String natureOfFundPaymentName;

    /**
     * 公司属性名称
     */
    private String companyAttributeName;

    /**
     * 工程类型名称
     */
    private String engineerTypeName;

    /**
     * 产品线名称
     */
    private String productLineName;

    /**
     * 原始合同档案名称
     */
    private String initialContractArchivesName;

    /**
     * 信息化项目名称
     */
    private String informationProjectName;
}

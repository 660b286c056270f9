/*
 * Serializable export row for entries. It holds source, contract, agreement and supplier
 * references, quantity, two unit prices, amounts with and without tax, tax, and the purchase name.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class ExportEntryInfoBO implements Serializable {

    private static final long serialVersionUID = 8494554009053075511L;

    /**
     * noTaxPrice and saleUnitPrice are separate unit prices. Nothing here derives one from the
     * other or from amount.
     */
    private BigDecimal noTaxPrice;

    private String source;

    private String contractId;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * enterpriseAgreementNo and enterpriseAgreementNoNormal are two agreement number fields kept
     * separately.
     */
    private String enterpriseAgreementNo;

    private String agreementId;

    private String agreementName;

    private String enterpriseAgreementNoNormal;

    /**
     * 供应商名称
     */
    private String supplierName;

    private BigDecimal quantity;

    private BigDecimal saleUnitPrice;

    private BigDecimal amount;

    private BigDecimal noTaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    private String purchaseName;
}

/*
 * Holds one entry's amounts, tax and tax rate as Strings in a Serializable Lombok bean, so any sum
 * first needs parsing, for instance into BigDecimal.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class BusiExportEntryInfoVO implements Serializable {

    private static final long serialVersionUID = 75214766918622318L;

    /**
     * 不含税金额
     */
    private String notTaxAmt;

    /**
     * 税额
     */
    private String tax;

    private String amt;

    /**
     * 税率
     */
    private String taxRate;
}

/*
 * Holds one line of an invoice-issue request: product name, spec and unit, quantity, price, value,
 * tax amount and rate, plus several code fields kept as strings. Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class BuisSajtIssueInvoiceDetailsBO implements Serializable {

    private Integer lineType;
    
    private String productName;
    
    private String spec;
    
    private String unit;
    
    private BigDecimal quantity;
    
    private BigDecimal price;
    
    private BigDecimal value;
    
    private BigDecimal tax;
    
    private String taxItem;
    
    private BigDecimal taxRate;
    
    /**
     * Both discount amounts are strings, unlike value and tax, which are BigDecimal.
     */
    private String discountValue;
    
    private String discountTax;
    
    private String goodsNoVer;
    
    private String goodsTaxNo;
    
    private String taxPre;
    
    private String taxPreCon;
    
    private String zeroTax;
    
    private String goodsNo;
    
}

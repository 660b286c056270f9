/*
 * One invoice detail line, pairing a source document number with its amount as an exact
 * BigDecimal.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class BusiExtErpInvoiceInfoDetailBO implements Serializable{

    // 源单号
    private String srcDocNo;

    // 金额
    private BigDecimal amt;
}

/*
 * Serializable @Data holder of an outstockNo with its status, source, an Integer count, and
 * untaxed and tax amounts.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class OutStockWithItemVO implements Serializable {

    private static final long serialVersionUID = 397306821695575707L;

    private String outstockNo;

    private String status;

    private String source;

    private Integer count;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;
}

/*
 * Serializable check-data row that pairs a bill date held as a Long with a BigDecimal payment
 * amount.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FscCheckDataPO implements Serializable {

    private static final long serialVersionUID = 296575741517597711L;

    private Long billDate;

    private BigDecimal payAmt;
}

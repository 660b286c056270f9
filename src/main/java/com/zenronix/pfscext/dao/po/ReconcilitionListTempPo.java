/*
 * Serializable bean with version number, supplier name, external order id and out amount;
 * ReconcilitionHisTemp extends it without adding fields.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.io.Serializable;
import lombok.Data;

@Data
public class ReconcilitionListTempPo implements Serializable {

    private static final long serialVersionUID = 992364355561637784L;

    private Integer versionNo;

    private String supplierName;

    private String extOrderId;

    private BigDecimal outAmt;
}

/*
 * Serializable application line: an amount, payable number and application number, with the
 * operator, supplier and company ids, a status and a source.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class ApplyDetail implements Serializable {

    private static final long serialVersionUID = 168326838777883994L;

    private BigDecimal amt;

    private String payableNo;

    private String applyNo;

    private Long operatorId;

    private Long supplierId;

    private String status;

    private Long companyId;

    private String source;
}

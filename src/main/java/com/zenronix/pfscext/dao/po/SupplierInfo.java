/*
 * Serializable @Data holder of supplier details: name, effective contact number, the supInvLimit
 * amount, billOrg, redType and the Integer acRateMonth.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.io.Serializable;
import lombok.Data;

@Data
public class SupplierInfo implements Serializable {

    private static final long serialVersionUID = 835476533336943883L;

    private String effectContactNo;

    private String supplierName;

    private BigDecimal supInvLimit;

    private String billOrg;

    private String redType;

    private Integer acRateMonth;
}

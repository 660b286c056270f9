/*
 * Generic response that passes its type parameter T straight to PfscExtRspPageBaseBO. It adds
 * header fields: names, numbers, a date, source and status strings, and four BigDecimal amounts.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryOutstockDetaiRspBO<T> extends PfscExtRspPageBaseBO<T> {

    private static final long serialVersionUID = -6206582968322304441L;

    private String purchaseName;

    private String outstockNo;

    /**
     * java.util.Date is mutable, and the Lombok getter returns the stored instance, so changing it
     * changes this object.
     */
    private Date outstockDate;

    private String source;

    /**
     * The generated equals uses BigDecimal.equals, which compares scale, so 10.0 and 10.00 make
     * two otherwise equal objects unequal.
     */
    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal amount;

    private BigDecimal writeoffAmt;

    private String applyNo;

    private String status;

    private Long purchaseProjectId;

    private String totalNo;

    private Long companyOrg;

    /**
     * supplierNo and purchaseNo are Long here, so copying them into String-typed fields elsewhere
     * needs conversion.
     */
    private Long supplierNo;

    private Long purchaseNo;

    private Long branchCompany;
}

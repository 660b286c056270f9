/*
 * Request extending PfscExtReqBaseBO with its own orderBy, rowIndex, total and recordsTotal
 * fields. It also carries creation date bounds, status, billNo, payOrgName and two list filters.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryRecAmtConfirmReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3596911971384508084L;

    private String orderBy;

    /**
     * Integer wrappers: rowIndex, total and recordsTotal may each be null, and unboxing null
     * throws NullPointerException.
     */
    private Integer rowIndex;

    private Integer total;

    private Integer recordsTotal;

    private Date createDateStart;

    private Date createDateEnd;

    private String status;

    private String billNo;

    private String payOrgName;

    private List<Long> docNums;

    /**
     * A list of String values, null unless set.
     */
    private List<String> receiptStatusNotIn;
}

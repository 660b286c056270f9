/*
 * Paged filter by date range, supplier, inquiry number and result; dates stay strings and every
 * field may be null, since nothing here validates them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayQryCheckingReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 784102657417932335L;

    private String startDate;

    private String endDate;

    private Long supplierId;

    /**
     * 询价单编号
     */
    private String inquiryNo;

    private String checkingRst;
}

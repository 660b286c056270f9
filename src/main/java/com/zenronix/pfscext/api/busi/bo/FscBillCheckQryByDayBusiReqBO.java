/*
 * Paged request bounded by begDate and endDate, held as Long values rather than Date objects.
 * Nothing here checks their order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscBillCheckQryByDayBusiReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -2512737567241287920L;

    private Long begDate;

    private Long endDate;
}

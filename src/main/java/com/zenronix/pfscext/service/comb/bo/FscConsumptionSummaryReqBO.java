/*
 * Request object for a consumption summary query. Lombok's @Data generates its accessors, and it
 * holds paging values, filters and a sort field and direction.
 */
package com.zenronix.pfscext.service.comb.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class FscConsumptionSummaryReqBO implements Serializable {
    private static final long serialVersionUID = -6081992627333801357L;
    private Integer pageSize;

    private Integer pageNo;

    private String pkOrg;

    private String pkSupplier;

    private String invoiceStatus;

    private Date startDate;

    private Date endDate;

    private String pkMaterial;

    private String documentNo;

    /**
     * startts and endts form a second date range, held apart from startDate and endDate.
     */
    private Date startts;

    private Date endts;

    private String sortfield;

    private String sorttype;

}

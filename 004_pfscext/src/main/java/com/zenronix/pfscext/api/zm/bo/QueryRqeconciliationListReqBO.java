/*
 * Holds the filter criteria for a paged reconciliation-list query, taking its paging fields from
 * the base request class, with Lombok generating accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;

@Data
public class QueryRqeconciliationListReqBO extends PfscExtReqPageBaseBO {


    private static final long serialVersionUID = 6851226946057290165L;

    private String reconciliationCode;

    private String purchaseOrderCode;

    /**
     * Paired with orderDateEnd as a date range; this class enforces no order between the two
     * bounds, and either may be null.
     */
    private Date orderDateStart;

    private Date orderDateEnd;

    private Date ReconcilitionDateStart;

    private Date ReconcilitionDateEnd;

    private Long supplierNo;

    private String extOrderId;

    private String erpOrder;

    private String erpOrderNo;

    private String stockOrgId;

    private String stockOrgName;

    private String useDepartmentId;

    private String useDepartmentName;

    private Long purchaseProjectId;

    private String billConfirm;

    private String orderStatus;
}

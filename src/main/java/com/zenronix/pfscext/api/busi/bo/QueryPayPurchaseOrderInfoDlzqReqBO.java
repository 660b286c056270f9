/*
 * Carries filter values for a paged purchase-order query as a Lombok bean. Its paging comes from
 * the base type it extends, and its equals and hashCode include that base. It repeats many filters
 * of the Await request, but holds supplierNo, purchaseNo, purchaserId, inspectionId, activityId
 * and purchaseProjectId as Long where Await uses String.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayPurchaseOrderInfoDlzqReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 7270875822892221201L;

    private Long operUnitNo;

    /**
     * source is a String here and in Await but a Long in QueryPayPurchaseOrderInfoReqBO, so
     * copying it into that request needs a conversion.
     */
    private String source;

    private String purchaseOrderCode;

    private Long supplierNo;

    /**
     * No Date field here carries a pattern annotation, so each binds with the default formats of
     * Spring or Jackson.
     */
    private Date recvDateStart;

    private Date recvDateEnd;

    /**
     * Lombok's equals compares these BigDecimal bounds with equals, which includes the scale, so
     * 10.0 and 10.00 make two unequal requests.
     */
    private BigDecimal minOrderAmt;

    private BigDecimal maxOrderAmt;

    private Long purchaseNo;

    private Date orderDateStart;

    private Date orderDateEnd;

    private Long parentOrderId;

    private Long orderId;

    private Long inspectionId;

    private Date orderDate;

    /**
     * 供应商名称
     */
    private String supplierName;

    private BigDecimal orderAmt;

    private String purchaseName;

    private Long purchaserId;

    private String orderStatus;

    private String notificationNo;

    private String purchaserName;

    private Integer orderType;

    private String operUnitName;

    private Long purchaseProjectId;

    private String orderBy;

    private Date recvDate;

    private String extOrderId;

    /**
     * 采购单名称
     */
    private String purchaseOrderName;

    private String plaAgreementCode;

    /**
     * 备注
     */
    private String remark;

    /**
     * Only this spelling exists here, while Await also has reconciliationStatus as a separate
     * field.
     */
    private String reconcilitionStatus;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private String purchaseSaleType;

    private String orderStatus2;

    private String orderSource;

    private Long branchCompany;

    private String payType;

    private String erpOrder;

    private String erpOrderNo;

    private String stockOrgId;

    private String stockOrgName;

    private String useDepartmentId;

    private String useDepartmentName;

    private String reconciliationCode;

    private String contactName;

    private Long excludeOrg;

    private List<String> sourceList;

    private List<Long> inspectionIds;

    private String plaAgreementCodeIsNull;

    private BigDecimal payAmtStart;

    private BigDecimal payAmtEnd;

    private Integer isApply;

    private Long activityId;

    private List<Long> orderIdList;

    private String handUpStatus;

    private List<String> orderStatusCodes;

    private String noRedundancy;

    private String onlyRedundancy;

    private List<String> purchaseOrderCodes;

    private String purchaseOrderCodeLike;

    private List<String> extOrderIds;

    private List<Long> activityIds;

    private String isNotActivity;

    private List<String> supplierNoList;

    private List<String> activityIdList;

    private List<String> purchaseNoList;

    private List<String> projectIdList;

    private String combinationQuery;

    private Date applyDate;
}

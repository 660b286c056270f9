/*
 * Carries filter, paging, sort and export values for a purchase-order query, along with order,
 * invoice, address and reconciliation values, as one flat Lombok bean. @Data supplies the getters,
 * setters and toString, and equals and hashCode also take in the base type's state. Many filters
 * come in several forms at once, such as a single value, a list and sometimes a Like text. Each
 * form is a separate field that callers fill and read on their own. No field carries a format
 * annotation, so dates bind with the default formats of Spring or Jackson.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayPurchaseOrderInfoAwaitReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 9045981753151553969L;

    private String supplierNo;

    private String purchaseNo;

    private String inspectionId;

    private String purchaserId;

    private String purchaseProjectId;

    private String activityId;

    /**
     * isActivity and isNotActivity further down are both plain strings, and both may be set at
     * once. Nothing here makes one exclude the other.
     */
    private String isActivity;

    private List<Long> activityIds;

    private String handUpStatus;

    private String tabId;

    private String purchaseOrderCode;

    private String extOrderId;

    /**
     * Unlike QueryPayPurchaseOrderInfoReqBO, this date has no pattern annotation, so text is read
     * with the binder's or mapper's default date format. The same holds for every Date in this
     * class.
     */
    private Date orderDateStart;

    private Date orderDateEnd;

    private String payType;

    private String purchaserName;

    private String source;

    /**
     * This field is separate from reconcilitionStatus further down. A value set on one is not
     * visible through the other.
     */
    private String reconciliationStatus;

    private String noAgreeOrderCategory;

    /**
     * sortName and sortOrder are plain strings kept beside a separate orderBy field. Nothing here
     * ties the three together or checks their values.
     */
    private String sortName;

    private String sortOrder;

    /**
     * 页码
     */
    private Integer pageNo;

    /**
     * Paging sits on this class itself because it extends the non-paged base type. Both paging
     * fields are Integer wrappers that stay null when not sent, so a caller must check for null
     * before unboxing.
     */
    private Integer pageSize;

    private String isExport;

    private List<String> tabIdList;

    private String flag;

    private String busiModel;

    /**
     * This is a Boolean wrapper, so Lombok names the getter getIsInstead rather than isInstead,
     * and the bound property is isInstead. null stays distinct from FALSE in equals.
     */
    private Boolean isInstead;

    /**
     * Supplier filters come in four independent fields: supplierNo, supplierNoList, supplierIdList
     * and supplierIds.
     */
    private List<String> supplierNoList;

    private List<String> activityIdList;

    private List<String> purchaseNoList;

    private List<String> sourceList;

    private List<String> projectIdList;

    private String combinationQuery;

    private String settleModel;

    private String saleOrderCode;

    private String memUserType;

    private List<Long> supplierIdList;

    private String purchaseName;

    private Long branchCompany;

    private Long orderId;

    private BigDecimal orderAmt;

    private String orderStatus;

    private Long purchaseOrderId;

    private Long operUnitNo;

    private String applyNo;

    private String operUnitName;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 备注
     */
    private String remark;

    private String billNo;

    /**
     * 销售单名称
     */
    private String saleOrderName;

    private Date orderDate;

    private String saleContractCode;

    private String orderCategory;

    private String invoceName;

    private String taxNo;

    private String addr;

    private String bankAcctNo;

    private String bankName;

    private Long invoiceId;

    private String phone;

    private String upOrderStatus;

    private Long jdOrgId;

    private List<Long> orderIds;

    private String reconciliationRemark;

    private Date reconciliationDate;

    /**
     * 订单数量
     */
    private Integer orderCount;

    private String isErp;

    private Date recvDate;

    private List<Long> supplierIds;

    private String payStatus;

    private String isPayFlag;

    /**
     * 创建时间
     */
    private Date createTime;

    private Long planUserId;

    private String orderMemType;

    private Date hangDate;

    private Long parentOrderId;

    private BigDecimal orderDealServiceFee;

    private BigDecimal occupyAmount;

    private String invoiceType;

    private String purchaserOrgName;

    private String name;

    private String province;

    private String city;

    private String county;

    private String town;

    private Long provId;

    private Long cityId;

    private Long countyId;

    private Long townId;

    private String addrDesc;

    private String postCode;

    private String mobile;

    private String tel;

    private String isApplyDriveNoti;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private String payOrderCode;

    private List<Long> inspectionIds;

    private List<String> orderStatusCodes;

    private Long excludeOrg;

    private String orderBy;

    private String orderCode;

    private List<Long> orderIdList;

    private String isNotActivity;

    private List<Long> inspectionIdList;

    private String saleOrderCodeLike;

    private String notificationNo;

    private Integer orderType;

    /**
     * 采购单名称
     */
    private String purchaseOrderName;

    private String plaAgreementCode;

    private String reconcilitionStatus;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private String purchaseSaleType;

    /**
     * orderStatus2 is a separate field from orderStatus, and each is compared on its own.
     */
    private String orderStatus2;

    private String orderSource;

    private String erpOrder;

    private String erpOrderNo;

    private String stockOrgId;

    private String stockOrgName;

    private String useDepartmentId;

    private String useDepartmentName;

    private String reconciliationCode;

    private String contactName;

    private Date recvDateStart;

    private Date recvDateEnd;

    /**
     * The amount bounds here are BigDecimal, while QueryPayPurchaseOrderInfoReqBO holds the same
     * bounds as text, so copying between them needs a parse.
     */
    private BigDecimal minOrderAmt;

    private BigDecimal maxOrderAmt;

    private String plaAgreementCodeIsNull;

    private BigDecimal payAmtStart;

    private BigDecimal payAmtEnd;

    private Integer isApply;

    /**
     * noRedundancy and onlyRedundancy are independent strings. Nothing here stops both from being
     * set.
     */
    private String noRedundancy;

    private String onlyRedundancy;

    /**
     * Order codes come as a single value, a list and a Like text: purchaseOrderCode,
     * purchaseOrderCodes and purchaseOrderCodeLike.
     */
    private List<String> purchaseOrderCodes;

    private String purchaseOrderCodeLike;

    private List<String> extOrderIds;

    private Date applyDate;
}

/*
 * Serializable @Data record for a sale order. It holds the order header (codes, amount, status,
 * dates, source), the purchaser and supplier parties, the operating unit, the invoice title with
 * its tax and bank details, and the reconciliation and payment state. The delivery address is
 * split into named and numeric region levels. The orderIds, supplierIds and inspectionIds lists
 * let one instance hold several ids as well as single values.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class SaleOrderInfo implements Serializable {

    private static final long serialVersionUID = 852982485337527022L;

    private Long purchaseNo;

    private String purchaseName;

    private Long branchCompany;

    private String busiModel;

    private String saleOrderCode;

    private Long activityId;

    private String source;

    private Long purchaseProjectId;

    private Long orderId;

    private BigDecimal orderAmt;

    private String orderStatus;

    private Long purchaseOrderId;

    private Long operUnitNo;

    private Long inspectionId;

    private String applyNo;

    private String operUnitName;

    private Long supplierNo;

    private String supplierName;

    private String remark;

    private String billNo;

    private String purchaserName;

    private String saleOrderName;

    private Date orderDate;

    private String saleContractCode;

    private Long purchaserId;

    private String orderCategory;

    private String reconciliationStatus;

    private String invoceName;

    private String taxNo;

    private String addr;

    private String bankAcctNo;

    private String bankName;

    private Long invoiceId;

    private String phone;

    private String upOrderStatus;

    private String extOrderId;

    private Long jdOrgId;

    /**
     * The list fields start as null, and the Lombok getters return the stored list itself, so
     * changes made through a getter reach this object.
     */
    private List<Long> orderIds;

    private String reconciliationRemark;

    private Date reconciliationDate;

    private Integer orderCount;

    private String isErp;

    private Date recvDate;

    private String payType;

    private List<Long> supplierIds;

    private String payStatus;

    private String isPayFlag;

    private Date createTime;

    private Long planUserId;

    private String orderMemType;

    private String noAgreeOrderCategory;

    private Date hangDate;

    private Long parentOrderId;

    private String purchaseOrderCode;

    private BigDecimal orderDealServiceFee;

    private BigDecimal occupyAmount;

    /**
     * invoiceType is an Integer here but a String on SaleInvoiceMailInfo, so copying it between
     * the two classes needs a conversion.
     */
    private Integer invoiceType;

    private String purchaserOrgName;

    private String name;

    private String province;

    private String city;

    private String county;

    private String town;

    /**
     * Each region level has both a name (province, city, county, town) and a Long id (provId,
     * cityId, countyId, townId), and this class does not keep the two in step.
     */
    private Long provId;

    private Long cityId;

    private Long countyId;

    private Long townId;

    private String addrDesc;

    private String postCode;

    private String mobile;

    private String tel;

    private String isApplyDriveNoti;

    private String purchaseProjectName;

    private String payOrderCode;

    private List<Long> inspectionIds;
}

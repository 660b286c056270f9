/*
 * Holds one invoice header together with order, purchaser, supplier, reconciliation and mailing
 * address fields, as a Serializable Lombok bean whose equals, hashCode and toString cover every
 * field. Single values and lists of the same kind sit side by side, such as orderId with orderIds
 * and inspectionId with inspectionIds. Nothing here derives one from the other.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class InvoiceHeaderVO implements Serializable {

    private static final long serialVersionUID = 6181196513835875014L;

    /**
     * invoiceType and delStatus are Integer, so they stay null until set, and unboxing them before
     * then throws NullPointerException.
     */
    private Integer invoiceType;

    private String invoiceId;

    private String accountId;

    private String accountName;

    private String status;

    private Integer delStatus;

    /**
     * 发票抬头
     */
    private String invoiceTitle;

    private String taxpayerId;

    private String address;

    private String phone;

    private String bank;

    private String account;

    private String invoiceClass;

    private String invoiceRemark;

    private Long purchaseNo;

    private String purchaseName;

    private Long branchCompany;

    private String busiModel;

    private String saleOrderCode;

    private Long activityId;

    private String source;

    private Long purchaseProjectId;

    private Long orderId;

    /**
     * orderAmt, orderDealServiceFee and occupyAmount are BigDecimal and are compared in equals by
     * BigDecimal.equals, so 5.0 against 5.00 makes two objects unequal.
     */
    private BigDecimal orderAmt;

    private String orderStatus;

    private Long purchaseOrderId;

    private Long operUnitNo;

    private Long inspectionId;

    private String applyNo;

    private String operUnitName;

    private Long supplierNo;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 备注
     */
    private String remark;

    private String billNo;

    private String purchaserName;

    /**
     * 销售单名称
     */
    private String saleOrderName;

    /**
     * Date getters return the stored instance, so mutating a returned date changes this object.
     */
    private Date orderDate;

    private String saleContractCode;

    /**
     * purchaserId is Long here but String in BusiQueryDetailBillApplyInfoInvoiceInfoVO, so copying
     * between them needs conversion.
     */
    private Long purchaserId;

    private String orderCategory;

    private String reconciliationStatus;

    private String invoceName;

    private String taxNo;

    private String addr;

    private String bankAcctNo;

    private String bankName;

    private String upOrderStatus;

    private String extOrderId;

    private Long jdOrgId;

    /**
     * The list getters return the stored lists, not copies, so changes made through them alter
     * this object.
     */
    private List<Long> orderIds;

    private String reconciliationRemark;

    private Date reconciliationDate;

    /**
     * 订单数量
     */
    private Integer orderCount;

    /**
     * isErp, isPayFlag and isApplyDriveNoti are Strings, not booleans, so the class sets no
     * default and fixes no allowed values.
     */
    private String isErp;

    private Date recvDate;

    private String payType;

    private List<Long> supplierIds;

    private String payStatus;

    private String isPayFlag;

    /**
     * 创建时间
     */
    private Date createTime;

    private Long planUserId;

    private String orderMemType;

    private String noAgreeOrderCategory;

    private Date hangDate;

    private Long parentOrderId;

    private String purchaseOrderCode;

    private BigDecimal orderDealServiceFee;

    private BigDecimal occupyAmount;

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

    private Long professionalDepartId;

    private Long serviceDepartId;

    private String erpOrder;

    private String erpOrderNo;

    private String stockOrgId;

    private String stockOrgName;

    private String useDepartmentId;

    private String useDepartmentName;

    private String contactName;
}

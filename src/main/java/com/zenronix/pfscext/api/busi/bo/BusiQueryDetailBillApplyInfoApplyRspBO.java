/*
 * Carries the detail of one bill apply, keyed by applyNo, back to a caller. A page of order rows
 * arrives through the generic page base. The apply's item lines are in itemList and its notify
 * records are in notifyInfoList. Flat header, title, address, invoice and status fields sit beside
 * them. Lombok @Data generates the accessors, toString and equals/hashCode, and callSuper = true
 * adds the base class's own equality to the comparison.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryDetailBillApplyInfoApplyRspBO extends PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoOrderRspBO> {

    private static final long serialVersionUID = -6936855585171407103L;

    private List<BusiQueryDetailBillApplyInfoItemRspBO> itemList;

    private String applyNo;

    private List<NotifyOrderInfoBO> notifyInfoList;

    private String invoiceMakeName;

    private String subUserName;

    private String invoceName;

    private String taxNo;

    private String addr;

    private String phone;

    private String bankName;

    private String bankAcctNo;

    private String invoiceRemark;

    private String operUnitName;

    private Date applyDate;

    /**
     * The generated equals compares this field with BigDecimal.equals, so scale counts. An amt of
     * 1.0 and one of 1.00 make two otherwise identical objects unequal and usually give them
     * different hash codes.
     */
    private BigDecimal amt;

    private String invoiceType;

    /**
     * 订单数量
     */
    private Integer orderCount;

    /**
     * This is a single String, kept beside the List form in supplierNos. Nothing in this class
     * keeps the two in step, so any code that sets one and reads the other sees whatever each was
     * given separately.
     */
    private String supplierNoList;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String source;

    private Long supplierNo;

    private Long operUnitNo;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private Long purchaseNo;

    private Long userId;

    private String invoiceClasses;

    private String billStatus;

    /**
     * 备注
     */
    private String remark;

    private String applyType;

    private Long purchaseProjectId;

    private Long branchCompany;

    private String payFeeType;

    private String town;

    private String purchaseName;

    private String name;

    private String province;

    private String city;

    private String county;

    private Long provId;

    private Long cityId;

    private Long countyId;

    private Long townId;

    private String addrDesc;

    private String mobile;

    private String tel;

    private String postCode;

    private String receiveInvoicePhone;

    private String receiveInvoiceEmail;

    private String redBlue;

    private String returnBillNo;

    private String billNo;

    private Long pushPeopleId;

    private String mailDesc;

    private String urgedInvoice;

    private String pushStatus;

    private String invoiceMethod;

    private Date signDate;

    /**
     * This is an Integer, so null stays distinct from every set value. Unboxing it into an int
     * throws NullPointerException while it is unset.
     */
    private Integer isPay;

    private Long verifyPersonId;

    private Date receiveDate;

    private String purchaserIdJson;

    private String sourceStr;

    private String verifyPersonName;

    private Integer redMarkRefund;

    private String manualInvoiceFileName;

    private String manualInvoiceFileUrl;

    private String manualInvoiceStatus;

    private String manualInvoiceFailMessage;

    private String userName;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private Integer orderType;

    private String titleType;

    private List<String> supplierNos;

    private String oldBillStatus;

    private String templateFileUrl;

    private String templateFileName;
}

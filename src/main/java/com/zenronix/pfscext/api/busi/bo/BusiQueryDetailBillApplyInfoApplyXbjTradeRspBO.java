/*
 * Returns the detail of one bill apply whose paged rows are PayTradeServiceFeeRspBO records. It
 * has the same flat header, title, address, invoice and status fields as the platform fee variant.
 * Lombok @Data generates the accessors and value equality, and callSuper = true brings the base
 * class state into equals and hashCode.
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
public class BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO extends PfscExtRspPageBaseBO<PayTradeServiceFeeRspBO> {

    private static final long serialVersionUID = -716971732730989012L;

    /**
     * 发票类型名称
     */
    private String invoiceTypeName;

    /**
     * 订单数量
     */
    private int orderCount;

    private String supplierNoList;

    private String supplierName;

    private String source;

    private Long supplierNo;

    private Long operUnitNo;

    /**
     * The generated equals is scale-sensitive for this field: 2.50 and 2.5 are not equal.
     * Normalise the scale before comparing whole responses if that matters.
     */
    private BigDecimal amt;

    private String applyNo;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private Long purchaseNo;

    private Long userId;

    private String invoiceType;

    private String invoiceClasses;

    private String billStatus;

    private String applyType;

    private Long purchaseProjectId;

    private Long branchCompany;

    private String bankName;

    private String bankAcctNo;

    private String taxNo;

    private String addr;

    private String payFeeType;

    private String town;

    private Date applyDate;

    private String purchaseName;

    private String operUnitName;

    private String invoceName;

    private String phone;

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

    private String subUserName;

    /**
     * Because this is an Integer, null stands apart from 0 and 1. Unboxing it while it is unset
     * throws NullPointerException.
     */
    private Integer isPay;

    private Long verifyPersonId;

    private Date receiveDate;

    private String invoiceRemark;

    private String purchaserIdJson;

    private String sourceStr;

    private String verifyPersonName;

    private Integer redMarkRefund;

    private String manualInvoiceFileName;

    private String manualInvoiceFileUrl;

    private String manualInvoiceStatus;

    private String manualInvoiceFailMessage;

    private String userName;

    private String purchaseProjectName;

    private Integer orderType;

    private String titleType;

    /**
     * This list is independent of supplierNoList; the class does not derive one from the other.
     */
    private List<String> supplierNos;

    private String oldBillStatus;

    private String templateFileUrl;

    private String templateFileName;
}

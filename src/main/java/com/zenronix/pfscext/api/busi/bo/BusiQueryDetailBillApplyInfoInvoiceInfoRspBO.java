/*
 * Describes one issued invoice under a bill apply, with lines of the plain detail type and the
 * apply's header, title and address fields copied alongside. Unlike the Dlzq and Xbj variants, it
 * also carries invoiceTypeStr. Lombok @Data gives accessors and equality over all fields,
 * including the order of invoiceDetails.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class BusiQueryDetailBillApplyInfoInvoiceInfoRspBO implements Serializable {

    private static final long serialVersionUID = 532506809902233103L;

    /**
     * This list uses the base detail type, so it can hold base, Dlzq or Xbj detail objects. Each
     * element is compared with its own class's equals.
     */
    private List<BusiQueryDetailBillApplyInfoInvoiceDetailRspBO> invoiceDetails;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    /**
     * No code here ties amt to taxAmt plus untaxAmt, so each of the three is set independently.
     */
    private BigDecimal amt;

    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * 发票状态描述 *
     */
    private String invoiceStatusDescr;

    /**
     * This String is kept beside invoiceType. Nothing in this class derives one from the other, so
     * both must be filled when both are read.
     */
    private String invoiceTypeStr;

    /**
     * This String form exists alongside the supplierNos list, and the class does not keep them in
     * step.
     */
    private String supplierNoList;

    private String supplierName;

    private String source;

    private Long supplierNo;

    private Long operUnitNo;

    private String applyNo;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private Long purchaseNo;

    private Long userId;

    private String invoiceClasses;

    private String billStatus;

    private String remark;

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
     * Because this is an Integer, null is allowed; unboxing it while it is unset throws
     * NullPointerException.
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

    private List<String> supplierNos;

    private String oldBillStatus;

    private String templateFileUrl;

    private String templateFileName;
}

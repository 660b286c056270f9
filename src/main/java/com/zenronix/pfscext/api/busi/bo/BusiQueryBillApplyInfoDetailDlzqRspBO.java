/*
 * Serializable detail view of one bill application that pairs raw codes with display text and
 * nests invoice and sale-order lists. It extends no base class, so Lombok's equals and hashCode
 * cover only the fields declared here, nested lists included.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class BusiQueryBillApplyInfoDetailDlzqRspBO implements Serializable {

    private static final long serialVersionUID = 480668178379599174L;

    /**
     * 单据状态-中文描述
     */
    private String billStatusDescr;

    /**
     * 发票信息
     */
    private List<InvoiceInfoVO> invoiceInfoList;

    /**
     * 发票号,多个发票使用英文分号隔开 *
     */
    private String invoiceNos;

    /**
     * 开票时间-字符串
     */
    private String invoiceDates;

    /**
     * 来源描述
     */
    private String sourceDescr;

    private String source;

    /**
     * 专业部名称
     */
    private String professionalDepartDescr;

    private Long professionalDepartId;

    /**
     * 业务部名称
     */
    private String serviceDepartDescr;

    private Long serviceDepartId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private Long purchaseProjectId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 项目期号或分公司（解析的方式）
     */
    private String branchCompanyName;

    /**
     * 员工姓名
     */
    private String subUserName;

    /**
     * 汇总结算单下销售订单明细列表
     */
    private List<SaleOrderDetailInfoRspBO> saleOrderDetailList;

    /**
     * A single String, distinct from the supplierNos list near the end; both exist side by side.
     */
    private String supplierNoList;

    private Long operUnitNo;

    /**
     * The BigDecimal amount avoids binary rounding; its scale is whatever the caller sets.
     */
    private BigDecimal amt;

    private String applyNo;

    private Long purchaseNo;

    private Long userId;

    private String invoiceType;

    private String invoiceClasses;

    private String billStatus;

    private String remark;

    private String applyType;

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

    /**
     * Integer rather than Boolean, so any number can be stored.
     */
    private Integer isPay;

    private Long verifyPersonId;

    private Date receiveDate;

    private String invoiceRemark;

    /**
     * Raw text; nothing in this class parses or validates it.
     */
    private String purchaserIdJson;

    /**
     * A third source-related String next to source and sourceDescr; each is assigned on its own.
     */
    private String sourceStr;

    private String verifyPersonName;

    private Integer redMarkRefund;

    private String manualInvoiceFileName;

    private String manualInvoiceFileUrl;

    private String manualInvoiceStatus;

    private String manualInvoiceFailMessage;

    private String userName;

    private Integer orderType;

    private String titleType;

    private List<String> supplierNos;

    /**
     * Held next to billStatus as a separate field; no code here copies one into the other.
     */
    private String oldBillStatus;

    private String templateFileUrl;

    private String templateFileName;
}

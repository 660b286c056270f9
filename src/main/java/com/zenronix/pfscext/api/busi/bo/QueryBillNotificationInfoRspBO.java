/*
 * Response describing one bill notification: invoicing party and bank data, statuses, amounts,
 * address, people, dates and related numbers.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryBillNotificationInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 28095458631874490L;

    /**
     * 地址1
     */
    private String addr;

    private String bankAccNo;

    /**
     * 开户银行
     */
    private String bankName;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 电话
     */
    private String phone;

    private String invoceName;

    /**
     * 纳税人识别号
     */
    private String taxNo;

    /**
     * notificationNos sits beside the single notificationNo; nothing here requires the list to
     * contain it.
     */
    private List<String> notificationNos;

    private String purchaseSaleType;

    private String batchNo;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private String notificationNo;

    private Long verifyPersonId;

    private String source;

    private Long supplierNo;

    private Long operNo;

    /**
     * BigDecimal, so the generated equals treats 100.0 and 100.00 as different.
     */
    private BigDecimal amt;

    /**
     * Boxed Integer flags such as billNotificationType, isPay, isApply and redMarkRefund may be
     * null, which differs from 0 in equals.
     */
    private Integer billNotificationType;

    private Long userId;

    private String startOrgId;

    private String transType;

    private String inputTaxType;

    private Date inoviceIssunaceDate;

    private String settleType;

    private String purchContractNo;

    private Date arrivalDate;

    private Date creditDate;

    private String extPurInvoiceNo;

    private Integer invoceType;

    private Long branchCompany;

    private String invoiceResult;

    private String mailDesc;

    private Date applyDate;

    private Date invoiceDate;

    private Date receiveDate;

    private String addrDesc;

    private String tel;

    private String mobile;

    private String name;

    private String accessories;

    private String city;

    private String province;

    private Integer isPay;

    private Date signDate;

    /**
     * likeApplyDate is a String while applyDate is a Date; the two are not linked.
     */
    private String likeApplyDate;

    private String noAgreeOrderCategory;

    private Long purchaseNo;

    private Integer isApply;

    private String supplierName;

    private Long drawerId;

    private String purchaseName;

    /**
     * purchaseProjectId is a String here, unlike the Long ids around it.
     */
    private String purchaseProjectId;

    private String purchaseProjectName;

    private String operName;

    private String invoiceRemark;

    /**
     * failCount is a boxed Integer, so null and 0 are distinct states.
     */
    private Integer failCount;

    private String autoSignFailReason;

    private String verifyPersonName;

    private String drawerName;

    private String company;

    /**
     * These numeric region ids and the province, city, county and town strings are set
     * independently; no lookup ties them together.
     */
    private Long provId;

    private Long cityId;

    private Long countyId;

    private Long townId;

    private String county;

    private String town;

    private Integer redMarkRefund;

    private String postCode;

    /**
     * oldInvoiceStatus is a separate field from invoiceStatus; changing one leaves the other as it
     * was.
     */
    private String oldInvoiceStatus;

    private Date accountingDate;

    private String accountingPersonName;

    private String logisticsOrderNo;
}

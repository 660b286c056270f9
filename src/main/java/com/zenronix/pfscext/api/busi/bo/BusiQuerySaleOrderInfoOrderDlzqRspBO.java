/*
 * Serializable order row with nested BusiQuerySaleOrderInfoItemDlzqRspBO items, holding order,
 * purchaser, department, project, supplier, invoice, address and payment fields. It shares most
 * fields with BusiQuerySaleOrderInfoOrderRspBO. It adds planUserName, the professional and service
 * department pairs and branchCompanyName. It lacks that class's payModel, payTypeStr,
 * payStatusStr, orderMemTypeDescr, paidDate, billDate and purchaseOrderAmt. Having no base type,
 * its generated equals and hashCode cover only fields declared here.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class BusiQuerySaleOrderInfoOrderDlzqRspBO implements Serializable {

    private static final long serialVersionUID = 1029888474148589583L;

    /**
     * orderId and inspectionId are Strings, while inspectionIds holds Longs and
     * BusiSaleOrderDetailInfoForApplyReqBO takes Long ids. Converting needs Long.valueOf, which
     * throws NumberFormatException on non-numeric text.
     */
    private String orderId;

    private String inspectionId;

    /**
     * 订单状态名称
     */
    private String orderStatusDescr;

    /**
     * 来源描述
     */
    private String sourceDescr;

    /**
     * 销售单明细项集合
     */
    private List<BusiQuerySaleOrderInfoItemDlzqRspBO> itemInfos;

    private String purchaserName;

    private Long purchaserId;

    private String planUserName;

    /**
     * 专业部名称
     */
    private String professionalDepartDescr;

    /**
     * The id and its name above are separate fields; setting one leaves the other unchanged.
     */
    private Long professionalDepartId;

    /**
     * 业务部名称
     */
    private String serviceDepartDescr;

    private Long serviceDepartId;

    /**
     * 项目期号或分公司（解析的方式）
     */
    private String branchCompanyName;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private Long purchaseNo;

    private String purchaseName;

    private Long branchCompany;

    private String busiModel;

    private String saleOrderCode;

    private Long activityId;

    private String source;

    private Long purchaseProjectId;

    /**
     * BigDecimal amount; equals is scale-sensitive, so 100.0 and 100.00 differ.
     */
    private BigDecimal orderAmt;

    private String orderStatus;

    private Long purchaseOrderId;

    private Long operUnitNo;

    private String applyNo;

    private String operUnitName;

    private Long supplierNo;

    private String supplierName;

    private String remark;

    private String billNo;

    private String saleOrderName;

    private Date orderDate;

    private String saleContractCode;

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
     * List fields start null; check before iterating.
     */
    private List<Long> orderIds;

    private String reconciliationRemark;

    private Date reconciliationDate;

    /**
     * Integer wrapper that may be null; unboxing it then throws NullPointerException.
     */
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

    private Integer invoiceType;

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

    private String payOrderCode;

    private List<Long> inspectionIds;
}

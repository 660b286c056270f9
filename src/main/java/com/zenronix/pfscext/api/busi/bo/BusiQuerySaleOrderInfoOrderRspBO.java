/*
 * Serializable order row with nested BusiQuerySaleOrderInfoItemRspBO items, used as the element
 * type of BusiQuerySaleOrderInfoRspBO. It carries order, purchaser, project, supplier, invoice,
 * address and payment fields. Several codes have String descriptions beside them, such as
 * orderStatusDescr, payTypeStr, payStatusStr and orderMemTypeDescr. Those are set separately from
 * the codes, so changing a code leaves its description stale. With no base type, equality covers
 * only its own fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class BusiQuerySaleOrderInfoOrderRspBO implements Serializable {

    private static final long serialVersionUID = -6230124719657960578L;

    private String payModel;

    /**
     * Null until set; serializing this object also needs each BusiQuerySaleOrderInfoItemRspBO
     * element to be Serializable.
     */
    private List<BusiQuerySaleOrderInfoItemRspBO> itemInfos;

    private String payTypeStr;

    /**
     * 订单状态名称
     */
    private String orderStatusDescr;

    /**
     * Mutable java.util.Date; the generated getter hands back the stored instance, so changing it
     * changes this object.
     */
    private Date paidDate;

    /**
     * Held as a String, while purchaseOrderId, operUnitNo and supplierNo are Long, so lookups by
     * Long id need parsing.
     */
    private String orderId;

    private String inspectionId;

    private String sourceDescr;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private String orderMemTypeDescr;

    private String payStatusStr;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * BigDecimal amounts, like purchaseOrderAmt, orderAmt and orderDealServiceFee; the generated
     * equals compares scale as well as value.
     */
    private BigDecimal occupyAmount;

    private BigDecimal purchaseOrderAmt;

    private String payType;

    private String orderStatus;

    private String billNo;

    private Date billDate;

    private String payStatus;

    private String operUnitName;

    private BigDecimal orderAmt;

    private Long purchaseNo;

    private String purchaseName;

    private Long branchCompany;

    private String busiModel;

    private String saleOrderCode;

    private Long activityId;

    private String source;

    private Long purchaseProjectId;

    private Long purchaseOrderId;

    private Long operUnitNo;

    private String applyNo;

    private Long supplierNo;

    /**
     * 备注
     */
    private String remark;

    private String purchaserName;

    /**
     * 销售单名称
     */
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

    /**
     * Integer wrapper; unboxing it when null throws NullPointerException.
     */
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

    /**
     * Long ids, unlike the String inspectionId field above.
     */
    private List<Long> inspectionIds;
}

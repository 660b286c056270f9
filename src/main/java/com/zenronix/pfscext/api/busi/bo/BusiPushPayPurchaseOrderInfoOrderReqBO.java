/*
 * Holds one order's fields as a plain serializable value object with no logic of its own. Lombok
 * generates the accessors, so callers fill it through setters and read it through getters. Every
 * field is a wrapper or reference type and stays null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class BusiPushPayPurchaseOrderInfoOrderReqBO implements Serializable {
    /**
     * Fixed so serialized instances stay readable after compatible edits; changing it makes older
     * streams fail to deserialize.
     */
    private static final long serialVersionUID = 4163946917983487185L;

    // 父订单ID
    private Long parentOrderId;

    // 订单ID
    private Long orderId;

    // 订单创建时间
    private Date orderDate;

    // 供应商编码
    private Long supplierNo;

    // 供应商名称
    private String supplierName;

    // 金额
    private BigDecimal orderAmt;

    // 采购单位编码
    private Long purchaseNo;

    // 采购单位名称
    private String purchaseName;

    // 采购人ID
    private Long purchaserId;

    // 采购人姓名
    private String purchaserName;

    // 订单类型
    private Integer orderType;

    // 运营单位编码
    private Long operUnitNo;

    // 运营单位名称
    private String operUnitName;

    // 采购项目ID
    private Long purchaseProjectId;

    // 采购项目名称
    private Long purchaseProjectName;

    // 来源系统
    private String source;

    // 到货时间
    private Date recvDate;

    // 验收单ID
    private Long inspectionId;

    // 三方订单号
    private String extOrderId;

    /**
     * Free-form strings; nothing here checks them against orderId.
     */
    private String purchaseOrderCode;

    private String purchaseOrderName;

    private String plaAgreementCode;

    /**
     * 采购主体，即专业公司ID
     */
    private Long professionalDepartId;

    /**
     * 服务公司编码
     */
    private Long serviceDepartId;

    private String orderStatus2;

    /**
     * 付款方式
     */
    private String payType;

    private String erpOrder;

    /**
     * ERP单据号
     */
    private String erpOrderNo;

    /**
     * 库存组织 ID
     */
    private String stockOrgId;

    /**
     * 库存组织名称
     */
    private String stockOrgName;

    /**
     * 使用部门 ID
     */
    private String useDepartmentId;

    /**
     * 使用部门名称
     */
    private String useDepartmentName;

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 业务模式
     */
    private String busiMode;

    /**
     * 非协议订单类别
     */
    private String noAgreeOrderCategory;
}

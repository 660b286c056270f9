/*
 * Response object that holds one order's fields next to the state PfscExtRspBaseBO already
 * carries. It has no logic, and Lombok supplies the accessors for its instance fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode also compare the inherited PfscExtRspBaseBO state, so
 * two responses with equal order fields but different base fields are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayPurchaseOrderInfoRspBO extends PfscExtRspBaseBO {

    /**
     * Pinned value that Java serialization checks; altering it makes streams written with the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 702566941885039863L;

    /**
     * 订单状态
     */
    private String orderStatusStr;

    /**
     * Held as a String, unlike the Long orderId and parentOrderId, so no numeric parsing or range
     * applies to it.
     */
    private String purchaseOrderId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * 联系人
     */
    private String linkMan;

    /**
     * 电话
     */
    private String tel;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 收件人地址地址
     */
    private String addrDesc;

    /**
     * 主订单
     */
    private Long parentOrderId;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 检验ID
     */
    private Long inspectionId;

    /**
     * 下单时间
     */
    private Date orderDate;

    /**
     * 供应商ID
     */
    private Long supplierNo;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     * 购买人ID
     */
    private Long purchaseNo;

    /**
     * 购买人名称
     */
    private String purchaseName;

    /**
     * 采购接口人
     */
    private Long purchaserId;

    /**
     * 订单状态
     */
    private String orderStatus;

    /**
     * 通知单ID
     */
    private String notificationNo;

    /**
     * 采购接口人名称
     */
    private String purchaserName;

    /**
     * 订单类型
     */
    private Integer orderType;

    /**
     * 经办单位ID
     */
    private Long operUnitNo;

    /**
     * 经办单位名称
     */
    private String operUnitName;

    /**
     * 采购单位ID
     */
    private Long purchaseProjectId;

    /**
     * 来源
     */
    private String source;

    /**
     * 订单排序
     */
    private String orderBy;

    /**
     * 签收时间
     */
    private Date recvDate;

    /**
     * 场外订单id
     */
    private String extOrderId;

    /**
     * 采购订单编码
     */
    private String purchaseOrderCode;

    /**
     * 采购订单名称
     */
    private String purchaseOrderName;

    /**
     * 协议编码
     */
    private String plaAgreementCode;

    /**
     * 对账状态
     */
    private String reconcilitionStatus;

    /**
     * A Long wrapper that is null until set; unboxing an unset value into a primitive long throws
     * NullPointerException.
     */
    private Long professionalDepartId;

    /**
     * Like professionalDepartId, this is a nullable Long with no default.
     */
    private Long serviceDepartId;

    /**
     * 采购销售类型
     */
    private String purchaseSaleType;

    /**
     * A separate String from orderStatus and orderStatusStr; setting one leaves the others
     * unchanged.
     */
    private String orderStatus2;

    /**
     * 订单来源
     */
    private String orderSource;

    /**
     * 所属分公司编号
     */
    private Long branchCompany;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * ERP订单
     */
    private String erpOrder;

    /**
     * ERP编码
     */
    private String erpOrderNo;

    /**
     * 仓库机构id
     */
    private String stockOrgId;

    /**
     * 仓库机构名称
     */
    private String stockOrgName;

    /**
     * 使用部门ID
     */
    private String useDepartmentId;

    /**
     * 使用部门
     */
    private String useDepartmentName;

    /**
     * 对账单编码
     */
    private String reconciliationCode;

    /**
     * A plain String with no link to linkMan; each is read and written through its own accessor.
     */
    private String contactName;
}

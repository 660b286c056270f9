/*
 * Response row describing one payable, with its supplier, order, amount and status fields and a
 * list of pay items. It implements Serializable directly instead of extending a response base
 * class, so the Lombok-generated equals and hashCode cover only the fields declared here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.deal.bo.PayItemInfoBO;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class QueryPayableWithPayItemRspBo implements Serializable {

    private static final long serialVersionUID = 198478015627426000L;

    private String payableStatusStr;

    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    private BigDecimal unpaidAmt;

    /**
     * Single order id, with orderIdList below holding several. The class does not keep them in
     * step.
     */
    private Long orderId;

    /**
     * Declared as ArrayList rather than List, so the generated setter accepts only an ArrayList
     * and other List types must be copied into one first.
     */
    private ArrayList<PayItemInfoBO> payItemInfoBOS;

    /**
     * 付款单编号
     */
    private String payableNo;

    /**
     * 经办单位 id
     */
    private Long operatorId;

    /**
     * 通知单编号
     */
    private String notificationNo;

    /**
     * 来源
     */
    private String source;

    /**
     * 付款金额
     */
    private BigDecimal payableAmt;

    /**
     * 已付金额
     */
    private BigDecimal paidAmt;

    /**
     * 待付金额
     */
    private BigDecimal pendingAmt;

    /**
     * 付款时间
     */
    private Date paidDate;

    /**
     * 付款状态
     */
    private String payableStatus;

    /**
     * 采购订单编号
     */
    private String purchaseOrderCode;

    /**
     * 采购订单名称
     */
    private String purchaseOrderName;

    /**
     * 商品协议编码
     */
    private String plaAgreementCode;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * 待通知金额
     */
    private BigDecimal needAgainstAmt;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 排序
     */
    private String orderBy;

    /**
     * 订单id列表
     */
    private List<Long> orderIdList;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private Long inspectionId;

    /**
     * 所属分公司
     */
    private Long branchCompany;
}

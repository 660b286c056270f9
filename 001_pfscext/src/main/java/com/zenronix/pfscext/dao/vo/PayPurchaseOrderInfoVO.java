/*
 * Carries purchase-order data plus extra range bounds, ID and code lists, an invoice ID and a
 * nested list of PayPurchaseOrderInfo records, all on top of the fields it inherits from
 * PayPurchaseOrderInfo. Lombok supplies accessors for the added fields, and the hand-written
 * toString prints only those added fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates a public getter and setter for each field declared in this class; inherited
 * fields keep whatever accessors the parent defines.
 */
@Setter
@Getter
public class PayPurchaseOrderInfoVO extends PayPurchaseOrderInfo {
    // 下单开始时间
    private Date orderDateStart;

    // 下单结束时间
    private Date orderDateEnd;

    // 客户签收开始时间
    private Date recvDateStart;

    // 客户签收结束时间
    private Date recvDateEnd;

    // 组织
    private Long excludeOrg;

    // 订单来源
    private List<String> sourceList;

    // 最小订单支付金额
    private BigDecimal minOrderAmt;

    // 最大订单支付金额
    private BigDecimal maxOrderAmt;

    // 专业分公司
    private Long professionalDepartId;
    // 服务分公司
    private Long serviceDepartId;

    // 采购销售类型
    private String purchaseSaleType;

    private List<Long> inspectionIds;

    /**
     * 订单状态集合
     */
    private String orderStatus2;

    /**
     * 合同编号是否为空（Y为空N不为空）
     */
    private String plaAgreementCodeIsNull;

    /**
     * Pairs with payAmtEnd as a lower bound, but the class itself does not check their order.
     */
    private BigDecimal payAmtStart;

    private BigDecimal payAmtEnd;

    /**
     * Holds instances of the parent type, so one object can carry a batch of order records
     * alongside its own values.
     */
    private List<PayPurchaseOrderInfo> payPurchaseOrderInfos;

    private List<String> orderCodes;

    private Long invoiceId;

    /**
     * Prints only the fields declared here and never calls super.toString(), so inherited
     * PayPurchaseOrderInfo values do not appear. String fields are wrapped in single quotes, and
     * each nested record prints through its own toString.
     */
    @Override
    public String toString() {
        return "PayPurchaseOrderInfoVO{orderDateStart=" + orderDateStart
                + ", orderDateEnd=" + orderDateEnd + ", recvDateStart=" + recvDateStart
                + ", recvDateEnd=" + recvDateEnd + ", excludeOrg=" + excludeOrg
                + ", sourceList=" + sourceList + ", minOrderAmt=" + minOrderAmt
                + ", maxOrderAmt=" + maxOrderAmt + ", professionalDepartId="
                + professionalDepartId + ", serviceDepartId=" + serviceDepartId
                + ", purchaseSaleType='" + purchaseSaleType + '\'' + ", inspectionIds="
                + inspectionIds + ", orderStatus2='" + orderStatus2 + '\''
                + ", plaAgreementCodeIsNull='" + plaAgreementCodeIsNull + '\''
                + ", payAmtStart=" + payAmtStart + ", payAmtEnd=" + payAmtEnd
                + ", payPurchaseOrderInfos=" + payPurchaseOrderInfos + ", orderCodes="
                + orderCodes + ", invoiceId=" + invoiceId + '}';
    }
}

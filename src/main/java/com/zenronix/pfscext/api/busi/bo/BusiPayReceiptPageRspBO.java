/*
 * Carries one payment receipt bill's header values for a paged response, with its detail rows in a
 * nested list; amounts, rate and status codes are held as strings rather than numeric types.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * nested list, and a no-argument constructor since no field is final.
 */
@Data
public class BusiPayReceiptPageRspBO implements Serializable {

    /**
     * Fixed so Java serialization keeps matching across builds; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -220659265577555735L;

    /**
     * 单据编号
     */
    private String billno;

    /**
     * 回款单据Id
     */
    private String pkPayBill;

    /**
     * 单据日期
     */
    private Date billdate;

    /**
     * 单据类型Id
     */
    private String paytype;

    /**
     * 单据类型名称
     */
    private String paytypeName;

    /**
     * 采购流向
     */
    private String cenBuySellPath;

    /**
     * 采购单位编号
     */
    private String purchaseCode;

    /**
     * 采购单位名称
     */
    private String purchaseName;

    /**
     * 结算方式
     */
    private String pkRecpaytype;

    /**
     * 是否预收
     */
    private String prepay;

    /**
     * 汇率
     */
    private String rate;

    /**
     * 供应商
     */
    private String supplier;

    /**
     * 部门
     */
    private String pkDeptidV;

    /**
     * 业务员
     */
    private String pkPsndoc;

    /**
     * 币种
     */
    private String pkCurrtype;

    /**
     * 金额
     */
    private String money;

    /**
     * 本币金额
     */
    private String localMoney;

    /**
     * 是否退回
     */
    private Boolean isreded;

    /**
     * 未退金额
     */
    private String def22;

    /**
     * 付款状态
     */
    private String def18;

    /**
     * 付款状态值
     */
    private String def18name;

    /**
     * 结算状态
     */
    private String def17;

    /**
     * 备注
     */
    private String def11;

    /**
     * 供应商名称
     */
    private String def9;

    /**
     * 收款账号
     */
    private String def8;

    /**
     * Boxed Boolean, so an unset value stays null rather than defaulting to false; callers must
     * null-check before unboxing.
     */
    private Boolean def3;

    /**
     * 互联网店铺编号
     */
    private String def2;

    /**
     * 互联网店铺名称
     */
    private String def2name;

    /**
     * 付款对象编码
     */
    private String def49;

    /**
     * 回款单据子表信息
     */
    private List<BusiPayReceiptInfoRspBO> bvoList;
}

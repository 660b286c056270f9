/*
 * Carries one line item of a price settlement summary response as a serializable data holder.
 * Lombok's @Data supplies the getters, setters, equals, hashCode and toString, so the class holds
 * no logic of its own. Every field, including quantities, prices, rates and amounts, is a String,
 * so callers must do any numeric parsing, rounding or validation themselves.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * Generated equals and hashCode compare every field, so two items are equal only when all their
 * strings match.
 */
@Data
public class BusiGetPriceSettlementSummaryInfoItemRspBO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompilation; changing it makes
     * previously serialized items fail to deserialize.
     */
    private static final long serialVersionUID = 844951897939074504L;

    private String codeB;

    /**
     * 合同编号
     */
    private String contractnum;

    /**
     * 核查编码
     */
    private String vbdef17;

    /**
     * 物料ID
     */
    private String cmaterialvid;

    /**
     * 物料编号
     */
    private String cmaterialoid;

    /**
     * 车数
     */
    private String carnum;

    /**
     * 入库量
     */
    private String oldnum;

    private String weightempty;

    private String mingshui;

    /**
     * 除杂量
     */
    private String removedirty;

    private String removeweight;

    /**
     * 结算量
     */
    private String balancenum;

    /**
     * 含税单价
     */
    private String uniteprice;

    /**
     * 折品单价
     */
    private String qualityunprice;

    /**
     * 结算单价
     */
    private String balanceprice;

    /**
     * 应收金额
     */
    private String shouldmny;

    /**
     * 税率
     */
    private String taxrate;

    /**
     * 单价
     */
    private String notaxprice;

    private String notaxmny;

    /**
     * 灰分单价
     */
    private String huifenunprice;

    /**
     * 灰发单价
     */
    private String huifaunprice;

    /**
     * 硫份单价
     */
    private String liufenunprice;

    /**
     * 滚筒费用
     */
    private String gunprice;

    /**
     * 运费单价
     */
    private String yunprice;

    private String receivemny;

    /**
     * 实收数量
     */
    private String receivenum;

    /**
     * 完成标识
     */
    private String isfinish;

    /**
     * 备注
     */
    private String vbnote;

    /**
     * 核查编号
     */
    private String vbdef2;

    private String castunitid;

    private String ccurrencyid;

    private String norigtaxmny;

    private String cfanaceorgoid;

    /**
     * 价格结算汇总编码
     */
    private String vsourcebillcode;

    /**
     * 运输编码
     */
    private String vfirstbillcode;

    /**
     * 主数量
     */
    private String billnumed;

    /**
     * Like the other amount and rate fields, this is stored as unparsed text, and an absent value
     * stays null.
     */
    private String vchangerate;

    /**
     * 主键ID
     */
    private String cgeneralbid;
}

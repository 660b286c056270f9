/*
 * Holds one payment-application record with no behaviour of its own. Fastjson binds each field to
 * the JSON key named in its annotation, so keys with underscores such as pk_tradetypeid map onto
 * Java names without them. Every field is a String, including amounts, dates, ratios and status
 * codes, so nothing is parsed or checked here and callers convert values themselves.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so any field
 * added later also changes equality.
 */
@Data
public class FscExtApplyReceiptInfoBO implements Serializable {

	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 6506100537406851452L;

	/**
	 * 付款申请单号
	 */
	@JSONField(name = "billno")
	private String billno;
	/**
	 * 申请日期
	 */
	@JSONField(name = "billdate")
	private String billdate;
	/**
	 * 供应商
	 */
	@JSONField(name = "supplier")
	private String supplier;
	/**
	 * 交易类型
	 */
	@JSONField(name = "pk_tradetypeid")
	private String pktradetypeid;
	/**
	 * 原币币种
	 */
	@JSONField(name = "pk_currtype")
	private String pkcurrtype;
	/**
	 * 金额
	 */
	@JSONField(name = "money")
	private String money;
	/**
	 * 本位币金额
	 */
	@JSONField(name = "local_money")
	private String localmoney;
	/**
	 * 收款方账号
	 */
	@JSONField(name = "payaccount")
	private String payaccount;
	/**
	 * 制单人
	 */
	@JSONField(name = "billmaker")
	private String billmaker;
	/**
	 * 预算运营别
	 */
	@JSONField(name = "def18")
	private String def18;
	/**
	 * 订单编号
	 */
	@JSONField(name = "def11")
	private String def11;
	/**
	 * 采购单位代码
	 */
	@JSONField(name = "def7")
	private String def7;
	/**
	 * 订单签署日期
	 */
	@JSONField(name = "def10")
	private String def10;
	/**
	 * 订单金额(含税)
	 */
	@JSONField(name = "def9")
	private String def9;
	/**
	 * 本次累计申请付款比例
	 */
	@JSONField(name = "def8")
	private String def8;
	/**
	 * 付款比例
	 */
	@JSONField(name = "def3")
	private String def3;
	/**
	 * 单据状态
	 */
	@JSONField(name = "billstatus")
	private String billstatus;
	/**
	 * 审批状态
	 */
	@JSONField(name = "approvestatus")
	private String approvestatus;
	/**
	 * 生效状态
	 */
	@JSONField(name = "effectstatus")
	private String effectstatus;
	/**
	 * 要求付款日期
	 */
	@JSONField(name = "fksj")
	private String fksj;

}

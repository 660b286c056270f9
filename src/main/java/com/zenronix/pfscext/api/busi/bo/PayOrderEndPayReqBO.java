/*
 * Request object holding a raw requestParam string next to individual payment-result fields such
 * as trade number, amount, dates and trade state, each with its own getter and setter. Nothing
 * here parses requestParam into the other fields or checks them against each other, so whatever
 * fills the object must set each one separately. toString lists every field of this class but
 * leaves out inherited ones.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;
import java.util.Date;

public class PayOrderEndPayReqBO extends PfscExtReqBaseBO {

	/**
	 * Serialization version stamp; keep it unchanged while already serialized instances must stay
	 * readable.
	 */
	private static final long serialVersionUID = -223722610882076984L;
	
	/**
	 * Kept as an opaque string; no method here reads it or derives any other field from it.
	 */
	private String requestParam;
    /**
     * The snake_case field names carry into the accessor names, so bean tools see properties such
     * as trade_no and mer_date rather than camelCase names.
     */
    private String trade_no;
    private String goods_id;
    private String order_id;
    /**
     * Date objects are mutable, and getters and setters pass the same instance, so changing a
     * returned Date also changes this request.
     */
    private Date mer_date;
    private Date pay_date;
    /**
     * Held as BigDecimal so decimal amounts keep their exact value and scale, which double would
     * not.
     */
    private BigDecimal amount;
    private String amt_type;
    private String pay_type;
    private String media_id;
    private String media_type;
    private Date settle_date;
    private String mer_priv;
    private String trade_state;
    private String pay_seq;
    private String error_code;
    private String gate_id;
    private String last_four_cardid;
    
	public String getRequestParam() {
		return requestParam;
	}
	/**
	 * Setters do no validation or trimming; a null or empty value is stored exactly as given.
	 */
	public void setRequestParam(String requestParam) {
		this.requestParam = requestParam;
	}
	public String getTrade_no() {
		return trade_no;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public Date getMer_date() {
		return mer_date;
	}
	public Date getPay_date() {
		return pay_date;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public String getAmt_type() {
		return amt_type;
	}
	public String getPay_type() {
		return pay_type;
	}
	public String getMedia_id() {
		return media_id;
	}
	public String getMedia_type() {
		return media_type;
	}
	public Date getSettle_date() {
		return settle_date;
	}
	public String getMer_priv() {
		return mer_priv;
	}
	public String getTrade_state() {
		return trade_state;
	}
	public String getPay_seq() {
		return pay_seq;
	}
	public String getError_code() {
		return error_code;
	}
	public String getGate_id() {
		return gate_id;
	}
	public String getLast_four_cardid() {
		return last_four_cardid;
	}
	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setMer_date(Date mer_date) {
		this.mer_date = mer_date;
	}
	public void setPay_date(Date pay_date) {
		this.pay_date = pay_date;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public void setAmt_type(String amt_type) {
		this.amt_type = amt_type;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}
	public void setMedia_type(String media_type) {
		this.media_type = media_type;
	}
	public void setSettle_date(Date settle_date) {
		this.settle_date = settle_date;
	}
	public void setMer_priv(String mer_priv) {
		this.mer_priv = mer_priv;
	}
	public void setTrade_state(String trade_state) {
		this.trade_state = trade_state;
	}
	public void setPay_seq(String pay_seq) {
		this.pay_seq = pay_seq;
	}
	public void setError_code(String error_code) {
		this.error_code = error_code;
	}
	public void setGate_id(String gate_id) {
		this.gate_id = gate_id;
	}
	public void setLast_four_cardid(String last_four_cardid) {
		this.last_four_cardid = last_four_cardid;
	}
	@Override
	public String toString() {
		// Concatenates all eighteen fields of this class in declaration order; Dates render
		// through Date.toString and amount through BigDecimal.toString.
		return "PayOrderEndPayReqBO [requestParam=" + requestParam + ", trade_no=" + trade_no + ", goods_id="
				+ goods_id + ", order_id=" + order_id + ", mer_date=" + mer_date + ", pay_date=" + pay_date
				+ ", amount=" + amount + ", amt_type=" + amt_type + ", pay_type=" + pay_type + ", media_id="
				+ media_id + ", media_type=" + media_type + ", settle_date=" + settle_date + ", mer_priv=" + mer_priv
				+ ", trade_state=" + trade_state + ", pay_seq=" + pay_seq + ", error_code=" + error_code + ", gate_id="
				+ gate_id + ", last_four_cardid=" + last_four_cardid + "]";
	}
  
}

/*
 * Holds one history record of a link between a payment-period configuration and a payment channel.
 * It carries the history row's own id and the id of the history configuration it belongs to, the
 * ids of the live link and configuration it was copied from, the copied type, channel, method,
 * creation time and remark, and when and by whom the history row was made. Start/end date pairs
 * for both timestamps and an ordering string sit alongside these values. Lombok builds equals,
 * hashCode and toString from every non-static field, the range and ordering fields included.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
* 功能描述
* 〈账期配置支付渠道关联历史表PO类〉
*/
@EqualsAndHashCode
@ToString
public class FscPayConfigChannelHisPO implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across recompiles; changing it
	 * makes streams written with the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4031180383744818812L;

	/* 账期配置支付渠道关联表历史标识 */
	private Long payConfigChannelHisId;

	/* 账期配置历史标识 */
	private Long payConfigHisId;

	/* 账期配置支付渠道关联表标识 */
	private Long payConfigChannelId;

	/* 账期配置标识 */
	private Long payConfigId;

	/* 账期配置类型 */
	private String payConfigType;

	/* 支付渠道 */
	private String payChannels;

	/* 支付方式 */
	private String payMethod;

	/* 创建时间 */
	private Date createTime;

	/* 创建时间开始 */
	private Date createTimeStart;

	/* 创建时间截止 */
	private Date createTimeEnd;

	/* 备注 */
	private String remark;

	/* 历史数据生成时间 */
	private Date hisCreateTime;

	/* 历史数据生成时间开始 */
	private Date hisCreateTimeStart;

	/* 历史数据生成时间截止 */
	private Date hisCreateTimeEnd;

	/* 创建人标识 */
	private Long hisCreateUserId;

	/* 创建人姓名 */
	private String hisCreateUserName;

	/* 排序 */
	private String orderBy;


	/**
	 * No field is initialized and no constructor sets one, so every getter returns null until its
	 * setter has been called.
	 */
	public Long getPayConfigChannelHisId() {
		return payConfigChannelHisId;
	}

	public Long getPayConfigHisId() {
		return payConfigHisId;
	}

	public Long getPayConfigChannelId() {
		return payConfigChannelId;
	}

	public Long getPayConfigId() {
		return payConfigId;
	}

	public String getPayConfigType() {
		return payConfigType;
	}

	public String getPayChannels() {
		return payChannels;
	}

	public String getPayMethod() {
		return payMethod;
	}

	/**
	 * The stored Date is returned by reference, so changing the returned object changes this
	 * record's state and its hashCode.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public Date getCreateTimeStart() {
		return createTimeStart;
	}

	public Date getCreateTimeEnd() {
		return createTimeEnd;
	}

	public String getRemark() {
		return remark;
	}

	public Date getHisCreateTime() {
		return hisCreateTime;
	}

	public Date getHisCreateTimeStart() {
		return hisCreateTimeStart;
	}

	public Date getHisCreateTimeEnd() {
		return hisCreateTimeEnd;
	}

	public Long getHisCreateUserId() {
		return hisCreateUserId;
	}

	public String getHisCreateUserName() {
		return hisCreateUserName;
	}

	public String getOrderBy() {
		return orderBy;
	}

	/**
	 * Setters store the argument unchecked; null is accepted and simply clears the field.
	 */
	public void setPayConfigChannelHisId(final Long payConfigChannelHisId) {
		this.payConfigChannelHisId = payConfigChannelHisId;
	}

	public void setPayConfigHisId(final Long payConfigHisId) {
		this.payConfigHisId = payConfigHisId;
	}

	public void setPayConfigChannelId(final Long payConfigChannelId) {
		this.payConfigChannelId = payConfigChannelId;
	}

	public void setPayConfigId(final Long payConfigId) {
		this.payConfigId = payConfigId;
	}

	public void setPayConfigType(final String payConfigType) {
		this.payConfigType = payConfigType;
	}

	public void setPayChannels(final String payChannels) {
		this.payChannels = payChannels;
	}

	public void setPayMethod(final String payMethod) {
		this.payMethod = payMethod;
	}

	public void setCreateTime(final Date createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeStart(final Date createTimeStart) {
		this.createTimeStart = createTimeStart;
	}

	public void setCreateTimeEnd(final Date createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	/**
	 * The caller's Date reference is kept, so later changes to that Date by the caller show up
	 * here.
	 */
	public void setHisCreateTime(final Date hisCreateTime) {
		this.hisCreateTime = hisCreateTime;
	}

	public void setHisCreateTimeStart(final Date hisCreateTimeStart) {
		this.hisCreateTimeStart = hisCreateTimeStart;
	}

	public void setHisCreateTimeEnd(final Date hisCreateTimeEnd) {
		this.hisCreateTimeEnd = hisCreateTimeEnd;
	}

	public void setHisCreateUserId(final Long hisCreateUserId) {
		this.hisCreateUserId = hisCreateUserId;
	}

	public void setHisCreateUserName(final String hisCreateUserName) {
		this.hisCreateUserName = hisCreateUserName;
	}

	/**
	 * The ordering string is stored as given and counts toward equals and hashCode, so two records
	 * with equal data but different orderBy values are not equal.
	 */
	public void setOrderBy(final String orderBy) {
		this.orderBy = orderBy;
	}
}

/*
 * Holds one live link between a payment-period configuration and a payment channel: the link id,
 * configuration id, type, channel, method, creation time and remark. It also carries lists of link
 * ids and configuration ids, start/end dates around the creation time and an ordering string.
 * Unlike the history counterpart, it has no history or creator fields. Lombok derives equals,
 * hashCode and toString from every non-static field, so list contents and order also decide
 * equality.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
* 功能描述
* 〈账期配置支付渠道关联表PO类〉
*/
@EqualsAndHashCode
@ToString
public class FscPayConfigChannelPO implements Serializable {
	/**
	 * This class has its own serialVersionUID, separate from the history class, so the two are
	 * versioned independently.
	 */
	private static final long serialVersionUID = -3238489582696692633L;

	/* 账期配置支付渠道关联表标识 */
	private Long payConfigChannelId;

	/**
	 * No code ties this list to payConfigChannelId; either, both or neither may be set at once.
	 */
	private List<Long> payConfigChannelIdList;

	/* 账期配置标识 */
	private Long payConfigId;

	private List<Long> payConfigIdList;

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

	/* 排序 */
	private String orderBy;


	public Long getPayConfigChannelId() {
		return payConfigChannelId;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from the returned list changes this
	 * object.
	 */
	public List<Long> getPayConfigChannelIdList() {
		return payConfigChannelIdList;
	}

	public Long getPayConfigId() {
		return payConfigId;
	}

	public List<Long> getPayConfigIdList() {
		return payConfigIdList;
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

	public String getOrderBy() {
		return orderBy;
	}

	public void setPayConfigChannelId(final Long payConfigChannelId) {
		this.payConfigChannelId = payConfigChannelId;
	}

	/**
	 * The caller's list is kept by reference; serializing this object fails with
	 * NotSerializableException if that list's implementation is not serializable.
	 */
	public void setPayConfigChannelIdList(final List<Long> payConfigChannelIdList) {
		this.payConfigChannelIdList = payConfigChannelIdList;
	}

	public void setPayConfigId(final Long payConfigId) {
		this.payConfigId = payConfigId;
	}

	public void setPayConfigIdList(final List<Long> payConfigIdList) {
		this.payConfigIdList = payConfigIdList;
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

	public void setOrderBy(final String orderBy) {
		this.orderBy = orderBy;
	}
}

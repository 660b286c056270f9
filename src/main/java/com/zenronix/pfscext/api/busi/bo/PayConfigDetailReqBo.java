/*
 * Request object carrying the fields of one payment configuration detail record, from its own ID
 * and parent configuration ID to payment ratios, day counts, overdraft quota and balance, update
 * audit data and delete and selected flags. Lombok generates the getters, setters, builder and
 * both constructors, so every field is optional and unset ones stay null. The single
 * payConfigDetailId and the payConfigDetailIds list sit side by side, so one request can name
 * either one detail or a batch.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.ReqInfo;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 合同支付配置详情
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class PayConfigDetailReqBo extends ReqInfo {


	/**
	 * 付款配置按钮中间表ID
	 */
	private Long payConfigDetailId;
	/**
	 * 付款配置按钮中间表ID列表
	 */
	private List<Long> payConfigDetailIds;

	/**
	 * 付款配置表ID
	 */
	private Long payConfigId;
	/**
	 * 支付业务类型
	 */
	private String payBusiType;
	/**
	 * 支付子类型
	 */
	private String paySubClass;
	/**
	 * 支付子类型的具体类型
	 */
	private String paySubType;
	/**
	 * 付款配置例外明细表ID
	 */
	private Long exceptId;
	/**
	 * 付款配置例外名称
	 */
	private String exceptName;
	/**
	 * 例外显示标志 0-不显示，1-显示
	 */
	private Integer isExcept;
	/**
	 * 对应支付条款配置支付方式，默认单选
	 */
	private String payType;
	/**
	 * 首付款比例
	 */
	private BigDecimal dwnPaymentRatio;
	/**
	 * 验收款比例
	 */
	private BigDecimal checkPaymentRatio;
	/**
	 * 天数
	 */
	private Integer days;
	/**
	 * 天数类型（天/工作日）
	 */
	private String dayTypes;
	/**
	 * 超期沉淀比例
	 */
	private BigDecimal overAtm;
	/**
	 * 透支额度
	 */
	private BigDecimal overdraftQuota;
	/**
	 * 透支借款额度
	 */
	private BigDecimal usedQuota;
	/**
	 * 透支余额
	 */
	private BigDecimal balance;
	/**
	 * 更新时间
	 */
	private Date updateTime;
	/**
	 * 更新人id
	 */
	private Long updateUserId;
	/**
	 * 更新人
	 */
	private String updateUserName;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 删除标志 0-未删除 1-已删除
	 */
	private Integer isDelete;
	/**
	 * 已选标志 0-未选 1- 已选
	 */
	private String isFlag;

	/**
	 * When instances go through Java serialization, this fixed version must match on both ends, so
	 * changing it breaks reading data written with the old value.
	 */
	private static final long serialVersionUID = 1L;
}

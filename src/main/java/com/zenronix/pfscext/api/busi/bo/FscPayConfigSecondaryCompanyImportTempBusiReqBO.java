/*
 * Holds one row of a secondary-unit credit import kept in a temporary table. It carries the import
 * and shard bookkeeping (import ID, shard ID and size, batch total, line number), the payment
 * configuration it belongs to, the legal entity and secondary unit, the current, used and
 * requested credit amounts, a check-result flag, and the attachment and operator details. Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>标题:二级单位导入临时表 BO</p>
 */
@Data
public class FscPayConfigSecondaryCompanyImportTempBusiReqBO implements Serializable{

	/**
	 * Fixed serialization version; keep it unchanged while the field layout stays compatible, so
	 * stored or sent instances still deserialize.
	 */
	private static final long serialVersionUID = -4480332710068469813L;

	/**
	 * 主键
	 */
	private Long id;

	/**
	 * 导入ID
	 */
	private Long impId;

	/**
	 * 导入类型
	 */
	private String impType;

	/**
	 * 分片ID
	 */
	private Long shardId;

	/**
	 * 分片大小
	 */
	private Integer shardSize;

	/**
	 * 批次总量
	 */
	private Integer totalCount;

	/**
	 * 行号
	 */
	private Integer lineNum;

	/**
	 * 支付配置主表ID
	 */
	private Long parentConfigId;

	/**
	 * 支付配置次表ID
	 */
	private Long payConfigId;

	/**
	 * 支付业务类型
	 */
	private String payBusiType;

	/**
	 * 法人主体ID
	 */
	private Long companyId;

	/**
	 * 法人主体名称
	 */
	private String companyName;

	/**
	 * 法人主体树路径
	 */
	private String companyTreePath;

	/**
	 * 二级单位ID
	 */
	private Long secondaryCompanyId;

	/**
	 * 二级单位
	 */
	private String secondaryCompanyName;

	/**
	 * 授信额度
	 */
	private BigDecimal creditAmount;

	/**
	 * 已用额度
	 */
	private BigDecimal usedAmount;

	/**
	 * 申请调整
	 */
	private BigDecimal newCreditAmount;

	/**
	 *  校验结果
	 */
	private Integer processFlag;

	/**
	 * 调整原因
	 */
	private String changeReason;

	/**
	 * 文件附件名称
	 */
	private String fileName;

	/**
	 * 文件附件地址
	 */
	private String fileUrl;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 操作人
	 */
	private Long operatorId;

	/**
	 * 操作类型
	 */
	private String operateType;

}

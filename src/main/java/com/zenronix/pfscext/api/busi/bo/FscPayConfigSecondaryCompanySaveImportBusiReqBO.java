/*
 * Request to save a secondary-unit import, naming the import, its parent payment configuration,
 * the attachment and the adjustment reason; paging fields come from the superclass, and
 * equals/hashCode include them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>标题: 二级单位导入保存</p>
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscPayConfigSecondaryCompanySaveImportBusiReqBO extends PfscExtReqPageBaseBO{

	/**
	 * Fixed serialization version for this request class.
	 */
	private static final long serialVersionUID = 8012147149225679921L;

	/**
	 * 导入ID
	 */
	private Long impId;

	/**
	 * 导入类型
	 */
	private String impType;

	/**
	 * 支付配置主表ID
	 */
	private Long parentConfigId;

	/**
	 * 支付业务类型
	 */
	private String payBusiType;

	/**
	 * 文件附件名称
	 */
	private String fileName;

	/**
	 * 文件附件地址
	 */
	private String fileUrl;

	/**
	 *调整原因
	 */
	private String changeReason;
}

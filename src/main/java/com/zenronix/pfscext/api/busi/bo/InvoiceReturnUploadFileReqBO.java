/*
 * Upload request that describes one file for a bill: its bill number, original filename with
 * extension, a numeric file type and an isUpdate flag, over the base request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class InvoiceReturnUploadFileReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 1L;

	/** 销项发票退货：单据编号
	 * 采购票据到司共享池：单据编号    **/
	private String billNo;


	/** 文件名（带后缀） **/
	private String originalFilename;

	/** 销项发票退货：上传文件类型
	 * 采购票据到司共享池：上传文件类型 1  发票**/
	private Integer fileType;

	/**
	 * Boxed Boolean, so null is distinct from false; callers must test for null before unboxing.
	 */
	public Boolean getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(Boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	private Boolean isUpdate;

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public Integer getFileType() {
		return fileType;
	}

	public void setFileType(Integer fileType) {
		this.fileType = fileType;
	}

	public String getOriginalFilename() {
		return originalFilename;
	}

	public void setOriginalFilename(String originalFilename) {
		this.originalFilename = originalFilename;
	}

	@Override
	public String toString() {
		// isUpdate prints first, and super.toString() is appended straight after originalFilename
		// with no separator, inside the brackets.
		return "InvoiceReturnUploadFileReqBO ["
				+ "isUpdate=" + isUpdate + ", "
				+ "billNo=" + billNo + ", "
				+ "fileType=" + fileType + ", "
				+ "originalFilename=" + originalFilename
				+ super.toString()
				+ "]";
	}

}

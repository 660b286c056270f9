/*
 * Request that names an outstock total by totalNo together with a yuanGuangType value. It extends
 * PfscExtReqBaseBO, whose fields also travel with it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiExportOutstockTotalReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 6563029415298238193L;

	private String totalNo;

	/**
	 * yuanGuangType is a free String. No allowed values are defined or checked in this class.
	 */
	private String yuanGuangType;

	public String getTotalNo() {
		return totalNo;
	}

	public void setTotalNo(String totalNo) {
		this.totalNo = totalNo;
	}

	public String getYuanGuangType() {
		return yuanGuangType;
	}

	public void setYuanGuangType(String yuanGuangType) {
		this.yuanGuangType = yuanGuangType;
	}

	@Override
	public String toString() {
		// Prints only the two fields declared here.
		return "BusiExportOutstockTotalReqBO [totalNo=" + totalNo + ", yuanGuangType=" + yuanGuangType + "]";
	}

}

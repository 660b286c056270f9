/*
 * Request object for starting a workflow on a bill. It holds the bill type as a WFBillType, the
 * bill number, and the id of the service to call back when the workflow finishes. toString renders
 * all three after the inherited base-class fields, quoting the two string values.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.enums.WFBillType;

public class FscWfStartAtomReqBO extends PfscExtReqBaseBO{
    private static final long serialVersionUID = 4041134060188570879L;

	private WFBillType billType;//单据类型
	private String billNo;//单据编码
	private String finishEvtServiceId;//办结回调服务
	public WFBillType getBillType() {
		return billType;
	}
	public void setBillType(WFBillType billType) {
		this.billType = billType;
	}
	public String getBillNo() {
		return billNo;
	}
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	public String getFinishEvtServiceId() {
		return finishEvtServiceId;
	}
	public void setFinishEvtServiceId(String finishEvtServiceId) {
		this.finishEvtServiceId = finishEvtServiceId;
	}

	@Override
	public String toString() {
		// The string fields are wrapped in quotes so an empty value can be told apart from a
		// missing one, which prints as null.
		return super.toString() + "FscWfStartAtomReqBO{" +
				"billType=" + billType +
				", billNo='" + billNo + '\'' +
				", finishEvtServiceId='" + finishEvtServiceId + '\'' +
				'}';
	}
}

/*
 * Request wrapper that holds one WorkFlowDataInfoBO reference next to the inherited base request
 * fields. The setter stores the reference as given, and toString nests that object's own text
 * after the base class's text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class FscWfEndDealSynchFinanceBusiReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 5231755771120156968L;
	
	private WorkFlowDataInfoBO workFlowDataInfo;//WorkFlow对象，包含本次审批流程的相关信息

	public WorkFlowDataInfoBO getWorkFlowDataInfo() {
		return workFlowDataInfo;
	}

	public void setWorkFlowDataInfo(WorkFlowDataInfoBO workFlowDataInfo) {
		this.workFlowDataInfo = workFlowDataInfo;
	}

	@Override
	public String toString() {
		return super.toString() + "FscWfEndDealSynchFinanceBusiReqBO{" +
				"workFlowDataInfo=" + workFlowDataInfo +
				'}';
	}
}

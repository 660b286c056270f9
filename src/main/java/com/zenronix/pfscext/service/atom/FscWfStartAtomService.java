/*
 * Declares one operation that takes a workflow start request object and returns the start result
 * object.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;

public interface FscWfStartAtomService {

	/**
	 * 工作流流程启动
	 */
    FscWfStartAtomRspBO dealStartApproval(FscWfStartAtomReqBO reqBO);
}

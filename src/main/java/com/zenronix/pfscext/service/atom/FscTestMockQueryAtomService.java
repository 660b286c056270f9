/*
 * Declares one query that takes a mock-condition request object and returns a mock response
 * object.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscTestMockReqBo;
import com.zenronix.pfscext.service.atom.bo.FscTestMockRspBo;

public interface FscTestMockQueryAtomService {

    FscTestMockRspBo queryMockByCondition(FscTestMockReqBo reqBO);
}

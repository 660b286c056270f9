/*
 * Declares one query method that turns a BusiQueryInspectionDetailUrlReqBO into a
 * BusiQueryInspectionDetailUrlRspBO, with no other members.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryInspectionDetailUrlReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInspectionDetailUrlRspBO;

public interface BusiQueryInspectionDetailUrlService {

	BusiQueryInspectionDetailUrlRspBO query(BusiQueryInspectionDetailUrlReqBO req);

}

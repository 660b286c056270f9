/*
 * Plain contract without Feign annotations; createAndQryOutPushMsg is its one method.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgRspBO;

public interface FscQryOutPushMsgBusiService {

    FscQryOutPushMsgRspBO createAndQryOutPushMsg(FscQryOutPushMsgReqBO reqBO);

}

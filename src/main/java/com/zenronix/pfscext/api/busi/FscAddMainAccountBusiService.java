/*
 * Declares one add operation mapping FscAddMainAccountBusiReqBo to FscAddMainAccountBusiRspBo;
 * these types end in Bo rather than BO, and the method is spelled addMainAccout.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscAddMainAccountBusiReqBo;
import com.zenronix.pfscext.api.busi.bo.FscAddMainAccountBusiRspBo;

/**
 * 主账户新增
 */
public interface FscAddMainAccountBusiService {

    FscAddMainAccountBusiRspBo addMainAccout(FscAddMainAccountBusiReqBo fscAddMainAccountBusiReqBO);

}

/*
 * Declares one entry point, dealPayConfigBasicSave, which takes a basic payment-term configuration
 * request and returns its save response.
 */
package com.zenronix.pfscext.service.comb.api;

import com.zenronix.pfscext.service.comb.bo.FscPayConfigSaveBasicCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscPayConfigSaveBasicCombRspBO;

/**
 * 账期配置基础信息保存
 */
public interface FscPayConfigBasicSaveCombService {

    FscPayConfigSaveBasicCombRspBO dealPayConfigBasicSave(FscPayConfigSaveBasicCombReqBO reqBo);
}

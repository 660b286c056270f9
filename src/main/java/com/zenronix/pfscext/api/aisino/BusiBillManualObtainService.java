/*
 * Declares a plain interface with no Feign or mapping annotations. No HTTP client is generated
 * from it, so callers need an in-process implementation.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainRspBO;

/**
 * @Description: (票据信息手工从AISINO(电子发票开票)获取)
 */

public interface BusiBillManualObtainService {

    BusiBillManualObtainRspBO manualObtainBill(BusiBillManualObtainReqBO reqVO);


}

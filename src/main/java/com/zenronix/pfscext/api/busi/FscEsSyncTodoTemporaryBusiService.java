/*
 * Plain contract with one method and no Feign or request-mapping annotations, unlike the Feign
 * clients here.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscEsSyncTodoTemporaryBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscEsSyncTodoTemporaryBusiRspBO;

public interface FscEsSyncTodoTemporaryBusiService {

    FscEsSyncTodoTemporaryBusiRspBO dealUocEsSyncTemporary(FscEsSyncTodoTemporaryBusiReqBO reqBO);

}

/*
 * Contract with one method that turns an accessories update request into its response object.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.UpdateAccessoriesReqBO;
import com.zenronix.pfscext.api.zm.bo.UpdateAccessoriesRspBO;

public interface UpdateAccessoriesService {

	UpdateAccessoriesRspBO updateAccessoriesService(UpdateAccessoriesReqBO updateAccessoriesReqBO);
}

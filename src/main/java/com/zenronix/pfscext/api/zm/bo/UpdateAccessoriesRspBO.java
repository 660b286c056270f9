/*
 * Response type for the accessories update that adds nothing beyond PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class UpdateAccessoriesRspBO extends PfscExtRspBaseBO {

}

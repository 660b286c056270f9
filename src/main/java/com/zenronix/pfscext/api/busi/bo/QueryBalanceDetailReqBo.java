/*
 * Declares a request type that adds nothing to PfscExtReqBaseBO and takes all its fields from that
 * parent.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class QueryBalanceDetailReqBo extends PfscExtReqBaseBO {

}

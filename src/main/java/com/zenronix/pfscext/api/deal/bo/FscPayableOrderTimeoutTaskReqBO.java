/*
 * Request type with no fields of its own, so everything it carries comes from ReqInfo.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.ohaotian.plugin.base.bo.ReqInfo;

public class FscPayableOrderTimeoutTaskReqBO extends ReqInfo {

}

/*
 * Declares one query, getUmcAllOrgList, which takes and returns organization-list request and
 * response objects.
 */
package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiRspBO;

public interface FscUmcQryAccountListBusiService {
    FscUmcOrgListBusiRspBO getUmcAllOrgList(FscUmcOrgListBusiReqBO fscUmcOrgListBusiReqBO);
}

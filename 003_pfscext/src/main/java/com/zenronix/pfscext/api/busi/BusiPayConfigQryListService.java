/*
 * Declares one remote pay-config query whose result comes back as a page through RspPage rather
 * than as a single response object.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiPayConfigQryListService {

    /**
     * Each entry on the returned page is a PayConfigFscQryListRspBo.
     */
    RspPage<PayConfigFscQryListRspBo> payConfigQryList(PayConfigFscQryListReqBo reqBo);

}

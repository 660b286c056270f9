/*
 * Declares one remote operation that returns file information for a request, with its own request
 * and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiGetFileInformationService {

    /**
     * The file information comes back in a BusiGetFileInformationRspBO.
     */
    BusiGetFileInformationRspBO getFileInformation(BusiGetFileInformationReqBO req);
}

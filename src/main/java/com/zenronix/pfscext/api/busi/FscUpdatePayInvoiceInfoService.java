/*
 * Offers one remote upload operation that takes a FscInvoiceUploadReqBO and returns a
 * FscPayableOrderCreateRspBO, both imported from api.deal.bo rather than api.busi.bo.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.deal.bo.FscInvoiceUploadReqBO;
import com.zenronix.pfscext.api.deal.bo.FscPayableOrderCreateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscUpdatePayInvoiceInfoService {

    /**
     * The response class shares its simple name with one in api.busi.bo; the import selects the
     * deal.bo class, so callers must import that one.
     */
    FscPayableOrderCreateRspBO uploadInvoiceAttch(FscInvoiceUploadReqBO fscInvoiceUploadReqBO);
}

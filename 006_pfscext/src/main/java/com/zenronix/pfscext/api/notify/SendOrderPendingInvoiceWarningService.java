package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 备货/现采 待开票预警
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface SendOrderPendingInvoiceWarningService {

    /**
     * 备货/现采 待开票预警
     */
    PfscExtRspBaseBO send();
}

/*
 * Declares one remote lookup that returns member detail records for a send-message request and a
 * notify type.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface FscSendMessageService {

    // The notify type is a boxed Integer passed apart from the request object, and the result is a
    // list of MemDetailInfoBO.
    List<MemDetailInfoBO> getMemDetailInfo(FscPebExtSendMessageReqBO fscSendMessageReqBO, Integer notifyType);

}

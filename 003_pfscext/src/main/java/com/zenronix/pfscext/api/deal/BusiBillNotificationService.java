/*
 * Remote contract for bill notification records: one call reads a record, the other writes changes
 * back and returns a record.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface BusiBillNotificationService {

    // The lookup criteria come from an invoice in/out value object, not from a notification
    // record.
    BillNotificationInfoVO selectByPrimaryAndCompany(BusiProcessInvoiceInOutVO busiProcessInvoiceInOutVO);

    BillNotificationInfoVO updateByPrimaryKeySelective(BillNotificationInfoVO billNotificationInfoVO);
}

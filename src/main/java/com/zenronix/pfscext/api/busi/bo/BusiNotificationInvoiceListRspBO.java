/*
 * Paged response whose rows are NotificationInvoiceInfoVO objects. It adds no fields, so rows and
 * paging come wholly from the generic base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.NotificationInvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiNotificationInvoiceListRspBO extends PfscExtRspPageBaseBO<NotificationInvoiceInfoVO> {

    private static final long serialVersionUID = 1758196703196229330L;
}

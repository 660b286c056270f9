// Stand-in for UocInvoiceNoticeAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.order;

import com.zenronix.order.pec.bo.order.UocInvoiceNoticeReqBO;
import com.zenronix.order.pec.bo.order.UocInvoiceNoticeRspBO;

public interface UocInvoiceNoticeAbilityService {

    UocInvoiceNoticeRspBO dealInvoiceNotice(UocInvoiceNoticeReqBO reqBO);
}

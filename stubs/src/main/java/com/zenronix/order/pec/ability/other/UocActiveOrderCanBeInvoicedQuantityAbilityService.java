// Stand-in for UocActiveOrderCanBeInvoicedQuantityAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.other;

import com.zenronix.order.pec.bo.other.UocActiveOrderCanBeInvoicedQuantityReqBO;
import com.zenronix.order.pec.bo.other.UocActiveOrderCanBeInvoicedQuantityRspBO;

public interface UocActiveOrderCanBeInvoicedQuantityAbilityService {

    UocActiveOrderCanBeInvoicedQuantityRspBO qryActiveOrderCanBeInvoicedQuantity(UocActiveOrderCanBeInvoicedQuantityReqBO reqBO);
}

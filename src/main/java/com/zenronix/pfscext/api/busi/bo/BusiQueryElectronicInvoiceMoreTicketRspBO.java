/*
 * Response that adds a single String field, ticketCountVal, to the inherited PfscExtRspBaseBO
 * state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryElectronicInvoiceMoreTicketRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -473619153305545374L;

    /**
     * String-typed, so any numeric use needs parsing, and Integer.parseInt throws
     * NumberFormatException on non-digit text.
     */
    private String ticketCountVal;
}

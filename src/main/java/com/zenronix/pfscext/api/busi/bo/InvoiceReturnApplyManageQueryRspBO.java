/*
 * Serializable type with no fields and no base class, so under Lombok's equals every instance
 * equals every other.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class InvoiceReturnApplyManageQueryRspBO implements Serializable {

    private static final long serialVersionUID = -1026671353100207526L;
}

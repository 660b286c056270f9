/*
 * Carries one orderid. Lombok names its accessors getOrderid and setOrderid, so the bound property
 * is orderid.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryInvoiceListDetailBoReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4812828418114478900L;

    private String orderid;
}

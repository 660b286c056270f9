/*
 * Declares no fields, so a request carries only what its paged base type holds.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryInvoiceListBoReqBo extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -5744033051110478584L;
}

/*
 * Request for querying automatic invoicing configurations; it adds no fields to the base request.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class QueryAutoInvoiceConfigReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -5264259658904623228L;
}

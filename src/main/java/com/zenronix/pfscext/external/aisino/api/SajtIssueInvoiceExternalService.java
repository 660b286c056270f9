/*
 * Declares one call that takes an invoice-issuing request object and returns the matching response
 * object.
 */
package com.zenronix.pfscext.external.aisino.api;

import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalRspBO;

public interface SajtIssueInvoiceExternalService {
    SajtIssueInvoiceExternalRspBO sajtIssueInvoiceExternal(SajtIssueInvoiceExternalReqBO reqBO);
}

/*
 * Wraps a list of ERP invoice detail entries. With no other field and no superclass, equality
 * depends only on that list.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class BusiExtErpInvoiceInfoBO implements Serializable {

    private static final long serialVersionUID = -312923494480223728L;

    private List<BusiExtErpInvoiceInfoDetailBO> details;
}

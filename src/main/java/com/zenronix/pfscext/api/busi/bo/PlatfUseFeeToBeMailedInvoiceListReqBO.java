/*
 * Paged request filtering by express number, which may be null; the class applies no check to it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlatfUseFeeToBeMailedInvoiceListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 57429490152777187L;

    /**
     * 快递单号
     */
    private String expressNo;
}

/*
 * Adds one String notificationNo to the request base. equals and hashCode include it with the base
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -726161304275159867L;

    private String notificationNo;
}

/*
 * Request with no fields of its own, so Lombok's equality relies only on PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscSupplierNotificationInvoiceResultAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1123809354913467011L;
}

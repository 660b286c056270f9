/*
 * Empty configuration response; its equals and hashCode skip the inherited base fields.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class DealAutoInvoiceConfigRspBO extends PfscExtRspBaseBO {

}

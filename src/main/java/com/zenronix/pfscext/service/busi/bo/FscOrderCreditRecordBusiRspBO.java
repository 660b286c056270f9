/*
 * Response that carries a record id on top of the inherited base response fields. Lombok equality
 * includes the superclass's fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderCreditRecordBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 121513376873396609L;

    private Long recordId;
}

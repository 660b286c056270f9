/*
 * Response that returns a record id beside the inherited base response fields. Its equals and
 * hashCode include the superclass's fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderCreditRecordWriteOffFailBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 64152672876068932L;

    private Long recordId;
}

/*
 * Response for updating the overdue penalty on a payable detail. It holds only the base response
 * fields, and equality covers the superclass.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayableDetailUpdateOverduePenaltyBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 50124235152250488L;
}

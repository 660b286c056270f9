/*
 * Input for cancelling an outbound-stock summary, identified only by a document number held as a
 * String.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 取消出库汇总入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCancelOutstockTotalAtomReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4685588893631997491L;

    private String docNum;
}

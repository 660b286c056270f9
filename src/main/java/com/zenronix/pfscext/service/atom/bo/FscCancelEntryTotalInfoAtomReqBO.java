/*
 * Input for cancelling an inbound-stock summary, identified only by a document number held as a
 * String.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 取消入库汇总入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCancelEntryTotalInfoAtomReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5373707583332692641L;

    private String docNum;
}

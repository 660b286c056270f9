/*
 * Input for cancelling a supplier payment income calculation, identified only by a document number
 * held as a String.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 取消供应商付款收入计算入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCancelSupplierPayIncomeCalcAtomReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 341981119363561761L;

    private String docNum;
}

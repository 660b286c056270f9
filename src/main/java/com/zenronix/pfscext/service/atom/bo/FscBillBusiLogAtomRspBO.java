/*
 * Adds no fields to the shared response base, so equality and hashing come from the base class
 * through callSuper.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscBillBusiLogAtomRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 653012030808699015L;
}

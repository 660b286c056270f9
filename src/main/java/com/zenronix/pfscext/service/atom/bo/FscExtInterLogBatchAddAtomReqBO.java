/*
 * Batch form of the interface-call log request, carrying its records as a list of
 * FscExtInterLogBatchAddInfoBO.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscExtInterLogBatchAddAtomReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 770659027648162267L;

    private List<FscExtInterLogBatchAddInfoBO> infoList;
}

/*
 * Request holding a list of Long seqs that identify the records a deletion targets.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DelAdvanceReceiveExtReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -53756444539128033L;

    private List<Long> seqs;
}

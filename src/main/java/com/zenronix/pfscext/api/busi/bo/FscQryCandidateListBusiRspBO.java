/*
 * Response carrying a list of candidate strings on top of the shared response fields. The list is
 * null when left unset.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQryCandidateListBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 7086179683313443739L;

    private List<String> candidateList;
}

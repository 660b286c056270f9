/*
 * Carries a single list of application numbers. The list is null until set, and equals includes it
 * along with the base fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelBillApplyInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4994053448065058836L;

    private List<String> applyNoList;
}

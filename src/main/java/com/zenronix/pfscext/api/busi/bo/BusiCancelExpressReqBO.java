/*
 * Carries expressNo as a list of Strings rather than a single value. The list is null until set
 * and is compared element by element.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelExpressReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4466385515123302808L;

    private List<String> expressNo;
}

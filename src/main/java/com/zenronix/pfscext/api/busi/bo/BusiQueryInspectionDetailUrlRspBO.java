/*
 * Response carrying a single String url beside the inherited PfscExtRspBaseBO state; equality
 * compares both.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryInspectionDetailUrlRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3219466962628110114L;

    private String url;
}

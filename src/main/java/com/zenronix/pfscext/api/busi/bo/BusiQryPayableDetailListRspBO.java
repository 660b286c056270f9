/*
 * Response declaring only a serialization id, so both its data and its generated equality rest on
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryPayableDetailListRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1260113880134573132L;
}

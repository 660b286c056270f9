/*
 * Response extending PfscExtRspBaseBO with a single String field, flag, which carries the check
 * outcome as text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CheckOrderStatusRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -9014933811410334592L;

    private String flag;
}

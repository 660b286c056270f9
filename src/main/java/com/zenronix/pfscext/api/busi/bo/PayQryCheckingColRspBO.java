/*
 * Paged response whose row type T is chosen by the caller and passed straight through to
 * PfscExtRspPageBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayQryCheckingColRspBO<T> extends PfscExtRspPageBaseBO<T> {

    private static final long serialVersionUID = 775226567324769322L;
}

package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryOutstockDetaiRspBO<T> extends PfscExtRspPageBaseBO<T> {

    private static final long serialVersionUID = -6206582968322304441L;

    private String purchaseName;
}

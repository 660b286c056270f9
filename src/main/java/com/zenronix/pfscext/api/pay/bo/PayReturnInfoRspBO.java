package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * Besides what PfscExtRspBaseBO defines, it carries the payment centre's result code.
 */
public class PayReturnInfoRspBO extends PfscExtRspBaseBO {

    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}

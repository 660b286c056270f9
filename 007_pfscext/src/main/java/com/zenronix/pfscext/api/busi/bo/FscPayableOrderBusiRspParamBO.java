package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class FscPayableOrderBusiRspParamBO implements Serializable {

    private static final long serialVersionUID = 7806759615810924964L;
}

/*
 * Response holder whose data field is a typed list of bank entries rather than a string, placed
 * next to code and msg.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 供应商银行信息出参
 */
@Data
public class FscExtApplyBankInfoRspBO implements Serializable {

    /**
     * A fixed version keeps serialized instances compatible.
     */
    private static final long serialVersionUID = -8310873770707423475L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 银行信息列表
     */
    private List<FscExtApplyBankInfoBO> data;
}

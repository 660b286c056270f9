/*
 * Response holder whose data field is a typed list rather than a string, next to the string code
 * and msg.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 付款申请流转信息出参
 */
@Data
public class FscExtApplyCirculationInfoRspBO implements Serializable {

    /**
     * A fixed version keeps serialized instances compatible.
     */
    private static final long serialVersionUID = -2554433188642466722L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 流转信息列表
     */
    private List<FscExtApplyCirculationInfoBO> data;
}

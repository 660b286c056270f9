/*
 * Blacklist check reply whose data is typed Object. It holds a blacklist info record when the
 * enterprise is listed and the raw string otherwise, so callers must check its type before
 * casting.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 百望黑名单查询出参
 */
@Data
public class BusiInvoiceBaiwangBlackListRspBO implements Serializable {

    private static final long serialVersionUID = 1924560832265498114L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 查询结果：企业在黑名单时为BusiInvoiceBaiwangBlackListInfoBO，否则为原始data串
     */
    private Object data;
}

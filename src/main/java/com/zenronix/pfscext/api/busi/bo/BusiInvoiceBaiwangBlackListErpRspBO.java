/*
 * Blacklist check response with a data string and a message. Equality also covers the response
 * base fields through callSuper = true.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiInvoiceBaiwangBlackListErpRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 551779926473476018L;

    /**
     * 响应数据(列表查询时为总记录数)
     */
    private String data;

    /**
     * 响应描述
     */
    private String message;
}

/*
 * Paged order-warning query response whose rows are QueryOrderWarningListBO; it adds only a
 * serialization id.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

/**
 * @description: 订单预警查询响应参数bo
 */
@Data
public class QueryOrderWarningListRspBO  extends PfscExtRspPageBaseBO<QueryOrderWarningListBO> {
    private static final long serialVersionUID = 7851090014952526790L;
}

/*
 * Carries an express trace result: a list of QueryExpressTraceDetailRspBO rows plus recieverName,
 * recieverTel and recieverAddr, with Lombok accessors and equality that include the base type's
 * state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryExpressTraceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -5854182922189898920L;

    /**
     * 物流轨迹
     */
    private List<QueryExpressTraceDetailRspBO> rows;

    private String recieverName;

    private String recieverTel;

    private String recieverAddr;
}

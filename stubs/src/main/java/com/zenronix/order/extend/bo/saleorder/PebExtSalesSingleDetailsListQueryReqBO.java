// Stand-in for PebExtSalesSingleDetailsListQueryReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtSalesSingleDetailsListQueryReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 1082504824022320103L;

    private List<String> outOrderNoList;
}

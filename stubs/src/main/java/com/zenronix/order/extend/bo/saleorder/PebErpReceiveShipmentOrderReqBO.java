// Stand-in for PebErpReceiveShipmentOrderReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebErpReceiveShipmentOrderReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 138843230943278558L;

    private List<Long> reqBO;
    private String inoivceNo;
}

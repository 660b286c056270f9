// Stand-in for QueryEntAgreementCodeByOrderIdListReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.other;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryEntAgreementCodeByOrderIdListReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 95972680390358363L;

    private List<Long> orderIdList;
}

// Stand-in for QueryEntAgreementCodeByOrderIdListRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.other;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryEntAgreementCodeByOrderIdListRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 1119952804979267003L;

    private List<EntAgreementCodeBO> entAgreementCodeBOS;
}

/*
 * Response that returns one payment status row per order, in a list that equality compares element
 * by element.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayGetStatusByOrderIdListRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -536929507687722700L;

    private List<PayGetStatusByOrderIdRspBO> orderList;
}

/*
 * Holds one applyNoList on the request base. It stays null unless set, and equals compares its
 * elements one by one, in order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelBillApplyInfoForDealServiceFeeReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4157143908482568379L;

    private List<String>  applyNoList;
}

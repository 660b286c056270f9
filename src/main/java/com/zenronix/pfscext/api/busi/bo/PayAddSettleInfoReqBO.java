/*
 * Settlement request with a date and a list of string lines. The list is stored by reference, may
 * be null, and is compared element by element in equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayAddSettleInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1129438724093791675L;

    /**
     * 付款金额
     */
    private Date settleDate;

    private List<String> lines;
}

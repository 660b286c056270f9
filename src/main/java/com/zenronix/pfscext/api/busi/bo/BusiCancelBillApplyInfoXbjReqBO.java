/*
 * Wraps a list of application numbers in the request base. An unset list is null, and equality
 * depends on element order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelBillApplyInfoXbjReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -269967956444167146L;

    private List<String> applyNoList;
}

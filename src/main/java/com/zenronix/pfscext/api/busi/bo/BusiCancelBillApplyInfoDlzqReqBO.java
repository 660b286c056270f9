/*
 * Carries a list of application numbers on the request base. The list is null until set, and order
 * matters for equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelBillApplyInfoDlzqReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 7874821686803262753L;

    private List<String> applyNoList;
}

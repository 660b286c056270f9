/*
 * Asks for the detail of one bill apply, named by applyNo, and takes its page number and size from
 * the inherited page request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryDetailBillApplyInfoDlzqReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 9063729129367389826L;

    private String applyNo;
}

/*
 * Response for a credit-line change, built on the plugin's RspBaseBO with no fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddCreditLineFscRspBo extends RspBaseBO {

    private static final long serialVersionUID = 3472343212635534455L;
}

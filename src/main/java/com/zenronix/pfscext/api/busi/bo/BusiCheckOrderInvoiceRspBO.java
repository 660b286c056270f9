/*
 * Response object with a primitive notifyFlag that defaults to false. Lombok names its getter
 * isNotifyFlag.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiCheckOrderInvoiceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 2002761357737144414L;

    private boolean notifyFlag;
}

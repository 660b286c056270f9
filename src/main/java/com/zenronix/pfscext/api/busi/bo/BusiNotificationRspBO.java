/*
 * Notification response returning a batch number and a result message beside the base response
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiNotificationRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -197525021095244810L;

    private String batchNo;

    private String resultMessage;
}

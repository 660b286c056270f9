/*
 * Response that fixes PfscExtRspPageBaseBO's element type to NotifyOrderInfoBO and adds no
 * instance fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryNotifyOrderInfoListRspBO extends PfscExtRspPageBaseBO<NotifyOrderInfoBO> {

    private static final long serialVersionUID = -9171580473940691969L;
}

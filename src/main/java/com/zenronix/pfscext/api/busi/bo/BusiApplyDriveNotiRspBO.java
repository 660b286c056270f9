/*
 * Shipment-notice response that adds no fields, so only the inherited response fields are
 * returned.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/**
 * 申请发货通知的响应
 */
@Data
public class BusiApplyDriveNotiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -408816330916234484L;
}

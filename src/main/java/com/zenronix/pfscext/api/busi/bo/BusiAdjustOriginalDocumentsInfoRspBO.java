/*
 * Response to the original document adjustment; adds no fields beyond the shared base response.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.Data;

/**
 * @Description: 调整返回
 */
@Data
public class BusiAdjustOriginalDocumentsInfoRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -5461384343149897230L;
}

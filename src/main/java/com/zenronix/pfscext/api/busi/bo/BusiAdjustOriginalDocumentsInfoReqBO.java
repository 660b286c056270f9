package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import lombok.Data;

/**
 * @Description: 调整入参
 */
@Data
public class BusiAdjustOriginalDocumentsInfoReqBO extends PfscExtReqBaseBO {
}

/*
 * Create response that declares no fields or methods, so it carries only what PfscExtRspBaseBO
 * defines.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 数据字典表(FscDictionary)新增响应参数
 */
public class FscDictionaryCreateBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1L;
}

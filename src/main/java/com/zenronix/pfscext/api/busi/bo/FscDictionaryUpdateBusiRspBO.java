/*
 * Update response that adds no fields of its own. toString prints the base output followed by an
 * empty class marker.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
* 数据字典表(FscDictionary)更新响应参数
*/
public class FscDictionaryUpdateBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7849382792831344381L;

    @Override
    public String toString() {
        return super.toString() + "FscDictionaryUpdateBusiRspBO{" +
                "} ";
    }

}

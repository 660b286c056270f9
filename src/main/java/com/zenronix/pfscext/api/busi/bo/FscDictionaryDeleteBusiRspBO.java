/*
 * Delete response that adds no fields to the response base. toString prints the inherited fields
 * first, then an empty marker.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
* 数据字典表(FscDictionary)删除响应参数
*/
public class FscDictionaryDeleteBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -6424331594565388341L;

    @Override
    public String toString() {
        return super.toString() + "FscDictionaryDeleteBusiRspBO{" +
                "} ";
    }

}

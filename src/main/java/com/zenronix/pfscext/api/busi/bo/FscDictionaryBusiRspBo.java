/*
 * Dictionary query response that adds a list of row records to the base response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.ArrayList;
import java.util.List;

/**
* 数据字典表(FscDictionary)查询响应参数
*/
public class FscDictionaryBusiRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 903490114829333210L;

    /**
     * Starts as an empty list, so getRows is non-null unless setRows(null) is called. toString
     * prints this list under the label "data".
     */
    private List<FscDictionaryBusiRspDataBo> rows = new ArrayList<FscDictionaryBusiRspDataBo>();

    @Override
    public String toString() {
        return "FscDictionaryBusiRspBo{" +
                "data=" + rows +
                "} " + super.toString();
    }

    public List<FscDictionaryBusiRspDataBo> getRows() {
        return rows;
    }

    public void setRows(List<FscDictionaryBusiRspDataBo> rows) {
        this.rows = rows;
    }
}

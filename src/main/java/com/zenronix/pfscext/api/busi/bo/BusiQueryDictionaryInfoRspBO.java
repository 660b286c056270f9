/*
 * Response extending PfscExtRspBaseBO that returns BusiQueryDictionaryInfoBO rows in dataList. The
 * list has no initializer, so it is null until a caller sets it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryDictionaryInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -943474993442640600L;

    /**
     * 数据列表
     */
    private List<BusiQueryDictionaryInfoBO> dataList;
}

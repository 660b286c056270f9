/*
 * Stock-organization response listing entries, with its own code and message beside the base
 * response fields. equals and hashCode include both because of callSuper = true.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetStockOrgRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -96602239059915692L;

    /**
     * 数据列表
     */
    private List<BusiGetStockOrgInfoBO> dataList;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应描述
     */
    private String message;
}

/*
 * Paged request that picks which supply orders to export by their order numbers; the paging fields
 * come from the base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.List;

/**
 * 导出供货单
 */
@Data
public class ExportOutStockReqBO extends PfscExtReqPageBaseBO {
    private static final long serialVersionUID = -9054376204183214293L;
    /**
     * 供货单编号list
     */
    private List<String> outStockNoList;
}

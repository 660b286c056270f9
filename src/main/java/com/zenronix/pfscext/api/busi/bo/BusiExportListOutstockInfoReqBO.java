/*
 * Picks outstock records by totalNo, outstockNo, docType and a Long id, and any of these may be
 * null. Nothing here requires a particular one to be set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiExportListOutstockInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 723236320325520316L;

    private String totalNo;

    /**
     * 出库单号（合约中的ORDER_ID）
     */
    private String outstockNo;

    /**
     * 出库单类型（合约中的WH）
     */
    private String docType;

    /**
     * 结算任务id（唯一键）
     */
    private Long id;
}

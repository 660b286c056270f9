/*
 * Names one outstock export by outstockNo, docType, a Long id and a String totalNo, all of them
 * nullable. These are the same four keys that BusiExportListOutstockInfoReqBO carries.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiExportOutstockInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 243415824638209034L;

    /**
     * 出库单号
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

    /**
     * 一总表id
     */
    private String totalNo;
}

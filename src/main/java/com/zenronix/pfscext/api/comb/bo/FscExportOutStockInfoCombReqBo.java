/*
 * Request object that carries four outstock export fields on top of the shared request base.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; by default, equals and hashCode
 * ignore the base-class fields.
 */
@Data
public class FscExportOutStockInfoCombReqBo extends PfscExtReqBaseBO {


	private static final long serialVersionUID = -5335162673613439099L;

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

    /**
     * 一总表id
     */
    private String totalNo;
}

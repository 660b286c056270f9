/*
 * Response of a batch invoice verify-and-sign call, adding a result text to PfscExtRspBaseBO;
 * equals and hashCode also defer to the base class.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 批量发票核对签收出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscBatchInvoiceVerifyCombRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1705806762397790742L;

    /**
     * 处理结果说明
     */
    private String resultInfo;
}

/*
 * Response carrying the base response fields inherited from PfscExtRspBaseBO plus a list of
 * invoice results, with Lombok generating accessors, equals and hashCode.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.api.busi.vo.BusiGetInvoiceResultVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

import lombok.Data;

/**
 * 开票明细同步接口Rsp
 *
 */
@Data
public class BusiBillItemInfoDownRspBO extends PfscExtRspBaseBO {
    /**
     * Fixed serialization version; change it only when the field layout becomes incompatible.
     */
    private static final long serialVersionUID = 8623080350241219694L;
    /**
     * 结果列表
     */
    private List<BusiGetInvoiceResultVO> resultList;


}

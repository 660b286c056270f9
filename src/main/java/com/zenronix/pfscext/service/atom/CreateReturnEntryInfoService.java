package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.CreateReturnEntryInfoReqBO;

/**
 * 生成退货入库信息原子服务
 */
public interface CreateReturnEntryInfoService {

    /**
     * 生成退货入库信息，返回入库单号
     */
    String createEntryInfo(CreateReturnEntryInfoReqBO reqBO);
}

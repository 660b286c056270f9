package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiBatMigrationReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 批量迁移服务
 */
public interface BusiBatMigrationService {

    /**
     * 新增批量迁移
     */
    PfscExtRspBaseBO addBatMigration(BusiBatMigrationReqBO reqBO);
}

package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscGluttonImportRecordBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscGluttonImportRecordBusiRspBO;

/**
 * 导入记录服务
 */
public interface FscGluttonImportRecordBusiService {

    /**
     * 新增导入记录
     */
    FscGluttonImportRecordBusiRspBO saveGluttonImportRecord(FscGluttonImportRecordBusiReqBO reqBO);

    /**
     * 修改导入记录
     */
    FscGluttonImportRecordBusiRspBO updateGluttonImportRecord(FscGluttonImportRecordBusiReqBO reqBO);

}

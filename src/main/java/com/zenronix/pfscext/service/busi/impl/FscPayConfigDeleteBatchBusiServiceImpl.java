/*
 * Deletes several payment configurations by running the single-delete service once per id, in list
 * order. Each pass gets its own request, built from the batch request with that id set. The loop
 * stops at the first delete that reports failure, and that failure's code and description are
 * raised as a business exception. A success response is built only after every id has passed.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.FscPayConfigDeleteBatchBusiService;
import com.zenronix.pfscext.api.busi.bo.FscPayConfigDeleteBatchBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayConfigDeleteBatchBusiRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscPayConfigDeleteBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigDeleteBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigDeleteBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资金付款配置批量删除：逐条按单条删除规则处理，同一事务内全部成功或全部回滚
 */
@Service
public class FscPayConfigDeleteBatchBusiServiceImpl implements FscPayConfigDeleteBatchBusiService {

    @Autowired
    private FscPayConfigDeleteBusiService fscPayConfigDeleteBusiService;

    @Override
    public FscPayConfigDeleteBatchBusiRspBO dealPayConfigDeleteBatch(FscPayConfigDeleteBatchBusiReqBO reqBo) {
        // An empty or missing id list is refused before any delete runs.
        ValUtil.isEmpty(reqBo.getPayConfigIdList()).exception("入参[payConfigIdList]不能为空");
        for (Long payConfigId : reqBo.getPayConfigIdList()) {
            // A new request object is built on each pass, so the id set on the next line never
            // leaks into another iteration.
            FscPayConfigDeleteBusiReqBO busiReqBo = FscRu.js(reqBo, FscPayConfigDeleteBusiReqBO.class);
            busiReqBo.setPayConfigId(payConfigId);
            FscPayConfigDeleteBusiRspBO busiRspBo = fscPayConfigDeleteBusiService.dealPayConfigDelete(busiReqBo);
            // The single-delete service reports failure through its response code rather than by
            // throwing, so the code is checked here and turned into an exception. Ids after the
            // failing one are not processed.
            if (FscRu.isFailed(busiRspBo.getRespCode())) {
                throw new PfscExtBusinessException(busiRspBo.getRespCode(), busiRspBo.getRespDesc());
            }
        }
        return FscRu.success(FscPayConfigDeleteBatchBusiRspBO.class);
    }
}

/*
 * Stores a batch of reconciliation detail lines in a temporary history table under a new version
 * number and returns that number. addReconcilitionBatch reads the current version and lets
 * assemblePurchaseData build one entity per non-null request item, each stamped with that version
 * plus one. It inserts them one by one inside a transaction and reports the version of the first
 * entity. Any failure is logged and rethrown as a business exception with code 18000.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.api.zm.ReconcilitionBatchAddZmService;
import com.zenronix.pfscext.dao.ReconcilitionHisTempMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionListTempPo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @className ReconcilitionBatchAddZmServiceImpl
 * 结算单方案-对账业务服务（最小市场）
 */
@Service
public class ReconcilitionBatchAddZmServiceImpl implements ReconcilitionBatchAddZmService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReconcilitionBatchAddZmServiceImpl.class);
    
    private final ReconcilitionHisTempMapper reconcilitionHisTempMapper;

    public ReconcilitionBatchAddZmServiceImpl(ReconcilitionHisTempMapper reconcilitionHisTempMapper) {
        this.reconcilitionHisTempMapper = reconcilitionHisTempMapper;
    }

    /**
     * 结算单方案-对账业务服务（最小市场）
     * 批量新增对账明细到临时表，并返回本批次的版本号
     */
    @Override
    @Transactional
    public ReconcilitionBatchAddRspBO addReconcilitionBatch(ReconcilitionBatchAddReqBO reqBO) {
        ReconcilitionBatchAddRspBO rspBO = new ReconcilitionBatchAddRspBO();
        try {
            //1.参数转换
            List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddItemReqBOs = reqBO.getReconcilitionDetailImportRedisAddItemReqBOs();

            //2.处理数据
            List<ReconcilitionListTempPo> list = new ArrayList<>();

            //2.1查询当前版本号
            Integer versionNo = reconcilitionHisTempMapper.selectVersion();

            // When the mapper returns null, counting starts from 0, so that batch gets version 1.
            if (versionNo == null) {
                versionNo = 0;
            }

            assemblePurchaseData(list,reconcilitionDetailImportRedisAddItemReqBOs,versionNo);


            // Rows are inserted one at a time, in list order.
            for (ReconcilitionListTempPo po : list){

                reconcilitionHisTempMapper.insertSelective(po);

            }

            rspBO.setRespCode("0000");
            rspBO.setRespDesc("批量插入成功");
            // Every row carries the same version, so the first one stands for the whole batch. If
            // the items were empty or all null, get(0) throws, and the catch below turns that into
            // the 18000 error.
            rspBO.setVersionNo(list.get(0).getVersionNo());

            return rspBO;
        } catch (Exception e) {
            // Mapper errors and the empty-batch case both end here, so callers see only the
            // business exception.
            LOGGER.error("对账-批量新增服务异常", e);
            throw new PfscExtBusinessException("18000", "对账-批量新增服务异常");
        }
    }

    /*
    组装 批量新增对账明细（临时表）实体数据
     */
    private void assemblePurchaseData(List<ReconcilitionListTempPo> list, List<ReconcilitionDetailImportRedisAddItemReqBO>
            reconcilitionDetailImportRedisAddItemReqBOs,Integer versionNo) {
        for (ReconcilitionDetailImportRedisAddItemReqBO itemReqBO:reconcilitionDetailImportRedisAddItemReqBOs){
            // Null entries are skipped and produce no row.
            if (itemReqBO == null) {
                continue;
            }

            // All items share versionNo + 1, so a current version of 5 gives 6 for the whole
            // batch.
            Integer versionNum = versionNo + 1;

            ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
            BeanUtils.copyProperties(itemReqBO,reconcilitionListTempPo);

            reconcilitionListTempPo.setVersionNo(versionNum);
            if (itemReqBO.getOutAmt() != null){
                reconcilitionListTempPo.setOutAmt(itemReqBO.getOutAmt());
            }
            list.add(reconcilitionListTempPo);
        }
    }

}

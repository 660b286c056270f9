/*
 * Turns a list of imported reconciliation items into temp-table rows that all share one new
 * version number, and returns that number. addReconcilitionBatch draws a value from the versionSeq
 * sequence and increments it. It then has assemblePurchaseData copy each item into a row carrying
 * that version, and inserts the rows one at a time through the mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.ReconcilitionBatchAddService;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.dao.ReconcilitionHisTempMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionListTempPo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 对账-对账清单-批量新增服务实现
 **/
@Service
public class ReconcilitionBatchAddServiceImpl implements ReconcilitionBatchAddService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReconcilitionBatchAddServiceImpl.class);

    private final ReconcilitionHisTempMapper reconcilitionHisTempMapper;

    /**
     * Injected by bean name. Each batch draws one nextId value from it as the base for its version
     * number.
     */
    @Resource(name = "versionSeq")
    public OrderSequence versionSeq;

    public ReconcilitionBatchAddServiceImpl(ReconcilitionHisTempMapper reconcilitionHisTempMapper) {
        this.reconcilitionHisTempMapper = reconcilitionHisTempMapper;
    }


    @Override
    public ReconcilitionBatchAddRspBO addReconcilitionBatch(ReconcilitionBatchAddReqBO reqBO) {
        ReconcilitionBatchAddRspBO rspBO = new ReconcilitionBatchAddRspBO();
        // Any failure in this block is logged and rethrown as code 18000 with the generic batch
        // message. That includes the version error thrown below, so the caller never sees the more
        // specific text.
        try {
            //对账-批量新增服务-入参对象
            List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddItemReqBOs = reqBO.getReconcilitionDetailImportRedisAddItemReqBOs();

            //对账-批量新增服务-服务表po
            List<ReconcilitionListTempPo> list = new ArrayList<>();

            Integer versionNo = null;
            try {
                long version = versionSeq.nextId();
                // The narrowing cast keeps only the low 32 bits of the long sequence value.
                versionNo = (int) version;
            } catch (Exception e) {
                throw new PfscExtBusinessException("18000", "获取版本号失败！");
            }

            if (versionNo == null) {
                versionNo = 0;
            }
            Integer integer = versionNo;
            // One increment applies here, so a sequence value of 41 is stored as
            // version 42 on every row.
            versionNo += 1;


            //组装数据
            this.assemblePurchaseData(list, reconcilitionDetailImportRedisAddItemReqBOs, versionNo);

            // Rows are inserted one statement at a time, in the order of the request items.
            for (ReconcilitionListTempPo po : list) {
                reconcilitionHisTempMapper.insertSelective(po);
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("批量插入成功");
            // The response version is read from the first row, which holds the same versionNo as
            // every other row. An empty item list makes get(0) throw, and the outer catch then
            // reports the generic 18000 error.
            rspBO.setVersionNo(list.get(0).getVersionNo());
        } catch (Exception e) {
            LOGGER.error("对账-批量新增服务异常", e);
            throw new PfscExtBusinessException("18000", "对账-批量新增服务异常");
        }
        return rspBO;
    }

    /**
     * Appends one row per request item to the caller's list. Matching properties are copied by
     * name with Spring BeanUtils, then the shared version is set on each row.
     */
    private void assemblePurchaseData(List<ReconcilitionListTempPo> list,
                                      List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddItemReqBOs,
                                      Integer versionNo) {

        for (ReconcilitionDetailImportRedisAddItemReqBO itemReqBO : reconcilitionDetailImportRedisAddItemReqBOs) {

            Integer versionNum = versionNo;
            ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
            BeanUtils.copyProperties(itemReqBO, reconcilitionListTempPo);
            reconcilitionListTempPo.setVersionNo(versionNum);
            if (null != itemReqBO.getOutAmt()) {
                reconcilitionListTempPo.setOutAmt(itemReqBO.getOutAmt());
            }
            list.add(reconcilitionListTempPo);
        }
    }
}

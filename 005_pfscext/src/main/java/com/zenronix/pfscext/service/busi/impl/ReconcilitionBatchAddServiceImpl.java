/*
 * Turns a batch of imported reconciliation items into temporary list rows that all share one new
 * version number, inserts them one at a time through the temp mapper, and returns that version.
 * The version is the mapper's selectVersion result plus one, and a missing prior version counts as
 * 0, so each call starts a fresh batch version.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.ReconcilitionBatchAddService;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.dao.ReconcilitionHisTempMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionListTempPo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class ReconcilitionBatchAddServiceImpl implements ReconcilitionBatchAddService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ReconcilitionBatchAddServiceImpl.class);

	private final ReconcilitionHisTempMapper reconcilitionHisTempMapper;

	public ReconcilitionBatchAddServiceImpl(ReconcilitionHisTempMapper reconcilitionHisTempMapper) {
		this.reconcilitionHisTempMapper = reconcilitionHisTempMapper;
	}

	@Override
	public ReconcilitionBatchAddRspBO addReconcilitionBatch(ReconcilitionBatchAddReqBO reqBO) {

		ReconcilitionBatchAddRspBO rspBO = new ReconcilitionBatchAddRspBO();
		try{
			// A null item list or any failure while building or inserting rows lands in the catch,
			// which logs the cause and rethrows it as business error 18000.
			List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddItemReqBOs
					  = reqBO.getReconcilitionDetailImportRedisAddItemReqBOs();
			List<ReconcilitionListTempPo> list = new ArrayList<>();
			Integer versionNo = reconcilitionHisTempMapper.selectVersion();
			if (null == versionNo){
				versionNo = 0;
			}
			// 生成数据
			this.assemblePurchaseData(list, reconcilitionDetailImportRedisAddItemReqBOs, versionNo);
			for (ReconcilitionListTempPo po : list){
				reconcilitionHisTempMapper.insertSelective(po);
			}
			rspBO.setRespCode("0000");
			rspBO.setRespDesc("批量插入成功");
			// The version is read from the first built row. An empty item list makes get(0) throw
			// after nothing was inserted, so the caller sees error 18000.
			rspBO.setVersionNo(list.get(0).getVersionNo());
			return rspBO;
		}catch (Exception e){
			LOGGER.error("对账-批量新增服务异常",e);
			throw new PfscExtBusinessException("18000","对账-批量新增服务异常");
		}
	}

	private void assemblePurchaseData(
			List<ReconcilitionListTempPo> list,
			List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddItemReqBOs,
			Integer versionNo) {

		// 本批次数据使用当前最大版本号加一
		for (ReconcilitionDetailImportRedisAddItemReqBO itemReqBO : reconcilitionDetailImportRedisAddItemReqBOs){
			// This is computed per item but is the same for all of them. If selectVersion returns
			// 4, every row in the batch gets version 5; if it returns null, every row gets 1.
			Integer versionNum = versionNo + 1;
			ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
			BeanUtils.copyProperties(itemReqBO, reconcilitionListTempPo);
			reconcilitionListTempPo.setVersionNo(versionNum);
			if(itemReqBO.getOutAmt() != null) {
				reconcilitionListTempPo.setOutAmt(itemReqBO.getOutAmt());
			}
			list.add(reconcilitionListTempPo);
		}
	}
}

/*
 * Runs settlement reconciliation for one imported version number, writing its results into the
 * reconciliation history table and stamping reconciliation status onto purchase orders. The first
 * run for a version inserts four groups of history rows: amount agreement, amount disagreement,
 * unaccepted orders and after-sale orders. The agreement and disagreement groups are each followed
 * by a status update on the matching purchase orders. Unaccepted rows are completed with order
 * data from the order service before insertion. A version that already has history takes the
 * update branch instead. Every failing step is logged and raised as a PfscExtBusinessException
 * with code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiReconcilitionService;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.FscUnacceptedOrderInfoBO;
import com.zenronix.pfscext.service.atom.OrderService;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class BusiReconcilitionServiceImpl implements BusiReconcilitionService {

	private static final Logger logger = LoggerFactory.getLogger(BusiReconcilitionServiceImpl.class);

	@Autowired
	private ReconcilitionHisMapper reconcilitionHisMapper;

	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

	@Autowired
	private OrderService orderService;

	@Override
	public BusiReconcilitionRspBO registerReconcilition(BusiReconcilitionRepBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("结算对账服务的实现类入参：" + reqBO.getVersionNo());
		}
		BusiReconcilitionRspBO rspBO = new BusiReconcilitionRspBO();
		// 判断入参完整性
		if (!StringUtils.hasText(reqBO.getVersionNo())) {
			rspBO.setRespCode("18000");
			rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
			return rspBO;
		}

		List<ReconcilitionHis> reconcilitionHis;
		// 先去历史表中查询这个版本号是否已导入过
		try {
			// This is the first parse of the version number and it sits inside the try, so a
			// non-numeric value such as "v1" becomes a PfscExtBusinessException with code 18000.
			// Later parses of the same string then cannot fail.
			reconcilitionHis = reconcilitionHisMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
		} catch (Exception e) {
			logger.error("查询结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
			throw new PfscExtBusinessException("18000", "查询结算对账失败");
		}

		// 如果没导入过，把结算对账中已核对过金额一致的插入到历史表
		if (CollectionUtils.isEmpty(reconcilitionHis)) {

			try {
				// Agreement rows are written to history before the matching purchase order ids are
				// read back below and stamped with the same agreement status.
				reconcilitionHisMapper.insertAccountAgreement(Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.AGREEMENT.getCode());
			} catch (Exception e) {
				logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "金额一致结算对账失败");
			}

			// 查询在结算对账中金额一致的订单Id
			try {
				List<Long> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()),
						ReconciliationStatus.AGREEMENT.getCode());
				// updateReconciliation is skipped when the query returns null or an empty list, so
				// a version with no matching orders still proceeds.
				if (!CollectionUtils.isEmpty(orderId)) {
					payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.AGREEMENT.getCode());
				}
			} catch (Exception e) {
				logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "金额一致结算对账更新状态失败");
			}

			// 把结算对账中金额不一致的插入到历史表
			try {
				reconcilitionHisMapper.insertAccountDisagreement(Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.DISAGREEMENT.getCode());
			} catch (Exception e) {
				logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "金额不一致结算对账失败");
			}

			// 查询在结算对账中金额不一致的订单Id
			try {
				List<Long> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()),
						ReconciliationStatus.DISAGREEMENT.getCode());
				if (!CollectionUtils.isEmpty(orderId)) {
					payPurchaseOrderInfoMapper.updateReconciliation(orderId,
							ReconciliationStatus.DISAGREEMENT.getCode());
				}
			} catch (Exception e) {
				logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "金额不一致结算对账更新状态失败");
			}

			// 把商城未验收的订单插入到历史表（先查，再调订单中心补全信息，再插入）
			// 先查询版本号下面的“商城未验收”状态订单
			List<ReconcilitionHis> nonacceptanceList = reconcilitionHisMapper.selectNonacceptance(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.NON_ACCEPTANCE.getCode());
			if(nonacceptanceList!=null&&!nonacceptanceList.isEmpty()){
				// 取出外部订单id，对外部订单做去重处理
				List<String> extOrderIdList = new LinkedList<>();
				
				for (ReconcilitionHis rechis : nonacceptanceList) {
					extOrderIdList.add(rechis.getExtOrderId());
				}
				// The LinkedHashSet drops repeated external order ids and keeps them in first-seen
				// order. For example, ["A","B","A"] becomes ["A","B"], so each id is sent to the
				// order service once.
				Set<String> middleLinkedHashSet = new LinkedHashSet<String>(extOrderIdList);
				List<String> afterHashSetList = new ArrayList<String>(middleLinkedHashSet);
				
				Map<String, Long> orderIdMap;
				Map<String, Date> createTimeMap;
				Map<String, Integer> supplierIdMap;
				Map<String, String> supplierNameMap;
				Map<String, Long> companyIdMap;
				// 调订单中心：根据外部订单ID查询订单信息
				FscUnacceptedOrderInfoBO unacceptedOrder = orderService.getUnacceptedOrder(afterHashSetList); 
				// A null answer from the order service aborts the run with code 18000. By this
				// point the agreement and disagreement rows for the version have already been
				// written.
				if (unacceptedOrder==null) {
					logger.error("调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
					throw new PfscExtBusinessException("18000", "调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
				}else{
					logger.debug("调用订单中心，根据外部订单ID查询采购订单信息服务成功！");
					orderIdMap = unacceptedOrder.getOrderIdMap();
					createTimeMap = unacceptedOrder.getCreateTimeMap();
					supplierIdMap = unacceptedOrder.getSupplierIdMap();
					supplierNameMap = unacceptedOrder.getSupplierNameMap();
					companyIdMap = unacceptedOrder.getCompanyIdMap();
				}
				// 根据外部id把商城未验收状态的订单补全到结算对账历史表中
				for (ReconcilitionHis reconhis : nonacceptanceList) {
					reconhis.setOrderId(orderIdMap.get(reconhis.getExtOrderId()));
					reconhis.setOrderDate(createTimeMap.get(reconhis.getExtOrderId()));
					reconhis.setSupplierNo(supplierIdMap.get(reconhis.getExtOrderId()));
					reconhis.setSupplierName(supplierNameMap.get(reconhis.getExtOrderId()));
					reconhis.setOperUnitNo(companyIdMap.get(reconhis.getExtOrderId()));
				}
				try {
					// 商城未验收状态的订单批量插入到结算对账历史表
					reconcilitionHisMapper.insertReconcilitionHisList(nonacceptanceList);
				} catch (Exception e) {
					logger.error("商城未验收结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
					throw new PfscExtBusinessException("18000", "商城未验收结算对账失败");
				}
			}

			// 把商城售后中的订单插入到历史表
			try {
				// After-sale rows are inserted even when the version has no unaccepted orders,
				// because this step sits outside the non-empty check above.
				reconcilitionHisMapper.insertAftersale(Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.AFTER_SALE.getCode());
			} catch (Exception e) {
				logger.error("商城售后中结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "商城售后中结算对账失败");
			}
		} else {
			// 把结算对账中已核对过金额一致的历史表中的更新
			try {
				// On a repeat run the same agreement-then-disagreement order is kept, but existing
				// history rows are updated instead of inserted.
				reconcilitionHisMapper.updateAccountAgreement(Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.AGREEMENT.getCode());
			} catch (Exception e) {
				logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "金额一致结算对账更新失败");
			}

			// 查询金额一致结算对账中订单Id
			try {
				List<Long> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()),
						ReconciliationStatus.AGREEMENT.getCode());
				if (!CollectionUtils.isEmpty(orderId)) {
					payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.AGREEMENT.getCode());
				}
			} catch (Exception e) {
				logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "更新金额一致结算对账更新状态失败");
			}

			// 把结算对账中金额不一致的历史表中的更新
			try {
				reconcilitionHisMapper.updateAccountDisagreement(Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.DISAGREEMENT.getCode());
			} catch (Exception e) {
				logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "金额不一致结算对账更新失败");
			}

			// 查询金额不一致结算对账中订单Id
			try {
				List<Long> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()),
						ReconciliationStatus.DISAGREEMENT.getCode());
				if (!CollectionUtils.isEmpty(orderId)) {
					payPurchaseOrderInfoMapper.updateReconciliation(orderId,
							ReconciliationStatus.DISAGREEMENT.getCode());
				}
			} catch (Exception e) {
				logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "更新金额不一致结算对账更新失败");
			}
		}
		// Success returns code 0000 and echoes the parsed version number as the batch number.
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		rspBO.setBatchNo(Integer.valueOf(reqBO.getVersionNo()));
		return rspBO;
	}
}

/*
 * Cancels invoice applications in a batch. First every listed application must still be in
 * NO_APPLY; those are then set to CANCEL_APPLY. The applications are reloaded and split by
 * applyType. Item-type applications get their item apply records invalidated, and their items and
 * sale orders reset to not applied, in bulk. Other applications are undone one at a time: orders
 * and items are released, then each affected sale bill's status is recomputed from how many of its
 * orders remain unapplied. The status update and the later reset run in separate try blocks, so a
 * failure in the reset leaves the cancellation already issued.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCancelBillApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoReqBO;
import com.zenronix.pfscext.api.zm.vo.OrderInfoVO11;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleItemApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleBillInfoPO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleItemApplyInfoStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 取消开票申请
 */
@Service
public class BusiCancelBillApplyInfoServiceImpl implements BusiCancelBillApplyInfoService {

	private static final Logger logger = LoggerFactory.getLogger(BusiCancelBillApplyInfoServiceImpl.class);

	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;
	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;
	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;
	@Autowired
	private SaleItemApplyInfoMapper saleItemApplyInfoMapper;
	@Autowired
	private SaleBillInfoMapper saleBillInfoMapper;
	@Autowired
	private EnumsService enumsService;

	@Override
	public PfscExtRspBaseBO update(BusiCancelBillApplyInfoReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("取消开票申请服务(电子超市)入参：" + reqBO);
		}

		/******** 入参校验 begin *********/
		if (reqBO == null) {
			// Unlike the other validation paths, a null request is rejected with code 18000.
			throw new PfscExtBusinessException("18000", "入参不能为空");
		}
		List<String> applyNoList = reqBO.getApplyNoList();
		if (applyNoList == null || applyNoList.isEmpty()) {
			throw new PfscExtBusinessException("18000", "入参申请单号【applyNoList】不能为空");
		}
		/******** 入参校验  end *********/

		// 校验开票申请单的开票状态
		BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
		billApplyInfoVO.setApplyNoList(applyNoList);
		List<String> billStatusNotIn = new ArrayList<>();
		billStatusNotIn.add(BillStatus.NO_APPLY.getCode());
		billApplyInfoVO.setBillStatusNotIn(billStatusNotIn);
		// Counts listed applications whose status is anything but NO_APPLY. A single match rejects
		// the whole batch before anything is written; apply numbers with no row at all are not
		// counted.
		int count = billApplyInfoMapper.selectCount(billApplyInfoVO);
		if (count > 0) {
			// The required status is described through EnumsService, so the message follows that
			// service's description of NO_APPLY.
			throw new PfscExtBusinessException("18000", "开票申请单的开票状态必须是" + enumsService.getDescr(BillStatus.NO_APPLY));
		}

		// 业务处理
		billApplyInfoVO = new BillApplyInfoVO();
		billApplyInfoVO.setApplyNoList(applyNoList);
		// NO_APPLY is repeated as an update condition, so only rows still in that status move to
		// CANCEL_APPLY.
		billApplyInfoVO.setBillStatus(BillStatus.NO_APPLY.getCode());
		BillApplyInfo billApplyInfo = new BillApplyInfo();
		billApplyInfo.setBillStatus(BillStatus.CANCEL_APPLY.getCode());
		try {
			billApplyInfoMapper.updateByCondition(billApplyInfoVO, billApplyInfo);
		} catch (Exception e) {
			logger.error(e.getMessage());
			// Only the exception message is logged, and the caller gets a generic failure with
			// code 18000.
			throw new PfscExtBusinessException("18000", "失败");
		}

		List<String> oldApplyNoList = new ArrayList<>();
		List<String> newApplyNoList = new ArrayList<>();
		billApplyInfoVO = new BillApplyInfoVO();
		billApplyInfoVO.setApplyNoList(applyNoList);
		// The reload has no status filter, so it returns the applications just moved to
		// CANCEL_APPLY.
		List<BillApplyInfo> billApplyInfoList = billApplyInfoMapper.getList(billApplyInfoVO);
		if (billApplyInfoList != null) {
			for (BillApplyInfo billApplyBO : billApplyInfoList) {
				// Only APPLY_TYPE_ITEM goes to the bulk item path; any other type, including null,
				// takes the per-application path.
				if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyBO.getApplyType())) {
					newApplyNoList.add(billApplyBO.getApplyNo());
				} else {
					oldApplyNoList.add(billApplyBO.getApplyNo());
				}
			}
		}
		try {
			if (!CollectionUtils.isEmpty(oldApplyNoList)) {
				for (String applyNo : oldApplyNoList) {
					List<String> oldApplyNoList1 = new ArrayList<>();
					oldApplyNoList1.add(applyNo);
					SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
					saleOrderInfo1.setApplyNo(applyNo);
					// The orders are read before the release below, whose update object carries a
					// null applyNo and resets APPLIED orders to NO_APPLY.
					List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getModelByApplyNO(saleOrderInfo1);
					SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
					saleOrderInfoVO.setApplyNoList(oldApplyNoList1);
					// Only orders still in APPLIED status under this application are released.
					saleOrderInfoVO.setOrderStatus(OrderStatus.APPLIED.getCode());
					SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
					saleOrderInfo.setApplyNo(null);
					saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
					saleOrderInfoMapper.cancelBillApplyInfo(saleOrderInfoVO, saleOrderInfo);

					SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
					saleItemInfoVO.setApplyNoList(oldApplyNoList1);
					SaleItemInfo saleItemInfo = new SaleItemInfo();
					saleItemInfo.setApplyNo(null);
					saleItemInfo.setItemStatus(OrderStatus.NO_APPLY.getCode());
					// Items are matched by application number only, with no status condition, and
					// set to NO_APPLY.
					saleItemInfoMapper.cancelBillApplyInfo(saleItemInfoVO, saleItemInfo);

					for (SaleOrderInfo saleOrderInfo2 : saleOrderInfos) {
						// 取消开票申请
						SaleBillInfoPO saleBillInfoPO = saleBillInfoMapper.selectByPrimaryKey(saleOrderInfo2.getBillNo());
						logger.error("取消开票申请" + saleBillInfoPO.toString());
						/*******通知单号不为空且与申请单号一致*****/
						if (saleBillInfoPO.getNotificationNo() != null && !"".equals(saleBillInfoPO.getNotificationNo())
								&& saleBillInfoPO.getNotificationNo().equals(saleOrderInfo2.getApplyNo())) {
							SaleBillInfoPO saleBillInfoPO1 = new SaleBillInfoPO();
							saleBillInfoPO1.setBillNo(saleBillInfoPO.getBillNo());
							// The notification number is cleared by writing a single space, and
							// only when it equals the apply number held by the order read before
							// the release.
							saleBillInfoPO1.setNotificationNo(" ");// 置空
							saleBillInfoMapper.updateByBillNo(saleBillInfoPO1);
						}
						// 获取订单信息
						List<OrderInfoVO11> orderInfoVO11s = saleBillInfoMapper
								.selectOrderSaleDetail(saleOrderInfo2.getBillNo());
						// num1 is the number of order sale detail rows under the bill.
						int num1 = orderInfoVO11s.size();
						// 获取该发票下状态为00的销售单
						SaleOrderInfo saleOrderInfo3 = new SaleOrderInfo();
						saleOrderInfo3.setOrderStatus("00");
						saleOrderInfo3.setBillNo(saleOrderInfo2.getBillNo());
						List<SaleOrderInfo> saleOrderInfos1 = saleOrderInfoMapper.getModelByApplyNO(saleOrderInfo3);
						// num2 is the number of the bill's sale orders whose status is "00".
						int num2 = saleOrderInfos1.size();

						// Three branches, traced with num1 = 4: num2 = 4 gives "02", num2 = 0
						// gives "03", and num2 = 2 gives "04". When both counts are 0 the first
						// branch wins and the bill becomes "02".
						if (num2 == num1) {
							// 表示该发票信息对应的所有订单销售单仍未申请
							// 表示未申请
							SaleBillInfoPO saleBillInfoPO1 = new SaleBillInfoPO();
							saleBillInfoPO1.setBillNo(saleBillInfoPO.getBillNo());
							saleBillInfoPO1.setBillStatus("02");
							saleBillInfoMapper.updateByBillNo(saleBillInfoPO1);
						} else if (num2 == 0) {
							SaleBillInfoPO saleBillInfoPO1 = new SaleBillInfoPO();
							saleBillInfoPO1.setBillNo(saleBillInfoPO.getBillNo());
							saleBillInfoPO1.setBillStatus("03");
							saleBillInfoMapper.updateByBillNo(saleBillInfoPO1);
						} else {
							// 表示部分未申请
							SaleBillInfoPO saleBillInfoPO1 = new SaleBillInfoPO();
							saleBillInfoPO1.setBillNo(saleBillInfoPO.getBillNo());
							saleBillInfoPO1.setBillStatus("04");
							saleBillInfoMapper.updateByBillNo(saleBillInfoPO1);

						}
					}
				}
			}
			if (!CollectionUtils.isEmpty(newApplyNoList)) {
				// 失效详细明细
				SaleItemApplyInfoVO updateInfoVO = new SaleItemApplyInfoVO();
				// Only item apply records currently VALID are switched to INVALID.
				updateInfoVO.setStatus(SaleItemApplyInfoStatus.INVALID.getCode());
				updateInfoVO.setOldStatus(SaleItemApplyInfoStatus.VALID.getCode());
				updateInfoVO.setApplyNoList(newApplyNoList);
				saleItemApplyInfoMapper.updateByVO(updateInfoVO);
				// 子订单状态恢复为未申请
				SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
				saleItemInfoVO.setApplyNoList(newApplyNoList);
				saleItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
				// The item apply records of the new-style applications identify which items go
				// back to NO_APPLY.
				saleItemInfoMapper.updateByItemApplyInfo(saleItemInfoVO);
				// 销售单状态恢复为未申请
				SaleOrderInfoVO updateOrderBO = new SaleOrderInfoVO();
				updateOrderBO.setApplyNoList(newApplyNoList);
				updateOrderBO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
				// Sale orders under the same applications are reset to NO_APPLY, closing the
				// item-type path.
				saleOrderInfoMapper.updateOrderStatusByCondition(updateOrderBO);
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			// A failure anywhere in either path is logged by message only and reported as a
			// generic failure.
			throw new PfscExtBusinessException("18000", "失败");
		}
		return new PfscExtRspBaseBO();
	}

}

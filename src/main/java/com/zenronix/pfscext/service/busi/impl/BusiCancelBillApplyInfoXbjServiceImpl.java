/*
 * Cancels invoice applications in the inquiry flow. It checks that every listed application is
 * still in NO_APPLY, moves those rows to CANCEL_APPLY, and resets the linked pay orders to
 * NO_APPLY through the inquiry pay order mapper. Neither update is wrapped in a try block, so
 * mapper exceptions reach the caller unchanged.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCancelBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.PayInvoiceVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 取消开票申请（询比价）
 **/
@Service
public class BusiCancelBillApplyInfoXbjServiceImpl implements BusiCancelBillApplyInfoXbjService {

	private static final Logger logger = LoggerFactory.getLogger(BusiCancelBillApplyInfoXbjServiceImpl.class);

	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;
	@Autowired
	private InquiryPayOrderMapper inquiryPayOrderMapper;

	@Override
	public PfscExtRspBaseBO update(BusiCancelBillApplyInfoXbjReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("取消开票申请服务(询比价)入参：" + reqBO);
		}

		/******** 入参校验 begin *********/
		if (reqBO == null) {
			// Validation failures here use code 0001, while the status check below uses 18000.
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		List<String> applyNoList = reqBO.getApplyNoList();
		if (applyNoList == null || applyNoList.isEmpty()) {
			throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNoList】不能为空");
		}
		/******** 入参校验  end *********/

		// 校验开票申请单的开票状态
		BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
		billApplyInfoVO.setApplyNoList(applyNoList);
		List<String> billStatusNotIn = new ArrayList<>();
		billStatusNotIn.add(BillStatus.NO_APPLY.getCode());
		billApplyInfoVO.setBillStatusNotIn(billStatusNotIn);
		// Counts listed applications in any status other than NO_APPLY; apply numbers that match
		// no row are not counted.
		int count = billApplyInfoMapper.selectCount(billApplyInfoVO);
		if (count > 0) {
			// The status name in this message is a fixed text, not looked up from the enum.
			throw new PfscExtBusinessException("18000", "开票申请单的开票状态必须是已提交");
		}

		// 业务处理
		billApplyInfoVO = new BillApplyInfoVO();
		billApplyInfoVO.setApplyNoList(applyNoList);
		// The NO_APPLY condition limits the update to rows still in that status.
		billApplyInfoVO.setBillStatus(BillStatus.NO_APPLY.getCode());
		BillApplyInfo billApplyInfo = new BillApplyInfo();
		billApplyInfo.setBillStatus(BillStatus.CANCEL_APPLY.getCode());
		billApplyInfoMapper.updateByCondition(billApplyInfoVO, billApplyInfo);

		PayInvoiceVO payInvoiceVO = new PayInvoiceVO();
		payInvoiceVO.setApplyNoList(applyNoList);
		payInvoiceVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
		// Runs only after the status update returns. It receives the full request list with
		// NO_APPLY as the target order status.
		inquiryPayOrderMapper.updateForBill(payInvoiceVO);

		return new PfscExtRspBaseBO();
	}
}

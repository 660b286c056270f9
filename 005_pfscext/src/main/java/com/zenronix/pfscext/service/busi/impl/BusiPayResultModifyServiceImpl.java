/*
 * Records the final outcome of a payment order (付款单) and passes it down to the payables that the
 * order covers. The request status is checked first, then the stored order is loaded and the
 * change of status is checked against it. Its detail lines are read and, for SUCCESS or CANCEL
 * only, each line's payable number and amount go to payableService. Last, the new status is
 * written to the order and to every detail row under the same payNo.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPayResultModifyService;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.PayableService;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 *<pre>
 * 描述：付款单结果录入
 *</pre>
 */
public class BusiPayResultModifyServiceImpl implements BusiPayResultModifyService {
	private static final Logger logger = LoggerFactory.getLogger(BusiPayResultModifyServiceImpl.class);
	
	
	@Autowired
	private PayableService payableService; 
	@Autowired
	private ApplyPayInfoMapper applyPayInfoMapper;
	@Autowired
	private ApplyDetailMapper applyDetailMapper;
	
	
	@Override
	public BusiPayResultModifyRspBO modifyResult(BusiPayResultModifyReqBO busiPayResultModifyReqBO) {
		
		logger.info("付款单结果录入BO="+busiPayResultModifyReqBO);
		// The payNo is the payment order's id: it is used to load the order, to find its detail
		// lines and, at the end, to select the detail rows to update.
		Long payNo=busiPayResultModifyReqBO.getPayNo();
		if(payNo==null){
			throw new PfscExtBusinessException("0001","付款单号(payNo)必须输入");
		}
		String sta=busiPayResultModifyReqBO.getStatus();
		// getInstance gives null for a status code it does not know, so an unknown request status
		// is rejected here before anything is read from the database.
		PayResultStatus newStatus=PayResultStatus.getInstance(sta);
		if(newStatus==null){
			throw new PfscExtBusinessException("0001","付款结果状态不合法");
		}
		if(newStatus==PayResultStatus.APPLYING){
			throw new PfscExtBusinessException("0001","不允许设置状态为"+PayResultStatus.APPLYING.getDescr());
		}
		
		//查出当前付款单的状态,判断是否允许修改
		ApplyPayInfoPO applyPay=applyPayInfoMapper.getModelById(payNo);
		if(applyPay==null){
			throw new PfscExtBusinessException("0001", "付款单"+payNo+"不存在");
		}
		// The stored status is parsed the same way; a code it cannot map is reported as bad data,
		// not as a status that cannot be changed.
		PayResultStatus nowSta=PayResultStatus.getInstance(applyPay.getPayStatus());
		if(nowSta==null){
			throw new PfscExtBusinessException("0001", "付款单的状态数据异常");
		}
		
		// Only APPLYING or FAILED orders may change. For example FAILED to SUCCESS passes, while
		// an order already SUCCESS or CANCEL is rejected.
		if(nowSta!=PayResultStatus.APPLYING&&nowSta!=PayResultStatus.FAILED){
			throw new PfscExtBusinessException("0001", "当前状态不允许修改");
		}
	
		// FAILED to FAILED is refused, so a retry must move a failed order to SUCCESS or CANCEL.
		if(nowSta==PayResultStatus.FAILED&&newStatus==PayResultStatus.FAILED){
			throw new PfscExtBusinessException("0001","不允许设置状态为"+PayResultStatus.FAILED.getDescr());
		}
		//查询付款明细
		
		List<ApplyDetail> details=applyDetailMapper.selectPayableList(payNo);
		int size=details.size();
		// An order with no payable detail lines is rejected before any payable or status is
		// changed.
		if(size==0){
			throw new PfscExtBusinessException("0001","未找到此付款单下的应付款单明细记录");
		}
		logger.info("付款单设置付款结果,涉及应付单数量="+size+",付款单号="+payNo);
		// A FAILED result touches no payable; CANCEL calls cancelPay and SUCCESS calls
		// completePay, each with that detail line's own amount.
		if(newStatus!=PayResultStatus.FAILED){
			for (int i = 0; i < details.size(); i++) {
				ApplyDetail detail = details.get(i);
				BigDecimal amount = detail.getAmt();
				String payableNo = detail.getPayableNo();
				if(newStatus==PayResultStatus.CANCEL){
					payableService.cancelPay(payableNo,amount);
				}else if(newStatus==PayResultStatus.SUCCESS){
					payableService.completePay(payableNo,amount);
				}
			}
		}
		
		// The order status is written only after every payable call has returned, so an exception
		// from one of those calls leaves this order's status as it was.
		applyPay.setPayStatus(newStatus.getCode());
		applyPay.setRemark(busiPayResultModifyReqBO.getRemark());
		applyPay.setOperatorId(busiPayResultModifyReqBO.getUserId());
		applyPayInfoMapper.updateStatus(applyPay);
		
		// This object serves as the update criteria: applyNo set to payNo selects all detail rows
		// of this payment order, and each gets the new status code.
		ApplyDetail applyDetail=new ApplyDetail();
		applyDetail.setApplyNo(payNo);
		applyDetail.setStatus(newStatus.getCode());
		applyDetailMapper.updateByApplyNo(applyDetail);
		
		logger.info("付款单["+payNo+"]的状态成功由["+nowSta.getCodeDescr()+"]变为"+newStatus.getCodeDescr()+"操作人="+applyPay.getOperatorId());
		BusiPayResultModifyRspBO resp=new BusiPayResultModifyRspBO();
		 
		// The response carries no fields; success is shown only by returning without an exception.
		return resp;
	}
}

/*
 * Runs when a manual receipt's approval completes. It reads the advance-receive record named by
 * the workflow row's bill number and fetches that record's sub-account with its main account. A
 * business type is chosen from the sub-account's service type and the record's receive type.
 * Unless the sub-account's source is ELECTRIC_AREA, the transaction amount is posted through the
 * accountant engine, and the first returned transaction number is written back with status
 * NO_CONFIRM. The billType and billNo parameters are only logged. The result reports success
 * whenever no exception escapes.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.WFEventResult;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.WorkFlowFinishEvent;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 手工收款单工作流审批结束后处理服务实现
 *
 */
@Service("handmadeCollectionWorkFlowFinshEventImpl")
public class HandmadeCollectionWorkFlowFinshEventImpl implements WorkFlowFinishEvent{

	private static final Logger logger = LoggerFactory.getLogger(HandmadeCollectionWorkFlowFinshEventImpl.class);

	@Autowired
	private AdvanceReceiveMapper advanceReceiveMapper;

	@Autowired
	private SubAccountService subAccountService;

	@Autowired
	private AccountantEngineService accountantEngineService;

	@Override
	public WFEventResult process(WorkFlowDataInfo workFlowDataInfo, String billType, String billNo) {
		if(logger.isDebugEnabled()) {			
			logger.debug("手工收款单工作流完成后处理服务入参，workFlowDataInfo=" + workFlowDataInfo + ";billType=" + billType + ";billNo=" + billNo);
		}
		
		AccountantEngineReqBO accountantEngineReqBO = new AccountantEngineReqBO();
		// The key comes from workFlowDataInfo, not the billNo parameter; a bill number that is not
		// a decimal long makes Long.valueOf throw NumberFormatException.
		AdvanceReceive advanceReceive = advanceReceiveMapper.selectByPrimaryKey(Long.valueOf(workFlowDataInfo.getBillNo()));
		SubAcctInfoExt subAcctInfoExt = subAccountService.getWithMainAccount(advanceReceive.getRecSubAcct());
		// Four service-type and receive-type pairs each map to one business type, for example
		// DEFAULT with BILL_RECEIVE gives BusinessType.BILL_RECEIVE. If no pair matches, the
		// business type stays unset.
		if(SubAccountServiceType.DEFAULT.getCode().equals(subAcctInfoExt.getServiceType()) && ReceiveType.BANK_RECEIVE.getCode().equals(advanceReceive.getRecType())){
			accountantEngineReqBO.setBusinessType(BusinessType.MANUAL_RECEIVE.getCode());
		}else if(SubAccountServiceType.DEFAULT.getCode().equals(subAcctInfoExt.getServiceType()) && ReceiveType.BILL_RECEIVE.getCode().equals(advanceReceive.getRecType())){
			accountantEngineReqBO.setBusinessType(BusinessType.BILL_RECEIVE.getCode());
		}else if(SubAccountServiceType.DISTRIBUTE_BUSINESS.getCode().equals(subAcctInfoExt.getServiceType()) && ReceiveType.BANK_RECEIVE.getCode().equals(advanceReceive.getRecType())){
			accountantEngineReqBO.setBusinessType(BusinessType.XBJ_DISTRIBUTE_FEE_MANUAL_RECEIVE.getCode());
		}else if(SubAccountServiceType.DISTRIBUTE_BUSINESS.getCode().equals(subAcctInfoExt.getServiceType()) && ReceiveType.BILL_RECEIVE.getCode().equals(advanceReceive.getRecType())){
			accountantEngineReqBO.setBusinessType(BusinessType.XBJ_DISTRIBUTE_FEE_MANUAL_BILL_RECEIVE.getCode());
		}
		//来源不是电力专区时调用会计引擎接口，并更新收款单的交易流水号和状态
		if (!OrderSource.ELECTRIC_AREA.getCode().equals(subAcctInfoExt.getSource())){
			// The engine receives a one-element amount list holding the record's transaction
			// amount.
			List<BigDecimal> amounts = new ArrayList<>();
			amounts.add(advanceReceive.getTranAmt());
			accountantEngineReqBO.setAmounts(amounts);
			accountantEngineReqBO.setClientAcctNo(advanceReceive.getRecSubAcct());
			accountantEngineReqBO.setSource(subAcctInfoExt.getSource());
			accountantEngineReqBO.setOperUnit(advanceReceive.getRecOrgId());
			accountantEngineReqBO.setRemark(advanceReceive.getTranRemark());
			
			// Only the first returned transaction number is used below.
			List<Long> txnNo = accountantEngineService.executeAccountantEngine(accountantEngineReqBO);
			
			// A fresh object carrying just the seq key, txnNo and status is passed to the
			// selective update, so the other fields are not part of the update.
			AdvanceReceive advanceReceive1 = new AdvanceReceive();
			advanceReceive1.setSeq(advanceReceive.getSeq());
			advanceReceive1.setTxnNo(String.valueOf(txnNo.get(0)));
			advanceReceive1.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
			advanceReceiveMapper.updateByPrimaryKeySelective(advanceReceive1);
		}
		
		// The same success result is returned whether or not the engine was called.
		WFEventResult eventResult = new WFEventResult();
		eventResult.setSuccess(true);
		eventResult.setRespCode("0000");
		eventResult.setRespDesc("手工收款单审批完成后处理成功");
		return eventResult;
	}

}

/*
 * Builds monthly income calculation bills from invoiced bill applications for one company, year
 * and month. The selected application numbers are checked first. Matching applications are then
 * fetched and grouped by fee type. summaryBillApplyInfo gives each non-empty group a new bill
 * number, stamps that number on its applications, stores an income calculation row and starts an
 * approval workflow. Platform use fees split into four groups by paper or electronic and blue or
 * red; trade service fees are summarized together with purchase service fees as a single group.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiSummaryTheMonthPayIncomeCalc;
import com.zenronix.pfscext.api.busi.bo.BusiSummaryTheMonthPayIncomeCalcReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSummaryTheMonthPayIncomeCalcRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.IncomeCalcMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.IncomeCalc;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.RedBlue;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/** 
* @Description: 汇总当月收入计算单服务
*
*/
@Service
public class BusiSummaryTheMonthPayIncomeCalcImpl implements BusiSummaryTheMonthPayIncomeCalc{
	
	private static final Logger logger = LoggerFactory.getLogger(BusiSummaryTheMonthPayIncomeCalcImpl.class);
	
	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;
	
	@Autowired
	private FscWfStartAtomService fscWfStartAtomService;
	
	@Autowired
	private BillSNService billSNService;
	
	@Autowired
	private IncomeCalcMapper incomeCalcMapper;

	@Override
	public BusiSummaryTheMonthPayIncomeCalcRspBO processSummary(BusiSummaryTheMonthPayIncomeCalcReqBO busiSummaryTheMonthPayIncomeCalcReqBO) {
		if(logger.isDebugEnabled()){
			logger.debug("汇总当月收入计算单服务入参："+busiSummaryTheMonthPayIncomeCalcReqBO);
		}
		if(busiSummaryTheMonthPayIncomeCalcReqBO == null){
			throw new PfscExtBusinessException("0001","入参不能为空");
		}
		if(!StringUtils.hasText(busiSummaryTheMonthPayIncomeCalcReqBO.getPayFeeType())){
			throw new PfscExtBusinessException("0001","支付费用类型不能为空");
		}
		BillApplyInfo billApplyInfo = null;
		// Each selected application must have no bill number yet and must be in SEND_BILL status.
		// Numbers that match no row pass silently, and an empty or null list skips the check.
		if(!CollectionUtils.isEmpty(busiSummaryTheMonthPayIncomeCalcReqBO.getApplyNoList())){
			for(String applyNo : busiSummaryTheMonthPayIncomeCalcReqBO.getApplyNoList()){
				billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
				if(billApplyInfo != null && StringUtils.hasText(billApplyInfo.getBillNo())){
					throw new PfscExtBusinessException("0001","开票申请单"+applyNo+"已汇总,请勾选未汇总的数据");
				}
				if(billApplyInfo!=null && !BillStatus.SEND_BILL.getCode().equals(billApplyInfo.getBillStatus())){
					throw new PfscExtBusinessException("0001","开票申请单"+applyNo+"开票状态不是已开票,请勾选已开票的数据");
				}
			}
		}
		// The month query filters on the selected numbers, the company as operating unit,
		// SEND_BILL status, year and month.
		BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
		billApplyInfoVO.setApplyNoList(busiSummaryTheMonthPayIncomeCalcReqBO.getApplyNoList());
		billApplyInfoVO.setOperUnitNo(busiSummaryTheMonthPayIncomeCalcReqBO.getCompanyId());
		billApplyInfoVO.setBillStatus(BillStatus.SEND_BILL.getCode());
		billApplyInfoVO.setTheYear(busiSummaryTheMonthPayIncomeCalcReqBO.getTheYear());
		billApplyInfoVO.setTheMonth(busiSummaryTheMonthPayIncomeCalcReqBO.getTheMonth());
		List<BillApplyInfo> applys = null;
		if(InquiryPayFeeType.PLAT_USE_FEE.getCode().equals(busiSummaryTheMonthPayIncomeCalcReqBO.getPayFeeType())){
			billApplyInfoVO.setPayFeeType(InquiryPayFeeType.PLAT_USE_FEE.getCode());
			applys = billApplyInfoMapper.getTheMonthBillApplyInfoList(billApplyInfoVO);
			
			/** 先对数据进行分类  纸质蓝票  纸质红票   电子蓝票   电子红票**/
			List<BillApplyInfo> paperNormalInvoiceList = new LinkedList<>();
			List<BillApplyInfo> paperRedInvoiceList = new LinkedList<>();
			List<BillApplyInfo> electronicNormalInvoiceList = new LinkedList<>();
			List<BillApplyInfo> electronicRedInvoiceList = new LinkedList<>();
			// A row whose class and colour match none of the four pairs lands in no list and is
			// not summarized.
			for(BillApplyInfo billApplyInfo1 : applys){
				String invoiceClasses = billApplyInfo1.getInvoiceClasses();
				String redBlue = billApplyInfo1.getRedBlue();
				if(InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses) && RedBlue.BLUE.getCode().equals(redBlue)){
					paperNormalInvoiceList.add(billApplyInfo1);
				}else if(InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses) && RedBlue.RED.getCode().equals(redBlue)){
					paperRedInvoiceList.add(billApplyInfo1);
				}else if(InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses) && RedBlue.BLUE.getCode().equals(redBlue)){
					electronicNormalInvoiceList.add(billApplyInfo1);
				}else if(InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses) && RedBlue.RED.getCode().equals(redBlue)){
					electronicRedInvoiceList.add(billApplyInfo1);
				}
			}
			/** 按分类分别汇总并发起审批流 **/
			summaryBillApplyInfo(paperNormalInvoiceList,busiSummaryTheMonthPayIncomeCalcReqBO.getUserId());
			summaryBillApplyInfo(paperRedInvoiceList,busiSummaryTheMonthPayIncomeCalcReqBO.getUserId());
			summaryBillApplyInfo(electronicNormalInvoiceList,busiSummaryTheMonthPayIncomeCalcReqBO.getUserId());
			summaryBillApplyInfo(electronicRedInvoiceList,busiSummaryTheMonthPayIncomeCalcReqBO.getUserId());
		}else if(InquiryPayFeeType.TRADE_SERVICE_FEE.getCode().equals(busiSummaryTheMonthPayIncomeCalcReqBO.getPayFeeType())){
			/** 交易服务费和采购服务费同时汇总 **/
			List<String> payFeeTypeList = new ArrayList<>();
			payFeeTypeList.add(InquiryPayFeeType.TRADE_SERVICE_FEE.getCode());
			payFeeTypeList.add(InquiryPayFeeType.PURCH_SERVICE_FEE.getCode());
			billApplyInfoVO.setPayFeeTypeList(payFeeTypeList);
			applys = billApplyInfoMapper.getTheMonthBillApplyInfoList(billApplyInfoVO);
			// Both fee types form one group, so blue and red rows can share a bill, and the
			// workflow type follows the first row's colour.
			summaryBillApplyInfo(applys,busiSummaryTheMonthPayIncomeCalcReqBO.getUserId());
		}
		// A payFeeType other than the two handled summarizes nothing, yet success is still
		// returned.
		BusiSummaryTheMonthPayIncomeCalcRspBO busiSummaryTheMonthPayIncomeCalcRspBO = new BusiSummaryTheMonthPayIncomeCalcRspBO();
		busiSummaryTheMonthPayIncomeCalcRspBO.setRespCode("0000");
		busiSummaryTheMonthPayIncomeCalcRspBO.setRespDesc("成功");
		return busiSummaryTheMonthPayIncomeCalcRspBO;
	}
	
	/**
	* @Description: 对于拟汇总的开票申请单进行汇总操作
	*
	*/
	private void summaryBillApplyInfo(List<BillApplyInfo> billApplyInfoList,Long userId) {
		// An empty or null group returns before a bill number is drawn, so it produces no sequence
		// value, update, row or workflow.
		if(CollectionUtils.isEmpty(billApplyInfoList)){
			return;
		}
		
		/** 生成收入计算单单号 **/
		String billNo = billSNService.getSnAsString(BillType.INCOME_CALC);
		/** 更新开票申请单关联本次交易的收入汇总单号 **/
		Set<String> applyNoSet = new HashSet<>();
		for(BillApplyInfo billApplyInfo : billApplyInfoList){
			applyNoSet.add(billApplyInfo.getApplyNo());
		}
		BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
		billApplyInfoVO.setApplyNoList(new ArrayList<>(applyNoSet));
		BillApplyInfo billApplyInfo = new BillApplyInfo();
		billApplyInfo.setBillNo(billNo);
		// Duplicate numbers collapse in the set. Every matching row then gets the new bill number,
		// which makes it fail the already-summarized check on any later call.
		billApplyInfoMapper.updateByCondition(billApplyInfoVO, billApplyInfo);
		
		/** 生成收入计算单 **/
		IncomeCalc incomeCalc = new IncomeCalc();
		incomeCalc.setBillNo(billNo);
		incomeCalc.setCreateUser(userId);
		incomeCalcMapper.insert(incomeCalc);
		
		/** 发起审批流 **/
		FscWfStartAtomReqBO req = new FscWfStartAtomReqBO();
		req.setUserId(userId);
		req.setBillNo(billNo);
		// The first application's red/blue code picks the workflow type: red selects the red
		// calculation flow, and blue or any other value selects the normal one.
		String redBlue = billApplyInfoList.get(0).getRedBlue();
		if(RedBlue.BLUE.getCode().equals(redBlue)){
			req.setBillType(WFBillType.SUPPLIER_PAY_INCOME_CALC);
		}else if(RedBlue.RED.getCode().equals(redBlue)){
			req.setBillType(WFBillType.SUPPLIER_PAY_INCOME_RED_CALC);
		}else{
			req.setBillType(WFBillType.SUPPLIER_PAY_INCOME_CALC);
		}
		req.setFinishEvtServiceId("supplierPayIncomeCalcWorkFlowFinishEventImpl");
		FscWfStartAtomRspBO rspBO = null;
		try{
			// The update and the insert above happen before this call, so a failure here throws
			// after they ran. Any exception is logged with the request and rethrown as code 18000.
			rspBO = fscWfStartAtomService.dealStartApproval(req);
		}catch(Exception e){
			logger.error("发起审批流失败。入参="+req,e);
			throw new PfscExtBusinessException("18000","发起审批流失败");
		}
		// A response code other than 0000 is handled the same way as an exception.
		if(!"0000".equals(rspBO.getRespCode())){
			logger.error("发起审批流失败。入参="+req);
			throw new PfscExtBusinessException("18000","发起审批流失败");
		}
	}

}

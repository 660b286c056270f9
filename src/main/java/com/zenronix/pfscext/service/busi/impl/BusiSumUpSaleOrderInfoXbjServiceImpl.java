/*
 * Sums the pay money of the inquiry pay orders named in the request and reports that total with a
 * record count. A null request or an empty order-number list is rejected with code 0001 before the
 * lookup.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiSumUpSaleOrderInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoXbjRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
* 统计缴费订单笔数和金额服务(询比价)(专业公司和供应商共用)BusiSumUpSaleOrderInfoXbjServiceImpl
*
*/
@Service
public class BusiSumUpSaleOrderInfoXbjServiceImpl implements BusiSumUpSaleOrderInfoXbjService {
	
	private static final Logger logger = LoggerFactory.getLogger(BusiSumUpSaleOrderInfoXbjServiceImpl.class);
	
	@Autowired
	private InquiryPayOrderMapper inquiryPayOrderMapper;

	@Override
	public BusiSumUpSaleOrderInfoXbjRspBO query(BusiSumUpSaleOrderInfoXbjReqBO busiSumUpSaleOrderInfoXbjReqBO) {
		if(logger.isDebugEnabled()){
			logger.debug("统计缴费订单笔数和金额服务(询比价)(专业公司和供应商共用)入参："+busiSumUpSaleOrderInfoXbjReqBO);
		}
		if(busiSumUpSaleOrderInfoXbjReqBO == null){
			throw new PfscExtBusinessException("0001","入参不能为空");
		}
		if(busiSumUpSaleOrderInfoXbjReqBO.getPayOrderNos() == null || busiSumUpSaleOrderInfoXbjReqBO.getPayOrderNos().isEmpty()){
			throw new PfscExtBusinessException("0001","入参缴费订单号【payOrderNos】不能为空");
		}
		// Numbers with no matching row add nothing. Each row found adds its payMoney to the total,
		// which starts at zero.
		List<InquiryPayOrder> orderList = inquiryPayOrderMapper.selectByPayOrderNos(busiSumUpSaleOrderInfoXbjReqBO.getPayOrderNos());
		BigDecimal amt = BigDecimal.ZERO;
		for(InquiryPayOrder inquiryPayOrder : orderList){
			amt = amt.add(inquiryPayOrder.getPayMoney());
		}
		BusiSumUpSaleOrderInfoXbjRspBO rspBO = new BusiSumUpSaleOrderInfoXbjRspBO();
		// The count is the size of the request list, not the number of rows found, so repeated or
		// unmatched numbers still count.
		rspBO.setRecordsTotal(busiSumUpSaleOrderInfoXbjReqBO.getPayOrderNos().size());
		rspBO.setTotalAmt(amt);
		return rspBO;
	}

}

/*
 * Mails a batch of invoices. It validates the request, loads the company's express token and gets
 * one courier waybill number per invoice from the express service, asking for at most 100 per
 * call. It then stores a pending-mail row for each invoice and writes that waybill number onto the
 * invoice. Waybills are paired with invoices by their position in invoiceNoList. After all rows
 * are moved to processing, a separate thread is started with the invoice list, sender details and
 * token, and success is returned without waiting for that thread.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PlatfUseFeeMailForInvoiceService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeMailForInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeMailForInvoiceServiceRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.JdexpressToken;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;
import com.zenronix.pfscext.service.atom.JdExpressTokenService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Desc	平台使用费邮寄发票服务实现层
 */
@Service
public class PlatfUseFeeMailForInvoiceServiceImpl implements PlatfUseFeeMailForInvoiceService {

	/** 日志管理器 */
	private static final Logger logger = LoggerFactory.getLogger(PlatfUseFeeMailForInvoiceServiceImpl.class);
	@Autowired
	private SaleInvoiceMailInfoMapper invoiceMailInfoMapper;
	/**
	 * Its applyBillCode(count, token) call returns the list of waybill numbers that this method
	 * hands out to invoices.
	 */
	@Autowired
	private BusiJdExpressService busiJdExpressConfigService;
	@Autowired
	private JdExpressTokenService jdExpressTokenService;
	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;
	@Autowired
	private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

	/**
	 * Input problems raise code 0001, a missing token raises 18000 and waybill failures raise
	 * 18005. No row is inserted or updated until every check has passed and the waybill count
	 * matches the invoice count.
	 */
	@Override
	public PlatfUseFeeMailForInvoiceServiceRspBO makeMailForInvoice(PlatfUseFeeMailForInvoiceServiceReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("发起邮寄发票服务入参：" + reqBO);
		}
		//入参校验
		if (reqBO.getCompanyId()==null) {
			throw new PfscExtBusinessException("0001", "专业公司不能为空");
		}
		if (StringUtils.isEmpty(reqBO.getSenderName())) {
			throw new PfscExtBusinessException("0001", "寄方名称不能为空");
		}
		if (StringUtils.isEmpty(reqBO.getSenderAddr())) {
			throw new PfscExtBusinessException("0001", "寄方地址不能为空");
		}
		if (StringUtils.isEmpty(reqBO.getSenderPhone())) {
			throw new PfscExtBusinessException("0001", "寄方电话不能为空");
		}
		if (CollectionUtils.isEmpty(reqBO.getInvoiceNoList())) {
			throw new PfscExtBusinessException("0001", "发票号码不能为空");
		}
		//获取当前专业公司的京东对接token
		JdexpressToken token =  jdExpressTokenService.getToken(reqBO.getCompanyId());
		// The token is checked before any invoice lookup or waybill request, because it is copied
		// into the object passed to every express call.
		if(token == null ){
			throw new PfscExtBusinessException("18000", "token信息未维护,请先维护");
		}
		// Each invoice number must exist before any waybill is requested. A number listed twice
		// passes this check and gets its own waybill and mail row.
		for (String checkInvoiceNo : reqBO.getInvoiceNoList()) {
			if (saleInvoiceInfoMapper.selectByPrimaryKey(checkInvoiceNo) == null) {
				throw new PfscExtBusinessException("0001", "发票信息不存在：" + checkInvoiceNo);
			}
		}
		JdexpressTokenVO tokenVO = new JdexpressTokenVO();
		// Properties with matching names are copied from the stored token into the object that the
		// express service accepts.
		BeanUtils.copyProperties(token,tokenVO);
		List<String> invoiceNoList = reqBO.getInvoiceNoList();
		List<String> expressIds = new ArrayList<>();
		//判断下是否是批量的情况
		logger.debug("发起邮寄发票服务-需要获取新快递单的待邮寄发票数为" + invoiceNoList.size());
		int totalMail =  invoiceNoList.size();
		try {
			if(totalMail > 100){
				//超过100个的情况 需要分次提交
				//判断需要提交的次数 因为每批100个
				int circleTimes = totalMail%100 > 0 ? totalMail/100 + 1 : totalMail/100;
				// For example, 250 invoices give circleTimes 3 and batches of 100, 100 and 50.
				// Exactly 300 invoices give three batches of 100.
				for(int i = 0; i < circleTimes;i++){
					// Only the last batch takes the remainder, and only when there is one.
					int count = (i == circleTimes - 1) && totalMail%100 > 0 ? totalMail%100 : 100;
					expressIds.addAll(busiJdExpressConfigService.applyBillCode(count,tokenVO));
				}
			}else{
				// This branch covers 1 to 100 invoices in one call. The count is at least 1
				// because an empty list was rejected earlier.
				expressIds = busiJdExpressConfigService.applyBillCode(totalMail,tokenVO);
			}
		}catch (Exception e){
			// Any failure, including one in a later batch, is wrapped as 18005. Waybills already
			// returned by earlier batches are then left unused.
			logger.error("调用京东-获取快递单接口出错",e);
			throw new PfscExtBusinessException("18005","调用京东-获取快递单接口出错",e );
		}
		//判断返回结果
		if(CollectionUtils.isEmpty(expressIds) ){
			// This catches both a null and an empty result from the single-call branch.
			throw new PfscExtBusinessException("18005","调用京东-获取快递单接口出错" );
		}
		// Waybills are assigned to invoices by position, so the counts must match exactly.
		if(expressIds.size() != totalMail){
			logger.error( "调用京东-获取快递单接口出错，返回单数" + expressIds.size() +"与请求单数"+totalMail+"不一致");
			throw new PfscExtBusinessException("18005","调用京东-获取快递单接口出错，返回单数" + expressIds.size() +"与请求单数"+totalMail+"不一致" );

		}
		//遍历发票
		int expressId = 0 ;
		// expressId is the position of the current invoice, so the waybill at that index goes to
		// this invoice. The recipient name, phone and address come from the invoice's apply
		// record.
		for(String invoiceNo : invoiceNoList ){

			SaleInvoiceInfo saleInvoiceInfo = saleInvoiceInfoMapper.selectByPrimaryKey(invoiceNo);
			BillApplyInfo applyInfoPO = billApplyInfoMapper.selectByPrimaryKey(saleInvoiceInfo.getApplyNo());
			//拼接地址
			String province = FscStringUtils.valueOf(applyInfoPO.getProvince());
			String city = FscStringUtils.valueOf(applyInfoPO.getCity());
			String county = FscStringUtils.valueOf(applyInfoPO.getCounty());
			String town = FscStringUtils.valueOf(applyInfoPO.getTown());
			String addrDesc = FscStringUtils.valueOf(applyInfoPO.getAddrDesc());
			String addressStr = FscStringUtils.simplifyAddrdesc(province,city,county,town,addrDesc);

			SaleInvoiceMailInfo po =new SaleInvoiceMailInfo();
			po.setMailTicketNo(expressIds.get(expressId));
			po.setInvoceName(applyInfoPO.getInvoceName());
			// Rows are inserted as not sent and are moved to processing only in the pass after
			// this loop.
			po.setMailStatus(InvoiceMailSentStatus.NOT_SENT.getCode());
			po.setAddress(addressStr);
			po.setReceiver(applyInfoPO.getName());
			po.setTel(applyInfoPO.getMobile());
			//京东分配状态初始为空串
			po.setJdAssignStatus("");
			po.setFailReason("");
			po.setCreateUser(reqBO.getUsername());
			po.setCreateDate(new Date());
			//向待邮寄表 中新增记录
			invoiceMailInfoMapper.insert(po);
			
			//发票中新增快递单号
			SaleInvoiceInfoVO updateInvoiceVO = new SaleInvoiceInfoVO();
			updateInvoiceVO.setInvoiceNo(invoiceNo);
			updateInvoiceVO.setMailTicketNo(expressIds.get(expressId));
			// Only the invoice number and the waybill number are set on this update object.
			saleInvoiceInfoMapper.updateBy(updateInvoiceVO);

			expressId ++ ;
		}
		//将已经插入库的快递记录修改状态为处理中
		//遍历生成的新快递单id
		for(String expressVal : expressIds){
			// This pass runs after every invoice has its row, and it finds each row by its waybill
			// number.
			SaleInvoiceMailInfo singleMailing =new SaleInvoiceMailInfo();
			singleMailing.setMailTicketNo(expressVal);
			singleMailing.setMailStatus(InvoiceMailSentStatus.PROCCESSING.getCode());
			//修改待邮寄状态表中的状态
			invoiceMailInfoMapper.updateByMailTicketNo(singleMailing);
			logger.debug("成功将快递单号" + expressVal + "对应的待邮寄记录状态更新为11-处理中" );
		}
		// 将后续动作开启成新线程异步处理
		PlatfUseFeeMailForInvoiceServiceThread thread = new PlatfUseFeeMailForInvoiceServiceThread();
		thread.setInvoiceNoList(invoiceNoList);
		thread.setSenderName(reqBO.getSenderName());
		thread.setSenderAddr(reqBO.getSenderAddr());
		thread.setSenderPhone(reqBO.getSenderPhone());
		thread.setJdToken(tokenVO);
		thread.start();
		
		PlatfUseFeeMailForInvoiceServiceRspBO rspBO = new PlatfUseFeeMailForInvoiceServiceRspBO();
        // Code 0000 means waybills were assigned and rows were written. The thread started above
        // may still be running.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

	

}

/*
 * Finds invoices still marked as not mailed, asks an external service for their mailing status,
 * and writes that status back. Each invoice is linked to its notification record to get a supplier
 * number, and these pairs are sent in one batch request keyed by notification number. Results with
 * no result code or code 3305 are dropped. The others are turned into a text summary that is saved
 * per notification and also returned. The run exits early with an empty response if the
 * invoice-fetching service reports itself busy, or when any stage produces nothing.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiInvoiceWayBillService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.enums.InvoiceMailStatus;
import com.zenronix.pfscext.external.api.BusiInvoiceWayDataService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataVO;
import com.zenronix.pfscext.service.atom.PayInvoiceService;
import com.zenronix.pfscext.utils.DatesUtils;
import com.zenronix.pfscext.vo.BusiInvoiceWayBillVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 获取发票邮寄状态服务
 */
@Service
public class BusiInvoiceWayBillServiceImpl implements BusiInvoiceWayBillService {
	
	private static final Log log = LogFactory.getLog(BusiInvoiceWayBillServiceImpl.class);
	
	@Autowired
	private BillNotificationInfoMapper notificationInfomapper;
	
	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;
	
	@Autowired
	private BusiInvoiceWayDataService apiBusiInvoiceWayDataService;
	
	@Autowired
	private BusiGetInvoiceService busiGetInvoiceService;

    @Autowired
    private PayInvoiceService payInvoiceService;

	
	@Override
	public BusiInvoiceWayBillRspBO qryInvoiceWayBill(BusiInvoiceWayBillReqBO reqBO) {
		BusiInvoiceWayBillRspBO rspBO = new BusiInvoiceWayBillRspBO();
		//检测调用电子票据/邮寄状态接口任务是否繁忙，如是，取消等待下次任务调用时执行
		if(busiGetInvoiceService.isBusy()){
			log.info("---invoice info query is busy,skip process.");
			return rspBO;
		}
		if(log.isDebugEnabled()){
			log.debug(new StringBuilder(" 获取发票邮寄状态服务的实现类入参：").append(reqBO.toString()).toString());
		}
		//查询未发送的待查询邮寄状态的发票
		PayInvoiceInfo payInvocieInfo = new PayInvoiceInfo();
		payInvocieInfo.setMailStatus(InvoiceMailStatus.NOT_SENT.getCode());
		//只查询最近5天的发票
		payInvocieInfo.setInvoiceDate(DatesUtils.dateBefore(-5));
		List<PayInvoiceInfo> payInvoiceInfoList = payInvoiceInfoMapper.selectUnsentInvoices(payInvocieInfo);
		if(payInvoiceInfoList == null || payInvoiceInfoList.isEmpty()){
			log.info("查询发票信息表中邮寄状态为00，最近5天的发票信息记录为空");
			return rspBO;
		}
		log.info("需补充邮寄信息的发票,数量="+payInvoiceInfoList.size());
		
		// Keyed by notification number, so several invoices on one notification become a single
		// entry and are queried once.
		Map<String,String> queryData = new HashMap<String,String>();
		BusiInvoiceWayDataReqBO invoiceWayBillReqBO = new BusiInvoiceWayDataReqBO();
		for(PayInvoiceInfo invoiceInfo : payInvoiceInfoList){
			BillNotificationInfo notificationInfo = notificationInfomapper
					.selectByPrimaryKey(invoiceInfo.getNotificationNo());
			if(notificationInfo == null){
				log.error("找不到发票对应的通知单,发票号码="+invoiceInfo.getInvoiceNo()
						+",通知单号="+invoiceInfo.getNotificationNo());
				// An invoice without a notification is left out of the query, so its mail status
				// stays unchanged and it is selected again next time.
				continue;
			}
			String supplierId = String.valueOf(notificationInfo.getSupplierNo());
			queryData.put(invoiceInfo.getNotificationNo(), supplierId);
		}
		// Empty when every selected invoice lacked a notification; the external service is then
		// never called.
		if(queryData.isEmpty()){
			log.error("找不到通知单及其供应商ID,退出获取邮寄信息处理");
			return rspBO;
		}
		log.info("查询发票邮寄信息,涉及通知单号:" + queryData);
		invoiceWayBillReqBO.setQueryData(queryData);
		// The request object is filled only after the loop, so it carries the complete
		// notification-to-supplier map in one call.
		List<BusiInvoiceWayDataVO> dataVOList = apiBusiInvoiceWayDataService.getInvoiceWayData(invoiceWayBillReqBO).getMailStatusList();
		
		if(dataVOList == null || dataVOList.isEmpty()){
			log.error("查询发票邮寄信息,API接口未返回数据行");
			return rspBO;
		}
		
		List<BusiInvoiceWayBillVO> billVOList = new ArrayList<BusiInvoiceWayBillVO>();
		for(BusiInvoiceWayDataVO dataVO : dataVOList){
			log.info("查询发票邮寄信息返回:" + dataVO.getNotificationNo() + "-->" + dataVO);
			//无结果码或结果码为3305的记录跳过
			if(dataVO.getResultCode() == null || dataVO.getResultCode().equals("3305")){
				continue;
			}
			BusiInvoiceWayBillVO billVO = new BusiInvoiceWayBillVO();
			// Copies the properties whose names match from the external result to the local view
			// object.
			BeanUtils.copyProperties(dataVO, billVO);
			billVOList.add(billVO);
		}
		//更新发票邮寄状态,准备返回数据
		List<String> mailStatusList = new ArrayList<String>();
		for(BusiInvoiceWayBillVO mailStatusVO : billVOList){
			StringBuilder builder = new StringBuilder();
			builder.append(new StringBuilder("--运单号:").append(mailStatusVO.getDeliveryId()).toString());
			builder.append(new StringBuilder("--配送公司:").append(mailStatusVO.getPostCompany()).toString());
			builder.append(new StringBuilder("--配送时间:").append(mailStatusVO.getPostTime()).toString());
			builder.append(new StringBuilder("--配送状态:").append(mailStatusVO.getState()).toString());
			String mailInfo = builder.toString();
			PayInvoiceInfo updateInvoice = new PayInvoiceInfo();
			// The update object carries only the notification number, so the write is keyed by
			// notification and not by invoice number.
			updateInvoice.setNotificationNo(mailStatusVO.getNotificationNo());
            payInvoiceService.updateMailSendStatus(updateInvoice, mailInfo);
			// The same summary text that is saved is returned, so the caller sees exactly what was
			// stored.
			mailStatusList.add(builder.toString());
		}
		// This can be an empty list when every returned row was skipped by the result-code filter.
		rspBO.setMailStatusList(mailStatusList);
		
		return rspBO;
	}

}

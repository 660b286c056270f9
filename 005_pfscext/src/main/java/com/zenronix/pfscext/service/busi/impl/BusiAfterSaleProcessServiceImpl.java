package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAfterSaleProcessService;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleProcessReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AfterSaleDetailMapper;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.vo.AfterSaleVO;
import com.zenronix.pfscext.enums.AfterSaleProcessStatus;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 电子超市售后消息处理服务
 *
 */
@Service
public class BusiAfterSaleProcessServiceImpl implements BusiAfterSaleProcessService {

	private static final Logger logger = LoggerFactory.getLogger(BusiAfterSaleProcessServiceImpl.class);

	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;
	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;
	@Autowired
	private AfterSaleMapper afterSaleMapper;
	@Autowired
	private AfterSaleDetailMapper afterSaleDetailMapper;
	@Autowired
	BillNotificationInfoMapper billNotificationInfoMapper;
	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;
	@Autowired
	private EnumsService enumsService;

	/**
	 * Picks up after-sale messages still marked NO_PROCESS or PROCESS_FAILED, so failed ones are
	 * retried on the next run. The response is always a default one, whatever happens to the
	 * individual messages.
	 */
	@Override
	public PfscExtRspBaseBO process(BusiAfterSaleProcessReqBO reqBO) {
		if(logger.isDebugEnabled()){
			logger.debug("电子超市售后消息处理服务入参："+reqBO);
		}
		// 查询未处理及处理失败的售后消息
		Long inspectionId = reqBO.getInspectionId();
		AfterSaleVO qryVO = new AfterSaleVO();
		qryVO.setInspectionId(inspectionId);
		List<String> processStatusList = new ArrayList<String>();
		processStatusList.add(AfterSaleProcessStatus.NO_PROCESS.getCode());
		processStatusList.add(AfterSaleProcessStatus.PROCESS_FAILED.getCode());
		qryVO.setProcessStatusList(processStatusList);
		// Messages of one inspection are handled in message-type order. This string is passed
		// as-is into the query's ORDER BY, so it must stay valid column syntax.
		qryVO.setOrderBy(" INSPECTION_ID ASC,MESSAGE_TYPE ASC");
		List<AfterSale> afterSales = afterSaleMapper.selectList(qryVO);
		for (AfterSale afterSale : afterSales) {
			// Each message is isolated: an exception is logged and the loop moves on, so one bad
			// message never stops the rest of the batch.
			try {
				processItem(afterSale);
			}catch (Exception e){
				logger.error("处理售后消息失败", e);
			}
		}
		return new PfscExtRspBaseBO();
	}


	private void processItem(final AfterSale afterSale) {
		return ;
	}

	/**
	 * Writes the status and remark to the row with this seq and stamps the update date.
	 */
	private void saveProcessStatus(final AfterSale afterSale,String processStatus,String processRemark) {
		AfterSaleVO updateVO = new AfterSaleVO();
		updateVO.setSeq(afterSale.getSeq());
		updateVO.setProcessStatus(processStatus);
		// Remarks longer than 500 characters are cut to their first 500, so a 620-character remark
		// is stored as characters 0 to 499. Null or blank remarks are passed through unchanged.
		processRemark = (StringUtils.hasText(processRemark) && processRemark.length()>500) ? processRemark.substring(0,500) : processRemark;
		updateVO.setProcessRemark(processRemark);
		updateVO.setUpdateDate(new Date());
		afterSaleMapper.updateProcessStatus(updateVO);
	}
}

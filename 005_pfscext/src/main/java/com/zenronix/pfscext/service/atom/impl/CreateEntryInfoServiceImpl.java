/*
 * Creates a stock-entry record for a billing notification. It checks the arguments, then loads the
 * notification's pay items, the notification header and the invoice totals. It then draws one
 * entry number and writes one receipt row and one stock-detail row per item, and writes the entry
 * header after them. Every row written in one call gets the same entry number and timestamp, which
 * links the rows to the header. Bad arguments throw PfscExtBusinessException, while a missing item
 * list or header is logged and answered with null before anything is written.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.ReceiptInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 创建入库单
 *
 */
@Service
public class CreateEntryInfoServiceImpl implements CreateEntryInfoService {
	private static final Logger logger = LoggerFactory.getLogger(CreateEntryInfoServiceImpl.class);
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	@Autowired
	private EntryInfoMapper entryInfoMapper;
	@Autowired
	private ReceiptInfoMapper receiptInfoMapper;
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;
	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;
	@Autowired
	private BillSNService billSNService;
	@Autowired
	private StocksDetailMapper stocksDetailMapper;
	@Override
	public String createEntryInfo(PfscExtReqBaseBO reqInfoBO, String notificationNo, int entryType,
			BigDecimal writeoffAmt) {
		if(logger.isDebugEnabled()) logger.debug("生成入库单原子服务执行");
		//参数校验
		if(!StringUtils.hasText(notificationNo)) throw new PfscExtBusinessException("0001", "开票通知编号不能为空");
		if(entryType != 1 && entryType != 2) throw new PfscExtBusinessException("0001", "入库类型值不正确");
		if(writeoffAmt == null || writeoffAmt.compareTo(BigDecimal.ZERO) < 0) throw new PfscExtBusinessException("0001", "核销金额不能为空或小于0");
		
		// Items are looked up before the header, and both before any insert, so a failed lookup
		// leaves no partial rows behind.
		List<PayItemInfo> itemList = payItemInfoMapper.selectByNotifNo(notificationNo);
		if(itemList == null || itemList.isEmpty()) {
			logger.error(new StringBuilder("找不到开票通知编号对应的商品信息记录，开票通知编号为：")
					.append(notificationNo).toString());
			return null;
		}
		
		BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
		if(billNotificationInfo == null) {
			logger.error(new StringBuilder("找不到开票通知编号对应的开票信息记录，开票通知编号为：")
					.append(notificationNo).toString());
			return null;
		}
		
		// The header amounts come from these invoice totals for the notification, not from summing
		// the item rows written below.
		Statis statis = payInvoiceInfoMapper.invoiceStatis(notificationNo);
		
		// The date and serial number are drawn once, before the loop, so every receipt row, stock
		// row and the header carry identical values.
		Date entryDate = new Date();
		String entryNo = billSNService.getSnAsString(BillType.PURCHASE_STORAGE);
		for (PayItemInfo payItemInfo : itemList) {
			ReceiptInfoPO receiptInfoPO = new ReceiptInfoPO();
			// copyProperties fills properties whose names match. The setters after it cover fields
			// whose names differ, for example orderId to orderNo, untaxAmt to notTaxAmt and
			// taxRate to taxPercent.
			BeanUtils.copyProperties(payItemInfo, receiptInfoPO);
			receiptInfoPO.setOrderNo(payItemInfo.getOrderId());
			receiptInfoPO.setNotTaxAmt(payItemInfo.getUntaxAmt());
			receiptInfoPO.setTaxPercent(payItemInfo.getTaxRate());
			receiptInfoPO.setEntryDate(entryDate);
			receiptInfoPO.setEntryNo(entryNo);
			receiptInfoMapper.insert(receiptInfoPO);

			//保存库存明细
			StocksDetail stocksDetail = new StocksDetail();
			BeanUtils.copyProperties(payItemInfo, stocksDetail);
			stocksDetail.setEntryNo(entryNo);
			// The remaining quantity starts equal to the full quantity received for the item.
			stocksDetail.setRemainQuality(payItemInfo.getQuantity());
			stocksDetail.setEntryDate(entryDate);
			stocksDetailMapper.insert(stocksDetail);
		}
		
		// The header is inserted last, after all item rows, and takes its supplier, source,
		// operator and branch from the notification record.
		EntryInfoPO entryInfoPO = new EntryInfoPO();
		entryInfoPO.setEntryDate(entryDate);
		entryInfoPO.setEntryNo(entryNo);
		entryInfoPO.setEntryType(entryType);
		entryInfoPO.setNotificationNo(notificationNo);
		entryInfoPO.setPurchaseId(billNotificationInfo.getSupplierNo());
		entryInfoPO.setNotTaxAmt(statis.getTotUntaxAmt());
		entryInfoPO.setTax(statis.getTotTaxAmt());
		entryInfoPO.setAmt(statis.getTotAmt());
		entryInfoPO.setStatus("01");
		entryInfoPO.setSource(billNotificationInfo.getSource());
		entryInfoPO.setOprCompanyId(billNotificationInfo.getOperNo());
		entryInfoPO.setWriteoffAmt(writeoffAmt);
		// reqInfoBO is read only here, to record the creating user.
		entryInfoPO.setCreateUser(reqInfoBO.getUserId());
		entryInfoPO.setBranchCompany(billNotificationInfo.getBranchCompany());
		entryInfoMapper.insert(entryInfoPO);
		return entryNo;
	}

}

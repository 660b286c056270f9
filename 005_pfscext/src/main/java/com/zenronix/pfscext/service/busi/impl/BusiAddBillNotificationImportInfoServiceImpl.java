/*
 * Imports a list of invoicing-notification numbers as an all-or-nothing batch. insert first checks
 * every row against BillNotificationInfo: the notification must exist, and its invoice status must
 * map to NotificationInvoiceStatus.HAS_MAKE. Problems are collected per row into one message, and
 * if there are any, the whole import is rejected with a dated summary. Only when every row passes
 * are the earlier import records deleted and the new rows written in one batch insert.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddBillNotificationImportInfoService;
import com.zenronix.pfscext.api.busi.bo.BillNotificationImportInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillNotificationImportInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationImportInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationImportInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 *
 *  开票通知单导入信息服务
 */
@Service
public class BusiAddBillNotificationImportInfoServiceImpl implements BusiAddBillNotificationImportInfoService {

	private static final Logger logger = LoggerFactory.getLogger(BusiAddBillNotificationImportInfoServiceImpl.class);

	@Autowired
	private BillNotificationImportInfoMapper billNotificationImportInfoMapper;

	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;

	@Autowired
	private EnumsService enumsService;

	@Override
	public PfscExtRspBaseBO insert(BusiAddBillNotificationImportInfoReqBO busiAddBillNotificationImportInfoReqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("新增开票通知单导入信息服务入参："+busiAddBillNotificationImportInfoReqBO);
		}
		//入参对象空校验
		if(null==busiAddBillNotificationImportInfoReqBO){
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		List<BillNotificationImportInfoBO> notificationImportInfoList = busiAddBillNotificationImportInfoReqBO.getNotificationImportInfoList();
		// A null list and an empty list are both rejected, so the loops below always see at least
		// one row.
		if(CollectionUtils.isEmpty(notificationImportInfoList)){
			throw new PfscExtBusinessException("0001", "开票通知单号集合不能为空");
		}
		// Rows in the error text are separated by an HTML line break, so the message is built for
		// display in a page rather than a log.
		String enterLine = "<br/>";//换行符
		StringBuilder errorSbContnet = new StringBuilder();
		// 1.校验导入的通知单在系统中是否存在
		for(BillNotificationImportInfoBO billNotificationImportInfoBO : notificationImportInfoList){
			String notificationNo = billNotificationImportInfoBO.getNotificationNo();
			BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
			// A missing notification skips the status check for that row, so each row adds at most
			// one error line.
			if(null == billNotificationInfo) {
				errorSbContnet.append("开票通知单").append(notificationNo).append(",系统中不存在该条通知单,导入失败。").append(enterLine);
				continue;
			}
			// 2.校验该条通知单状态是否为已开票
			NotificationInvoiceStatus notificationInvoiceStatusEm = NotificationInvoiceStatus.getInstance(billNotificationInfo.getInvoiceStatus()); // 通知单发票状态
			// An unknown status code gives null here, which never equals the HAS_MAKE code, so
			// that row is reported as a failure.
			String invoiceStatus = null != notificationInvoiceStatusEm ? notificationInvoiceStatusEm.getCode() : null;
			if(!NotificationInvoiceStatus.HAS_MAKE.getCode().equals(invoiceStatus)) {
				errorSbContnet.append("开票通知单").append(notificationNo).append(",发票状态为").append(enumsService.getDescr(notificationInvoiceStatusEm)).append(",导入失败。").append(enterLine);
			}

		}
		if(errorSbContnet.length() >= 1) {
			Calendar cal = Calendar.getInstance();//使用日历类
			int year = cal.get(Calendar.YEAR);//得到年
			int month = cal.get(Calendar.MONTH) + 1;//得到月，因为从0开始的，所以要加1
			int day = cal.get(Calendar.DAY_OF_MONTH);//得到天
			// Every row is counted as failed and none as succeeded, because one bad row rejects
			// the whole batch; for example, 3 rows with 1 bad give "共计导入3条单据,0条成功,3条失败".
			String errorMsg = year + "年" + month + "月" + day + "日导入结果:共计导入" + notificationImportInfoList.size() + "条单据," + 0 + "条成功,"
							+ notificationImportInfoList.size() + "条失败，失败的详细内容如下:" + enterLine
							+ errorSbContnet.toString() + "因导入内容存在失败的开票通知单，请整理线下数据后重试。";
			// Throwing here returns before the delete below, so previously imported records stay
			// as they were when validation fails.
			throw new PfscExtBusinessException("0001", errorMsg);
		}

		//3.先删除之前导入的记录
		billNotificationImportInfoMapper.deleteAll();

		// 4.创建数据
		List<BillNotificationImportInfo> list = new ArrayList<>();
		// Reached only after all earlier import records were deleted, so the stored set becomes
		// exactly this request's rows.
		for(BillNotificationImportInfoBO billNotificationImportInfoBO : notificationImportInfoList){
			BillNotificationImportInfo billNotificationImportInfo = new BillNotificationImportInfo();
			// Spring copies each readable property of the BO onto the writable property of the
			// same name on the persistence object.
			BeanUtils.copyProperties(billNotificationImportInfoBO, billNotificationImportInfo);
			list.add(billNotificationImportInfo);

		}
		billNotificationImportInfoMapper.insertBatch(list);

		return new PfscExtRspBaseBO();
	}
}

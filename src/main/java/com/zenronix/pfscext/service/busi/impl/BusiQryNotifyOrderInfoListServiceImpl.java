/*
 * Serves a paged list of upstream order rows for one application number over HTTP POST. It
 * validates the request, builds a Page with default values, and lets SaleOrderInfoMapper fill both
 * the rows and the page totals. It then adds a status description to each row that carries a
 * notification number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryNotifyOrderInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotifyOrderInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotifyOrderInfoListRspBO;
import com.zenronix.pfscext.api.busi.bo.NotifyOrderInfoBO;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 上游开票信息查询服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryNotifyOrderInfoListService")
public class BusiQryNotifyOrderInfoListServiceImpl implements BusiQryNotifyOrderInfoListService {

	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;

	@Autowired
	private EnumsService enumsService;
	/**
	 * 上游开票信息查询服务
	 */
	@PostMapping("queryNotifyOrderList")
	public BusiQryNotifyOrderInfoListRspBO queryNotifyOrderList(@RequestBody BusiQryNotifyOrderInfoListReqBO reqBO) {
		BusiQryNotifyOrderInfoListRspBO rspBO = new BusiQryNotifyOrderInfoListRspBO();
		// The response object is created first but is filled only after both input checks pass.
		if(reqBO == null){
			throw new PfscExtBusinessException("0001","上游开票信息查询服务入参不能为空");
		}

		// applyNo is the only query key, so an empty or null value is rejected with code 0001.
		if(StringUtils.isEmpty(reqBO.getApplyNo())){
			throw new PfscExtBusinessException("0001","上游开票信息查询服务入参申请单号不能为空");
		}
		//初始化分页参数对象
		Page<Map<String, Object>> page = new Page(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),
				reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
		// Page numbers below 1 become 1 and sizes below 1 become 10, as in the notification list;
		// the mapper fills the page with its totals.
		List<NotifyOrderInfoBO> notifyOrderInfoBOS = saleOrderInfoMapper.getNotifyOrderListByApplyNo(reqBO.getApplyNo(),page);

		if(!CollectionUtils.isEmpty(notifyOrderInfoBOS)){
			for(NotifyOrderInfoBO notifyOrderInfoBO : notifyOrderInfoBOS){
				// Rows without a notification number keep no status text.
				if(!StringUtils.isEmpty(notifyOrderInfoBO.getNotificationNo())){
					NotificationInvoiceStatus notifInvoiceEnum = NotificationInvoiceStatus.getInstance(notifyOrderInfoBO.getNotificationStatus());
					notifyOrderInfoBO.setNotificationStatusStr(enumsService.getDescr(notifInvoiceEnum));
				}
			}
		}
		// Rows are set even when the list is empty or null, and the totals are read from the page
		// the mapper filled.
		rspBO.setRows(notifyOrderInfoBOS);
		//设置 总记录数
		rspBO.setRecordsTotal(page.getTotalCount());
		//设置 总页数
		rspBO.setTotal(page.getTotalPages());
		//设置 当前页码
		rspBO.setPageNo(page.getPageNo());
		return rspBO;
	}
}

/*
 * Builds a page of bills, each with its sale orders, for display. Bills are read through a
 * pagehelper Page. For each bill, selectOrderSale1, filtered by the request's upstream
 * notification and reconciliation statuses, decides whether the bill is kept. The orders attached
 * to a kept bill come from the unfiltered selectOrderSale. Kept bills get the purchase project's
 * account name, reformatted dates, and status codes replaced by descriptions. Any exception in
 * this work becomes a PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.github.pagehelper.Page;
import com.zenronix.pfscext.api.zm.QueryZmBillInfoService;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.OrderInfoBO;
import com.zenronix.pfscext.api.zm.vo.BillInfoAndOrderInfoVO;
import com.zenronix.pfscext.api.zm.vo.OrderInfoVO11;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.enums.BillStatus1;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryZmBillInfoServiceImpl implements QueryZmBillInfoService {

	private static final Logger logger = LoggerFactory.getLogger(QueryZmBillInfoServiceImpl.class);
	@Autowired
	private SaleBillInfoMapper saleBillInfoMapper;

	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;

	@Autowired
	private DictionaryAtomService dicDictionaryService;

	@Autowired
	private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

	@Override
	public PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO
																			   billInfoAndOrderInfoReqBO) {

		// One request object is reused for every bill, and only accountId changes between lookups.
		UmcQryEnterpriseAccountDetailAbilityReqBO umcReqBO= new UmcQryEnterpriseAccountDetailAbilityReqBO();
		UmcQryEnterpriseAccountDetailAbilityRspBO umcRspBO=new UmcQryEnterpriseAccountDetailAbilityRspBO();
		Page<Map<String, Object>> page=new Page();
		page.setPageNum(billInfoAndOrderInfoReqBO.getPageNo());
		page.setPageSize(billInfoAndOrderInfoReqBO.getPageSize());
		PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> rsp = new PfscExtRspPageBaseBO<>();
		List<BillInfoAndOrderInfoRspBO> billInfoAndOrderInfoRspBOS = new ArrayList<>();
		try {
			List<BillInfoAndOrderInfoVO> billInfoAndOrderInfoVOS = saleBillInfoMapper.select(page, billInfoAndOrderInfoReqBO);
			logger.error("查询账单列表" + billInfoAndOrderInfoVOS.toString());
			String dd = "";
			SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (billInfoAndOrderInfoVOS != null) {
				for (BillInfoAndOrderInfoVO billInfoAndOrderInfoVO : billInfoAndOrderInfoVOS) {
					List<OrderInfoBO> orderInfoBOS = new ArrayList<>();
					BillInfoAndOrderInfoRspBO billInfoAndOrderInfoRspBO = new BillInfoAndOrderInfoRspBO();
					// This list holds every order of the bill and supplies the response rows. The
					// filtered list below only decides whether the bill appears at all.
					List<OrderInfoVO11> orderInfoVO11s = saleBillInfoMapper.selectOrderSale(billInfoAndOrderInfoVO.getBillNo());
					BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO1=new BillInfoAndOrderInfoReqBO();
					billInfoAndOrderInfoReqBO1.setBillNo(billInfoAndOrderInfoVO.getBillNo());
					billInfoAndOrderInfoReqBO1.setUpstreamNotificationStatus(billInfoAndOrderInfoReqBO.getUpstreamNotificationStatus());
					billInfoAndOrderInfoReqBO1.setUpstreamReconciliationStatus(billInfoAndOrderInfoReqBO.getUpstreamReconciliationStatus());
					List<OrderInfoVO11> orderInfoVO11List = saleBillInfoMapper.selectOrderSale1(billInfoAndOrderInfoReqBO1);
					// A bill with no order matching the upstream status filters is dropped from
					// the response.
					if(orderInfoVO11List!=null && orderInfoVO11List.size()>0 ) {
						logger.error("查询账单列表详情" + orderInfoVO11s.toString());
						BeanUtils.copyProperties(billInfoAndOrderInfoVO, billInfoAndOrderInfoRspBO);
						if (billInfoAndOrderInfoVO.getPurchaseProjectId() != null) {
							// The project id goes through Long.valueOf, so a non-numeric value
							// throws NumberFormatException. That exception reaches the catch block
							// and fails the whole call.
							umcReqBO.setAccountId(Long.valueOf(billInfoAndOrderInfoVO.getPurchaseProjectId()));
							umcRspBO = umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(umcReqBO);
							//采购项目名称
							billInfoAndOrderInfoRspBO.setPurchaseProjectName(umcRspBO.getUmcEnterpriseAccountBO().getAccountName());
						}
						//账单日期
						logger.error("日期" + billInfoAndOrderInfoVO.getBillDate().toString());
						// The bill date's toString() must follow the "EEE MMM dd HH:mm:ss zzz
						// yyyy" US-locale layout that java.util.Date.toString produces. It is
						// parsed back and reformatted as yyyy-MM-dd HH:mm:ss; any other layout
						// throws ParseException.
						dd = format.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(billInfoAndOrderInfoVO.getBillDate().toString()));
						billInfoAndOrderInfoRspBO.setBillDate(dd);
						// The status code copied from the VO is overwritten with its description.
						billInfoAndOrderInfoRspBO.setBillStatus(BillStatus1.getInstance(billInfoAndOrderInfoRspBO.getBillStatus()).getDescr());
						for (OrderInfoVO11 orderInfoVO : orderInfoVO11s) {
							OrderInfoBO orderInfoBO = new OrderInfoBO();
							BeanUtils.copyProperties(orderInfoVO, orderInfoBO);
							//订单创建时间
							dd = format.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(orderInfoVO.getOrderCreateDate().toString()));
							//修改ERP单号的展示值
							if (orderInfoBO.getErpOrder() != null) {
								// The ERP value is replaced by its dictionary label. The
								// dictionary is fetched again for each order that has an ERP
								// value, and a value with no entry becomes null.
								orderInfoBO.setErpOrder(isErpMap().get(orderInfoBO.getErpOrder()));
							}
							orderInfoBO.setOrderCreateDate(dd);
							//返回上游通知单状态
							orderInfoBO.setUpstreamNotificationStatus(NotificationInvoiceStatus.getInstance(orderInfoBO.getUpstreamNotificationStatus()).getCodeDescr());
							//上游对账状态
							orderInfoBO.setUpstreamReconciliationStatus(ReconciliationStatus.getInstance(String.valueOf(orderInfoVO.getUpstreamReconciliationStatus())).getDescr());
							orderInfoBOS.add(orderInfoBO);
						}
						billInfoAndOrderInfoRspBO.setOrderInfoVOS(orderInfoBOS);
						billInfoAndOrderInfoRspBOS.add(billInfoAndOrderInfoRspBO);
					}
				}
			}
		} catch (Exception e) {
			// The caller receives the thrown exception rather than rsp, so partially built rows
			// are never returned.
			logger.error("查询账单列表" + "失败" + e, e);
			rsp.setRespDesc("失败");
			rsp.setRespCode("18000");
			rsp.setRows(billInfoAndOrderInfoRspBOS);
			throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR","查询账单列表失败");
		}
		rsp.setRows(billInfoAndOrderInfoRspBOS);
		// recordsTotal counts only the bills kept on this page after status filtering, not the
		// total matching rows in the database.
		rsp.setRecordsTotal(billInfoAndOrderInfoRspBOS.size());
		rsp.setPageNo(billInfoAndOrderInfoReqBO.getPageNo());
		rsp.setRespDesc("成功");
		rsp.setRespCode("0000");
		return rsp;
	}

	/**
	 * 描述:获取是否有ERP单号的字典
	 */
	private Map<String, String> isErpMap() {
		// The method starts from an empty map and returns it when the dictionary service gives no
		// response. Otherwise it returns the response's data for code IS_ERP.
		Map<String, String> map = new HashMap<>(2);
		DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
		dictionaryAtomReqBo.setpCode("IS_ERP");
		DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
		if (dictionaryAtomRspBo != null) {
			map = dictionaryAtomRspBo.getData();
		}
		return map;
	}


}

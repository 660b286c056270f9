/*
 * Serves reconciliation queries for paged views and unpaged exports, turning rows into
 * ReconciliationHisVo objects with status names from the dictionary and dates as strings.
 * Reconciliation history records come from the history mapper. Orders on the not-reconciled tab
 * come from the purchase order mapper instead, and the tab id decides which source a tab request
 * uses. The queries that check the order id treat a non-numeric id as no match and answer with an
 * empty successful page, not an error. Where a page object is built, page number is raised to at
 * least 1 and page size defaults to 10, and its number and totals are copied into the response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.ReconciliationHisService;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.api.busi.vo.ReconciliationHisVo;
import com.zenronix.pfscext.api.busi.vo.ReconciliationRspVo;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.pfscext.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class ReconciliationHisServiceImpl implements ReconciliationHisService {
	private static final Logger LOGGER = LoggerFactory.getLogger(ReconciliationHisServiceImpl.class);
	private DictionaryAtomService dicDictionaryService;
	private ReconcilitionHisMapper reconcilitionHisMapper;
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	public ReconciliationHisServiceImpl(DictionaryAtomService dicDictionaryService, 
			ReconcilitionHisMapper reconcilitionHisMapper, PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper) {
		this.dicDictionaryService = dicDictionaryService;
		this.reconcilitionHisMapper = reconcilitionHisMapper;
		this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
	}

	/**
	 * Pages through history records that match the condition and adds each row's purchase-order
	 * notification number. A null condition fails with code 0001.
	 */
	@Override
	public ReconciliationRspVo getReceiptInfo(ReconciliationReqBo condition) {
		if(condition == null) {
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		ReconciliationRspVo rspVo = new ReconciliationRspVo();
		try {
			// 订单号不是数字时直接返回空结果
			if(StringUtils.hasText(condition.getOrderId())) {
				// The parsed value is thrown away; the call is only a numeric check, so an id such
				// as 12A45 jumps to the catch. A null or blank id skips the check.
				Long.valueOf(condition.getOrderId());
			}
		} catch(Exception e) {
			// This empty answer reports page 1, one total page and zero records.
			rspVo.setPageNo(1);
			rspVo.setRecordsTotal(0);
			rspVo.setTotal(1);
			rspVo.setRows(new ArrayList<ReconciliationHisVo>());
			rspVo.setRespCode("0000");
			rspVo.setRespDesc("成功");
			return rspVo;
		}
		
		// Status codes are looked up by their string form, so a code missing from the dictionary
		// leaves the status name null.
		Map<String, String> reconclStatusMap = this.getDictMap("RECONCIL_STATUS");
		
		// A page number below 1 becomes 1 and a page size below 1 becomes 10. For example, pageNo
		// 0 and pageSize -5 give page 1 with 10 rows.
		Page<Map<String, Object>> page = new Page<Map<String,Object>>(condition.getPageNo() < 1 ? 1 : condition.getPageNo(), 
				condition.getPageSize() < 1 ? 10 : condition.getPageSize());
		
		// The page object is passed into the query, and its page number and totals are read back
		// into the response below.
		List<ReconcilitionHis> hisRows = reconcilitionHisMapper.getPageListByCondition(condition, page);
		
		List<ReconciliationHisVo> rows = new ArrayList<ReconciliationHisVo>();
		
		for(ReconcilitionHis reconciliationHis : hisRows) {
			
			ReconciliationHisVo vo = new ReconciliationHisVo();
			BeanUtils.copyProperties(reconciliationHis, vo);
			
			// The VO's orderAmt ends up holding the record's outAmt when that is present, and the
			// record's own orderAmt moves to eorderAmt. When outAmt is null, whatever
			// copyProperties put in orderAmt stays.
			if(reconciliationHis.getOrderAmt() != null) {
				vo.setEorderAmt(reconciliationHis.getOrderAmt());
			}
			if(reconciliationHis.getOutAmt() != null) {
				vo.setOrderAmt(reconciliationHis.getOutAmt());
			}
			if(reconciliationHis.getOrderId() != null) {
				vo.setOrderId(reconciliationHis.getOrderId() + "");
			}
			if(reconciliationHis.getReconciliationStatus() != null) {
				vo.setReconciliStatusName(reconclStatusMap.get(reconciliationHis.getReconciliationStatus() + ""));
			}
			if(reconciliationHis.getOrderDate() != null) {
				vo.setOrderDate(DateUtil.dateToStr(reconciliationHis.getOrderDate()));
			}
			if(reconciliationHis.getReconciliationDate() != null) {
				vo.setReconcilDate(DateUtil.dateToStr(reconciliationHis.getReconciliationDate()));
			}
			if(reconciliationHis.getRecvDate() != null) {
				vo.setRecvDate(DateUtil.dateToStr(reconciliationHis.getRecvDate()));
			}
			// One purchase-order lookup is made per row, using the history order id as the
			// purchase order code. If nothing matches, the notification number stays unset.
			if(reconciliationHis.getOrderId() != null) {
				String outOrderId = reconciliationHis.getOrderId();
				PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
				payPurchaseOrderInfo.setPurchaseOrderCode(outOrderId+"");
				PayPurchaseOrderInfo modelBy = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo );
				if(modelBy != null) {
					String notificationNo = modelBy.getNotificationNo();
					vo.setNotificationNo(notificationNo);
				}
			}
			
			rows.add(vo);
		}
		
		rspVo.setPageNo(page.getPageNo());
		rspVo.setRecordsTotal(page.getTotalCount());
		rspVo.setTotal(page.getTotalPages());
		rspVo.setRows(rows);
		rspVo.setRespCode("0000");
		rspVo.setRespDesc("成功");
		
		return rspVo;
	}

	/**
	 * Returns every matching history row without paging, for export, and skips null rows. Unlike
	 * the paged query, it does no order id check, formats dates with its own pattern, leaves out
	 * receive date and notification number, and sets no response code.
	 */
	@Override
	public ReconciliationRspVo getHisExcel(ReconciliationReqBo condition) {
		
		if(condition == null) {
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		
		ReconciliationRspVo rspVo = new ReconciliationRspVo();
		
		// 日期格式化
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// 获取对账状态字典数据
		Map<String, String> reconclStatusMap = this.getDictMap("RECONCIL_STATUS");
		
		List<ReconcilitionHis> hisRows = reconcilitionHisMapper.getHisByCondition(condition);
		List<ReconciliationHisVo> rows = new ArrayList<ReconciliationHisVo>();
		for(ReconcilitionHis reconciliationHis : hisRows) {
			if(reconciliationHis != null) {
				ReconciliationHisVo vo = new ReconciliationHisVo();
				BeanUtils.copyProperties(reconciliationHis, vo);
				
				if(reconciliationHis.getOrderAmt() != null) {
					vo.setEorderAmt(reconciliationHis.getOrderAmt());
				}
				if(reconciliationHis.getOutAmt() != null) {
					vo.setOrderAmt(reconciliationHis.getOutAmt());
				}
				if(reconciliationHis.getOrderId() != null) {
					vo.setOrderId(reconciliationHis.getOrderId() + "");
				}
				if(reconciliationHis.getOrderDate() != null) {
					vo.setOrderDate(simpleDateFormat.format(reconciliationHis.getOrderDate()));
				}
				if(reconciliationHis.getReconciliationDate() != null) {
					vo.setReconcilDate(simpleDateFormat.format(reconciliationHis.getReconciliationDate()));
				}
				if(reconciliationHis.getReconciliationStatus() != null) {
					vo.setReconciliStatusName(reconclStatusMap.get(reconciliationHis.getReconciliationStatus() +""));
				}
				
				rows.add(vo);
			}
		}

		rspVo.setRows(rows);
		
		return rspVo;
	}

	/**
	 * Routes a paged tab request, and the tab id is also written into the caller's condition as
	 * the reconciliation status filter. The not-reconciled tab reads purchase orders; every other
	 * tab, including a null tab id, reads history records.
	 */
	@Override
	public ReconciliationRspVo getReceiptInfoByTabId(ReconciliationReqBo condition) {
		if(condition == null) {
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		Integer tabId = condition.getTabId();
		condition.setReconciliationStatus(tabId);
		boolean isPageFlag = true;
		ReconciliationRspVo rspVo;
		// The enum code is converted to an Integer so that equals can compare it with the boxed
		// tab id. With a null tab id, this comparison is simply false.
		if(Integer.valueOf(ReconciliationStatus.NOT_RECONCILED.getCode()).equals(tabId)) {
			rspVo = this.getOrderByTabId(condition, isPageFlag);
		} else {
			rspVo = this.getReceiptInByTabId(condition, tabId, isPageFlag);
		}
		return rspVo;
	}

	@Override
	public ReconciliationRspVo getExcelByTabId(ReconciliationReqBo condition) {
		if(condition == null) {
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		
		Integer tabId = condition.getTabId();
		// False selects the unpaged mapper calls in both branches, so the export receives all
		// matching rows and not a single page.
		boolean isPageFlag = false;
		ReconciliationRspVo rspVo;
		// Unlike the paged entry point, this compares against a literal 0. A null tab id goes to
		// the history branch.
		if(tabId != null && tabId == 0) {
			rspVo = this.getOrderByTabId(condition, isPageFlag);
		} else {
			rspVo = this.getReceiptInByTabId(condition, tabId, isPageFlag);
		}
		
		return rspVo;
	}

	/**
	 * Queries history records filtered by the tab id as reconciliation status, either paged or in
	 * full. It maps them with status names, string dates and the same amount placement as the
	 * other history queries, but looks up no notification number.
	 */
	private ReconciliationRspVo getReceiptInByTabId(ReconciliationReqBo condition, Integer tabId, boolean isPageFlag) {
		
		if(condition == null) {
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		
		ReconciliationRspVo rspVo = new ReconciliationRspVo();
		
		try {
			if(StringUtils.hasText(condition.getOrderId())) {
				Long.valueOf(condition.getOrderId());
			}
		} catch(Exception e) {
			rspVo.setPageNo(1);
			rspVo.setRecordsTotal(0);
			rspVo.setTotal(1);
			rspVo.setRows(new ArrayList<ReconciliationHisVo>());
			rspVo.setRespCode("0000");
			rspVo.setRespDesc("成功");
			return rspVo;
		}
		
		List<ReconciliationHisVo> rows = new ArrayList<ReconciliationHisVo>();
		
		Page<Map<String, Object>> page = new Page<Map<String,Object>>(condition.getPageNo() < 1 ? 1 : condition.getPageNo(), 
				condition.getPageSize() < 1 ? 10 : condition.getPageSize());
		
		List<ReconcilitionHis> listrows;
		if(isPageFlag) {
			// The status is set again here because the export entry point does not set it before
			// calling in.
			condition.setReconciliationStatus(tabId);
			 listrows = reconcilitionHisMapper.getPageListByCondition(condition, page);
		} else {
			condition.setReconciliationStatus(tabId);
			listrows = reconcilitionHisMapper.getHisByCondition(condition);
		}
		// 获取状态字典
		Map<String, String> reconclStatusMap = this.getDictMap("RECONCIL_STATUS");
		for(ReconcilitionHis reconcilitionHis : listrows) {
			ReconciliationHisVo vo = new ReconciliationHisVo();
			BeanUtils.copyProperties(reconcilitionHis, vo);
			
			if(reconcilitionHis.getOrderId() != null) {
				vo.setOrderId(reconcilitionHis.getOrderId() + "");
			}
			if(reconcilitionHis.getReconciliationStatus() != null) {
				vo.setReconciliStatusName(reconclStatusMap.get(reconcilitionHis.getReconciliationStatus() + ""));
			}
			if(reconcilitionHis.getOrderDate() != null) {
				vo.setOrderDate(DateUtil.dateToStr(reconcilitionHis.getOrderDate()));
			}
			if(reconcilitionHis.getReconciliationDate() != null) {
				vo.setReconcilDate(DateUtil.dateToStr(reconcilitionHis.getReconciliationDate()));
			}
			if(reconcilitionHis.getRecvDate() != null) {
				vo.setRecvDate(DateUtil.dateToStr(reconcilitionHis.getRecvDate()));
			}
			if(reconcilitionHis.getOutAmt() != null) {
				vo.setOrderAmt(reconcilitionHis.getOutAmt());
			}
			if(reconcilitionHis.getOrderAmt() != null) {
				vo.setEorderAmt(reconcilitionHis.getOrderAmt());
			}
			rows.add(vo);
		}
		
		rspVo.setRows(rows);
		// On the unpaged path the page object never reaches a mapper, so these values are just
		// what the page held when it was built here.
		rspVo.setPageNo(page.getPageNo());
		rspVo.setRecordsTotal(page.getTotalCount());
		rspVo.setTotal(page.getTotalPages());
		rspVo.setRespCode("0000");
		rspVo.setRespDesc("成功");
		
		return rspVo;
	}

	/**
	 * Lists purchase orders for the not-reconciled tab, either paged or in full. Order status and
	 * reconciliation status names come from two separate dictionaries.
	 */
	private ReconciliationRspVo getOrderByTabId(ReconciliationReqBo condition, boolean isPageFlag) {
		
		ReconciliationRspVo rspVo = new ReconciliationRspVo();
		
		try {
			if(StringUtils.hasText(condition.getOrderId())) {
				Long.valueOf(condition.getOrderId());
			}
		} catch(Exception e) {
			rspVo.setPageNo(1);
			rspVo.setRecordsTotal(0);
			rspVo.setTotal(1);
			rspVo.setRows(new ArrayList<ReconciliationHisVo>());
			rspVo.setRespCode("0000");
			rspVo.setRespDesc("成功");
			return rspVo;
		}
		
		Page<Map<String, Object>> page = new Page<Map<String,Object>>(condition.getPageNo() < 1 ? 1 : condition.getPageNo(), 
				condition.getPageSize() < 1 ? 10 : condition.getPageSize());
		
		// 未对账订单没有对账日期，按对账日期查询时返回空结果
		if(condition.getReconciliationDateStart() != null || condition.getReconciliationrDateEnd() != null) {
			// Unlike the non-numeric id case, this empty answer reports zero total pages.
			rspVo.setPageNo(1);
			rspVo.setRecordsTotal(0);
			rspVo.setTotal(0);
			rspVo.setRows(new ArrayList<ReconciliationHisVo>());
			rspVo.setRespCode("0000");
			rspVo.setRespDesc("成功");
			return rspVo;
		}
		List<PayPurchaseOrderInfo> payPurchaseOrderInfoList;
		if(isPageFlag) {
			// The two mapper overloads share one name: the paged one takes the page object, and
			// the other takes only the condition.
			payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.getReconclListPage(condition, page);
		} else {
			payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.getReconclListPage(condition);
		}
		
		List<ReconciliationHisVo> rows = new ArrayList<ReconciliationHisVo>();
		
		// 获取对账状态字典
		Map<String, String> reconcilStatusMap = this.getDictMap("RECONCIL_STATUS");
		// 获取订单状态字典
		Map<String, String> orderStatusMap = this.getDictMap("D_SALE_ORDER_INFO_ORDER_STATUS");	
		// A null or empty list leaves rows empty, and the response is still a success.
		if(!CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
			for(PayPurchaseOrderInfo orderInfo : payPurchaseOrderInfoList) {
				ReconciliationHisVo vo = new ReconciliationHisVo();
				BeanUtils.copyProperties(orderInfo, vo);
				// The purchase order code fills the VO's order id. Among the amounts, only
				// eorderAmt is set here.
				vo.setOrderId(orderInfo.getPurchaseOrderCode());
				// The order and reconciliation statuses are used as dictionary keys as they are,
				// with no string conversion.
				vo.setOrderStatusName(orderStatusMap.get(orderInfo.getOrderStatus()));
				if(orderInfo.getOrderDate() != null) {
					vo.setOrderDate(DateUtil.dateToStr(orderInfo.getOrderDate()));
				}
				if(orderInfo.getRecvDate() != null) {
					vo.setRecvDate(DateUtil.dateToStr(orderInfo.getRecvDate()));
				}
				if(orderInfo.getReconcilitionStatus() != null) {
					vo.setReconciliStatusName(reconcilStatusMap.get(orderInfo.getReconcilitionStatus()));
				}
				if(orderInfo.getOrderAmt() != null) {
					vo.setEorderAmt(orderInfo.getOrderAmt());
				}
				rows.add(vo);
			}
		}
		
		rspVo.setPageNo(page.getPageNo());
		rspVo.setRecordsTotal(page.getTotalCount());
		rspVo.setTotal(page.getTotalPages());
		rspVo.setRows(rows);
		rspVo.setRespCode("0000");
		rspVo.setRespDesc("成功");
		
		return rspVo;
	}
	
	
	/**
	 * Fetches the dictionary entries under a parent code through the dictionary service. A null
	 * response leaves an empty map, so callers' lookups give null names instead of failing.
	 */
	private Map<String, String> getDictMap(String pcode) {
		Map<String, String> map = new HashMap<String, String>(2);
		
		DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
		dictionaryAtomReqBo.setpCode(pcode);
		DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
		if(dictionaryAtomRspBo != null) {
			map = dictionaryAtomRspBo.getData();
		}
		return map;
	}
}

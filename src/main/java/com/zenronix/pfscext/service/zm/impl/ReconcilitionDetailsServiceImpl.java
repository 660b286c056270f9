/*
 * Builds the detail view of one reconciliation statement. queryReconcilitionDetails checks the
 * code, loads the statement header through CheckBillInfoMapper.selectByCode, and copies its user,
 * supplier, code and reformatted date into the response. It then loads the detail rows through the
 * same mapper and turns each into a ReconcilitionDetails entry. Each entry gets a purchase project
 * name from the enterprise account service, ERP flag and status labels from dictionary lookups,
 * and a supplier amount read through ReconcilitionHisMapper. The three private map helpers each
 * query the dictionary service for one code group.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.zm.ReconcilitionDetailsService;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetails;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsReqBO;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsRspBO;
import com.zenronix.pfscext.dao.CheckBillInfoMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionDetailsReqPO;
import com.zenronix.pfscext.dao.po.ReconcilitionDetailsRspPO;
import com.zenronix.pfscext.dao.po.ReconcilitionZmPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
public class ReconcilitionDetailsServiceImpl implements ReconcilitionDetailsService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ReconcilitionDetailsServiceImpl.class);

    private CheckBillInfoMapper checkBillInfoMapper;
    
    private ReconcilitionHisMapper reconcilitionHisMapper;

    /**
     * Dictionary lookup behind the three map helpers; its qryDic result may be null, which the
     * helpers handle.
     */
    private DictionaryAtomService dicDictionaryService;

    /**
     * Field-injected, unlike the three constructor-injected dependencies; called once per detail
     * row to resolve the purchase project's account name.
     */
    @Autowired
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

    @Autowired
    public ReconcilitionDetailsServiceImpl(CheckBillInfoMapper checkBillInfoMapper,ReconcilitionHisMapper reconcilitionHisMapper, DictionaryAtomService dicDictionaryService) {
        this.checkBillInfoMapper = checkBillInfoMapper;
        this.reconcilitionHisMapper = reconcilitionHisMapper;
        this.dicDictionaryService = dicDictionaryService;
    }

	@Override
	public ReconcilitionDetailsRspBO queryReconcilitionDetails(ReconcilitionDetailsReqBO reconcilitionDetailsReqBO) {
		
		ReconcilitionDetailsRspBO rspBO = new ReconcilitionDetailsRspBO();
		
		// Only null is rejected here; an empty code goes on to the lookup below.
		if(reconcilitionDetailsReqBO.getReconciliationCode()==null) {
			throw new PfscExtBusinessException("18000", "对账单号不能为空");
		}
		
		UmcQryEnterpriseAccountDetailAbilityReqBO umcReqBO = new UmcQryEnterpriseAccountDetailAbilityReqBO();
		UmcQryEnterpriseAccountDetailAbilityRspBO umcRspBO = new UmcQryEnterpriseAccountDetailAbilityRspBO();
		List<ReconcilitionDetails> reconcilitionDetails = new ArrayList<ReconcilitionDetails>();
		
		ReconcilitionDetailsReqPO reqPO = new ReconcilitionDetailsReqPO();
		ReconcilitionDetailsRspPO rspPO = new ReconcilitionDetailsRspPO();
		List<ReconcilitionDetailsRspPO> rspPOList = new ArrayList<ReconcilitionDetailsRspPO>();
		
		// Copies same-named properties from the request into the query object used for the detail
		// rows; the header lookup below uses the code directly instead.
		BeanUtils.copyProperties(reconcilitionDetailsReqBO, reqPO);
		
		// A code that matches no existing record is rejected as a business error.
		ReconcilitionZmPO reconcilitionZmPO = checkBillInfoMapper.selectByCode(reconcilitionDetailsReqBO.getReconciliationCode());
		if(reconcilitionZmPO==null) {
			throw new PfscExtBusinessException("18000", "对账单不存在");
		}
		
		rspBO.setUserName(reconcilitionZmPO.getUserName());
		rspBO.setSupName(reconcilitionZmPO.getSupName());
		rspBO.setReconciliationCode(reconcilitionZmPO.getReconcilitionCode());
		// The header date's toString() is parsed back with the pattern java.util.Date.toString
		// produces (day name, month name, day, time, zone, year) in Locale.US, then reformatted as
		// yyyy-MM-dd HH:mm:ss. On ParseException the date is left unset and the query continues.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat sdfe = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",Locale.US);
			Date date = sdfe.parse(reconcilitionZmPO.getReconcilitionDate().toString());
			String dd = sdf.format(date);
			LOGGER.error("时间格式：" +dd);
			System.out.println("时间格式：" +dd);
			rspBO.setReconcilitionDate(dd);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// Detail rows come from the copied request object, not from the header record found above.
		rspPOList = checkBillInfoMapper.queryReconcilitionDetails(reqPO);
		
		// A null or empty result skips the loop, and the response still returns code 0000 with an
		// empty detail list.
		if(rspPOList!=null&&rspPOList.size()>0) {
			for(ReconcilitionDetailsRspPO reconcilitionDetailsRspPO:rspPOList) {
				ReconcilitionDetails detailsBO = new ReconcilitionDetails();
				detailsBO.setBillConfirm(reconcilitionDetailsRspPO.getBillConfirm());
				// Only 01 and 02 get a display label; any other value leaves the label unset.
				if("01".equals(reconcilitionDetailsRspPO.getBillConfirm())) {
					detailsBO.setBillConfirmStr("未确认");
				}
				if("02".equals(reconcilitionDetailsRspPO.getBillConfirm())) {
					detailsBO.setBillConfirmStr("已确认");
				}
				// umcReqBO is reused across rows with only the account id replaced, so each row
				// costs one account-service call.
				umcReqBO.setAccountId(reconcilitionDetailsRspPO.getPurchaseProjectId());
				umcRspBO = umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(umcReqBO);
				detailsBO.setPurchaseProjectName(umcRspBO.getUmcEnterpriseAccountBO().getAccountName());
				
				if(reconcilitionDetailsRspPO.getErpOrder()!=null) {
					// The dictionary is queried again for every row, and a value absent from the
					// map sets null.
					detailsBO.setErpOrder(isErpMap().get(reconcilitionDetailsRspPO.getErpOrder()));
				}
				detailsBO.setErpOrderNo(reconcilitionDetailsRspPO.getErpOrderNo());
				detailsBO.setExtOrderId(reconcilitionDetailsRspPO.getExtOrderId());
				detailsBO.setOrderAmt(reconcilitionDetailsRspPO.getOrderAmt());
				
				// Same conversion as the header date, applied to the order date; a parse failure
				// leaves orderDate unset for this row only.
				try {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					SimpleDateFormat sdfe = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",Locale.US);
					Date date = sdfe.parse(reconcilitionDetailsRspPO.getOrderDate().toString());
					String dd = sdf.format(date);
					LOGGER.error("时间格式：" +dd);
					System.out.println("时间格式：" +dd);
					detailsBO.setOrderDate(dd);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if(reconcilitionDetailsRspPO.getOrderStatus()!=null) {
					detailsBO.setOrderStatus(reconcilitionDetailsRspPO.getOrderStatus());
					detailsBO.setOrderStatusStr(getSaleOrderStatusMap().get(reconcilitionDetailsRspPO.getOrderStatus()));
				}
				
				detailsBO.setPurchaseOrderCode(reconcilitionDetailsRspPO.getPurchaseOrderCode());
				// Converted to String for the view, while the account lookup above passed the same
				// value unconverted.
				detailsBO.setPurchaseProjectId(reconcilitionDetailsRspPO.getPurchaseProjectId().toString());
				if(reconcilitionDetailsRspPO.getReconciliationStatus()!=null) {					
					detailsBO.setReconciliationStatus(reconcilitionDetailsRspPO.getReconciliationStatus());
					detailsBO.setReconciliationStatusStr(getReconcilStatusMap().get(reconcilitionDetailsRspPO.getReconciliationStatus()));
				}
				
				// Same conversion again for the receive date, with the same per-row handling of
				// parse failures.
				try {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					SimpleDateFormat sdfe = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",Locale.US);
					Date date = sdfe.parse(reconcilitionDetailsRspPO.getRecvDate().toString());
					String dd = sdf.format(date);
					LOGGER.error("时间格式：" +dd);
					System.out.println("时间格式：" +dd);
					detailsBO.setRecvDate(dd);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				// These four fields are copied only when non-null, so the entry keeps its own
				// defaults otherwise.
				if(reconcilitionDetailsRspPO.getStockOrgId()!=null) {
					detailsBO.setStockOrgId(reconcilitionDetailsRspPO.getStockOrgId());
				}
				if(reconcilitionDetailsRspPO.getStockOrgName()!=null) {
					detailsBO.setStockOrgName(reconcilitionDetailsRspPO.getStockOrgName());
				}
				if(reconcilitionDetailsRspPO.getUseDepartmentId()!=null) {
					detailsBO.setUseDepartmentId(reconcilitionDetailsRspPO.getUseDepartmentId());
				}
				if(reconcilitionDetailsRspPO.getUseDepartmentName()!=null) {
					detailsBO.setUseDepartmentName(reconcilitionDetailsRspPO.getUseDepartmentName());
				}
				if(reconcilitionDetailsRspPO.getExtOrderId()!=null) {
					
					// The amount is looked up by both the row's external order id and the
					// statement code, comes back as a String, and is parsed into a BigDecimal for
					// supplierAmt.
					String outMat = reconcilitionHisMapper.selectOutAmtByExtOrderId(reconcilitionDetailsRspPO.getExtOrderId(),reconcilitionDetailsReqBO.getReconciliationCode());
					detailsBO.setSupplierAmt(new BigDecimal(outMat));
				}
				
				reconcilitionDetails.add(detailsBO);
			}
		}
		
		// Set even when no rows were found, so a completed query returns a list rather than
		// leaving the field unset.
		rspBO.setReconcilitionDetails(reconcilitionDetails);
		
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("对账单详情查询成功");
		
		return rspBO;
	}
	
	/**
	 * Starts from an empty map, so a null dictionary response yields no labels instead of an
	 * error; otherwise the response's data map is returned.
	 */
	private Map<String, String> getReconcilStatusMap() {
        Map<String, String> map = new HashMap(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("RECONCIL_STATUS");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (dictionaryAtomRspBo != null)
            map = dictionaryAtomRspBo.getData();
        return map;
    }
	
	/**
	 * Same pattern as getReconcilStatusMap, for the sales order status group.
	 */
	private Map<String, String> getSaleOrderStatusMap() {
        Map<String, String> map = new HashMap(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("D_SALE_ORDER_INFO_ORDER_STATUS");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (dictionaryAtomRspBo != null)
            map = dictionaryAtomRspBo.getData();
        return map;
    }
	
	/**
	 * Same pattern for the ERP flag group; the caller queries it once per row whose ERP value is
	 * non-null.
	 */
	private Map<String, String> isErpMap() {
        Map<String, String> map = new HashMap(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("IS_ERP");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (dictionaryAtomRspBo != null)
            map = dictionaryAtomRspBo.getData();
        return map;
    }
	
}

/*
 * Lists purchase orders that have been accepted but not yet reconciled, one page at a time.
 * queryListPage copies the request into a query VO and lets the mapper fetch one page of rows. It
 * then turns each row into a response BO. The downstream status and the ERP flag are translated
 * through two dictionary lookups, the bill-confirm code is mapped to a fixed label, and the
 * purchase project name is fetched from the enterprise account service. Paging totals are read
 * back from the same Page object the mapper was given.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.QueryZmNotreconciliationService;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfoZm;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoZmVO;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *验收未对账-查询业务服务
 */
@Service
public class QueryZmNotreconciliationServiceImpl implements QueryZmNotreconciliationService {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryZmNotreconciliationServiceImpl.class);
	
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

	private PayItemInfoMapper payItemInfoMapper;

	private EnumsService enumsService;

	private DictionaryAtomService dicDictionaryService;

	/**
	 * Field-injected, unlike the four dependencies set in the constructor, and used only to
	 * resolve each row's purchase project name.
	 */
	@Autowired
	private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;
	
	@Autowired
	public QueryZmNotreconciliationServiceImpl(PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
			PayItemInfoMapper payItemInfoMapper, EnumsService enumsService, DictionaryAtomService dicDictionaryService) {
		this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
		this.payItemInfoMapper = payItemInfoMapper;
		this.enumsService = enumsService;
		this.dicDictionaryService = dicDictionaryService;
	}

	/**
     * 验收未对账查询业务服务
     * @param  reqBO QueryPayPurchaseOrderInfoReqBO 请求参数
     * @return QueryPayPurchaseOrderInfoRspBO 响应参数
     */
	@Override
    public QueryPayPurchaseOrderInfoRspBO queryListPage(QueryPayPurchaseOrderInfoReqBO reqBO) {
        if(LOGGER.isDebugEnabled()) {
            LOGGER.debug("验收未对账-查询业务服务入参：" + reqBO.toString());
        }

        // 响应对象
        QueryPayPurchaseOrderInfoRspBO rspBO = new QueryPayPurchaseOrderInfoRspBO();
		
		// 数据库实体对象
        PayPurchaseOrderInfoZmVO vo = new PayPurchaseOrderInfoZmVO();
        // Request properties whose names and types match the VO are copied across and act as the
        // mapper's filter conditions.
        BeanUtils.copyProperties(reqBO, vo);

        // One request object is reused for every row, and only its account id is reset inside the
        // loop. The response object created below is replaced by each call's result.
        UmcQryEnterpriseAccountDetailAbilityReqBO umcReqBO = new UmcQryEnterpriseAccountDetailAbilityReqBO();
        
        UmcQryEnterpriseAccountDetailAbilityRspBO umcRspBO = new UmcQryEnterpriseAccountDetailAbilityRspBO();

        // 分页
        Page<Map<String, Object>> page = new Page<>(
                reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),
                reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());


        List<PayPurchaseOrderInfoBO> boList = new LinkedList<>();
        
        // Page number below 1 becomes 1 and page size below 1 becomes 10, so a request with pageNo
        // 0 and pageSize 0 asks for the first ten rows. The mapper receives this page along with
        // the VO.
        List<PayPurchaseOrderInfoZm> payPurchaseOrderInfoZmList = payPurchaseOrderInfoMapper.getListPageNotReconciliationZm(vo, page);

        for (PayPurchaseOrderInfoZm payPurchaseOrderInfoZm:payPurchaseOrderInfoZmList){
            PayPurchaseOrderInfoBO payPurchaseOrderInfoBO = new PayPurchaseOrderInfoBO();
            // Matching properties are copied first, and the steps below then overwrite or fill in
            // the display fields. The downstream status text is looked up by its code in a
            // dictionary map fetched on each call, so a code missing from the dictionary leaves
            // the text null.
            BeanUtils.copyProperties(payPurchaseOrderInfoZm,payPurchaseOrderInfoBO);
			
			// 下游单据状态描述
            payPurchaseOrderInfoBO.setDownOrderStatusStr(getSaleOrderStatusMap().get(payPurchaseOrderInfoZm.getDownOrderStatus()));

			// 是否生成erp
            if (payPurchaseOrderInfoBO.getErpOrder() != null){
                // The ERP flag code is replaced in place by its dictionary label. A code absent
                // from the map turns the field into null, while a null flag is left untouched.
                payPurchaseOrderInfoBO.setErpOrder(isErpMap().get(payPurchaseOrderInfoBO.getErpOrder()));
            }

            // 账单是否确认
            if ("1".equals(payPurchaseOrderInfoZm.getBillConfirm()) || "01".equals(payPurchaseOrderInfoZm.getBillConfirm())){
                // Both one- and two-digit codes are accepted: 1 or 01 reads as unconfirmed and 2
                // or 02 as confirmed. Any other value leaves billConfirmStr as copied.
                payPurchaseOrderInfoBO.setBillConfirmStr("未确认");
            }
            if ("2".equals(payPurchaseOrderInfoZm.getBillConfirm()) || "02".equals(payPurchaseOrderInfoZm.getBillConfirm())){
                payPurchaseOrderInfoBO.setBillConfirmStr("已确认");
            }

            //采购项目名称
            umcReqBO.setAccountId(payPurchaseOrderInfoBO.getPurchaseProjectId());
            // The purchase project id is sent as the enterprise account id, making one remote call
            // per row. The account name in the reply becomes the project name.
            umcRspBO = umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(umcReqBO);
            payPurchaseOrderInfoBO.setPurchaseProjectName(umcRspBO.getUmcEnterpriseAccountBO().getAccountName());

            boList.add(payPurchaseOrderInfoBO);
        }

        // Success code 0000 is returned even when the page holds no rows.
        rspBO.setRespDesc("成功");
        rspBO.setRespCode("0000");
        rspBO.setRows(boList);
        // Record and page totals come from the page object that was passed to the mapper.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
		
        return rspBO;
    }
	
	/**
     * 从字典中获取下游单据状态展示
     * @return
     */
    private Map<String, String> getSaleOrderStatusMap(){
        // An empty map is the fallback when the dictionary service returns null, so later lookups
        // yield null instead of throwing.
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        // Entries under this parent code are used as a status-code-to-text map by the caller.
        dictionaryAtomReqBo.setpCode("D_SALE_ORDER_INFO_ORDER_STATUS");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (dictionaryAtomRspBo!=null){
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }

   /**
     * 从字典中获取是否生成erp订单
     * @return
     */
    private Map<String, String> isErpMap(){
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        // Same lookup as above, under the parent code whose entries label the ERP flag.
        dictionaryAtomReqBo.setpCode("IS_ERP");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (dictionaryAtomRspBo!=null){
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }
}

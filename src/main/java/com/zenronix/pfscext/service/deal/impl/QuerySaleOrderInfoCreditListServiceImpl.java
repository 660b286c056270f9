/*
 * Serves a paged list of sale orders for the credit view over a POST endpoint. One call may
 * reroute a pay-order filter, then reads a page of rows through SaleOrderInfoCreditMapper. It then
 * adds two remote lookups: payment-state text for each order from the sales-status ability, and
 * purchaser account names from the enterprise-account ability. Each row is copied into a response
 * BO with its occupied amount made positive and, when a day count is given, a due date derived
 * from the order date. Failures inside the query path are logged and rethrown as business error
 * 18000.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.order.extend.ability.saleorder.PebExtSalesStatusQueryAbilityService;
import com.zenronix.order.extend.bo.saleorder.PebExtOrdSaleStatusRspBO;
import com.zenronix.order.extend.bo.saleorder.PebExtSalesStatusQueryRspBO;
import com.zenronix.order.pec.bo.sale.UocSalesStateQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.QuerySaleOrderInfoCreditListService;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoCreditMapper;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询销售订单信息服务(电子超市)(专业公司和采购单位共用)
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QuerySaleOrderInfoCreditListService")
public class QuerySaleOrderInfoCreditListServiceImpl implements QuerySaleOrderInfoCreditListService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QuerySaleOrderInfoCreditListServiceImpl.class);

    /**
     * Source of the order rows; getListPage is handed the same Page instance that later supplies
     * the response's record count, page total and page number.
     */
    @Autowired
    private SaleOrderInfoCreditMapper saleOrderInfoCreditMapper;

    @Autowired
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

    /**
     * Resolves purchase project ids to names: the distinct ids are sent as account ids, and each
     * returned accountId is mapped to its accountName.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    /**
     * Read only to check the type of the pay order named in the request, before the query filters
     * are built.
     */
    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    /**
     * Supplies the payment-state text shown as each order's status description; it is called once
     * per page with all order ids of that page.
     */
    @Autowired
    private PebExtSalesStatusQueryAbilityService pebExtSalesStatusQueryAbilityService;

    /**
     * Returns one page of orders, newest first. A null request is rejected with 18000 before the
     * try block, so it is not logged as a query failure. The caller's request object is changed in
     * place when the pay-order filter is rerouted.
     */
    @Override
    @PostMapping("querySaleOrderInfoCreditList")
    public PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> querySaleOrderInfoCreditList(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("查询销售订单信息服务(电子超市)(专业公司和采购单位共用)入参："+reqBO);
        }
        if(reqBO == null) {
            throw new PfscExtBusinessException("18000","入参不能为空");
        }
        PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> rapPage = new PfscExtRspPageBaseBO<>();
        try {
            // When the referenced pay order has type "1", its id is moved from payOrderId to
            // payOrderIdYear and payOrderId is cleared, so the query filters on the other field.
            // An unknown id or any other type leaves the filter as given.
            if(null != reqBO.getPayOrderId()){
                PayOrderInfoPO payOrderInfoPO = payOrderInfoMapper.selectByPrimaryKey(reqBO.getPayOrderId());
                if(null != payOrderInfoPO && "1".equals(payOrderInfoPO.getPayOrderType())){
                    Long payId =  reqBO.getPayOrderId();
                    reqBO.setPayOrderIdYear(payId);
                    reqBO.setPayOrderId(null);
                }
            }
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            // Request properties with matching names become query filters. The sale order code is
            // also passed as saleOrderCodeLike, and rows are sorted by order date, newest first.
            BeanUtils.copyProperties(reqBO,saleOrderInfoVO);
            saleOrderInfoVO.setSaleOrderCodeLike(reqBO.getSaleOrderCode());
            saleOrderInfoVO.setOrderBy("ORDER_DATE DESC");
            // Page number and size come straight from the request; the mapper call receives this
            // object, and its totals are read afterwards.
            Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
            List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoCreditMapper.getListPage(saleOrderInfoVO,page);
            List<String> orderIdList = new ArrayList<>(saleOrderInfoList.size());
            List<Long> inAccountIds = new ArrayList<>();
            // A single pass collects every order id as text for the status lookup and each
            // distinct purchase project id for the name lookup. The contains check keeps ids
            // unique, so projects 7, 7, 9 give [7, 9].
            for(SaleOrderInfo saleOrderInfo : saleOrderInfoList){
                if(!inAccountIds.contains(saleOrderInfo.getPurchaseProjectId())){
                    inAccountIds.add(saleOrderInfo.getPurchaseProjectId());
                }
                orderIdList.add(saleOrderInfo.getOrderId().toString());
            }
            // Both remote lookups run only for a non-empty page. For an empty page, rows stay
            // unset while the counts below are still filled in.
            if(!CollectionUtils.isEmpty(saleOrderInfoList)){
                UocSalesStateQueryReqBO uocSalesStateQueryReqBO = new UocSalesStateQueryReqBO();
                uocSalesStateQueryReqBO.setOrderIdList(orderIdList);
                PebExtSalesStatusQueryRspBO salesStatusQueryRspBO =pebExtSalesStatusQueryAbilityService.getSalesStatusQuery(uocSalesStateQueryReqBO);
                Map<Long, String> orderStateMap = new HashMap<>();
                // Statuses are kept only when the response code is "0000". Otherwise the map stays
                // empty and every row gets a null status description.
                if(salesStatusQueryRspBO.getRespCode().equals("0000")){
                    if(!CollectionUtils.isEmpty(salesStatusQueryRspBO.getSaleStatusRspBOList())){
                        for(PebExtOrdSaleStatusRspBO pebExtOrdSaleStatusRspBO : salesStatusQueryRspBO.getSaleStatusRspBOList()){
                            orderStateMap.put(pebExtOrdSaleStatusRspBO.getOrderId(),pebExtOrdSaleStatusRspBO.getPayStateStr());
                        }
                    }
                }
                Map<Long, String> map = new HashMap<>();
                UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(inAccountIds);
                UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                // A null or empty account response leaves the name map empty, so
                // purchaseProjectName is null for those rows.
                if ((rspBo != null) && (rspBo.getRows() != null) && (rspBo.getRows().size() > 0)) {

                    for (UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO : rspBo.getRows()) {
                        map.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName());
                    }
                }
                List<BusiQuerySaleOrderInfoOrderRspBO> busiQuerySaleOrderInfoOrderRspBOs = saleOrderInfoList.stream().map(saleOrderInfo -> {
                    BusiQuerySaleOrderInfoOrderRspBO busiQuerySaleOrderInfoOrderRspBO = new BusiQuerySaleOrderInfoOrderRspBO();
                    // The bean copy runs first, then explicit overrides: the order id as text, the
                    // looked-up status and project name, and the occupied amount as its absolute
                    // value, so -150.00 becomes 150.00.
                    BeanUtils.copyProperties(saleOrderInfo, busiQuerySaleOrderInfoOrderRspBO);
                    busiQuerySaleOrderInfoOrderRspBO.setOrderId(saleOrderInfo.getOrderId().toString());
                    busiQuerySaleOrderInfoOrderRspBO.setOrderStatusDescr(orderStateMap.get(saleOrderInfo.getOrderId()));
                    busiQuerySaleOrderInfoOrderRspBO.setPurchaseProjectName(map.get(saleOrderInfo.getPurchaseProjectId()));
                    busiQuerySaleOrderInfoOrderRspBO.setOccupyAmount(saleOrderInfo.getOccupyAmount().abs());
                    // With a day count, the due date is the order date plus days × 86,400,000 ms.
                    // The long literals keep the product in long arithmetic, so 30 days adds
                    // 2,592,000,000 ms, which is beyond int range. Without a day count, paidDate
                    // is left as the bean copy set it.
                    if(null != reqBO.getDays())
                    {    busiQuerySaleOrderInfoOrderRspBO.setPaidDate(new Date(saleOrderInfo.getOrderDate().getTime()+reqBO.getDays()*24l*60l*60l* 1000l));
                        if(LOGGER.isDebugEnabled()){
                            LOGGER.debug("应付日期：" + busiQuerySaleOrderInfoOrderRspBO.getPaidDate());
                        }
                    }
                    // The inspection id is converted to text only when present; otherwise the
                    // field is left as it is.
                    if(saleOrderInfo.getInspectionId() != null) {
                        busiQuerySaleOrderInfoOrderRspBO.setInspectionId(saleOrderInfo.getInspectionId().toString());
                    }
                    return busiQuerySaleOrderInfoOrderRspBO;
                }).collect(Collectors.toList());
                rapPage.setRows(busiQuerySaleOrderInfoOrderRspBOs);
            }
            // Totals come from the Page instance passed to the mapper, not from the size of the
            // row list.
            rapPage.setRecordsTotal(page.getTotalCount());
            rapPage.setTotal(page.getTotalPages());
            rapPage.setPageNo(page.getPageNo());
            return rapPage;

        } catch (Exception e) {
            LOGGER.error("查询订单列表服务失败",e);
            LOGGER.error("失败：" + e.getStackTrace());
            throw new PfscExtBusinessException("18000", "查询订单列表服务失败");
        }
    }
}

/*
 * Pages through sale orders for an HSF caller and adds two things to each row: the purchasing
 * account's name and a readable status. The request is normalised first: when its pay order id
 * points at a pay order of type "1", that id is moved into payOrderIdYear. The request is then
 * copied into a SaleOrderInfoVO filter, and SaleOrderInfoCreditMapper loads one page, newest order
 * date first. The distinct purchase project ids are resolved to names in a single call to the
 * account list service, and each row becomes a response BO. Any failure after the null check is
 * logged and rethrown as code 18000.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.QuerySaleOrderInfoCreditListService;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoCreditMapper;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 功能描述： 查询销售订单信息服务(电子超市)(专业公司和采购单位共用)<br>
 */
@HSFProvider(serviceInterface = QuerySaleOrderInfoCreditListService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QuerySaleOrderInfoCreditListServiceImpl implements QuerySaleOrderInfoCreditListService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QuerySaleOrderInfoCreditListServiceImpl.class);

    /**
     * 销售订单查询
     */
    @Autowired
    private SaleOrderInfoCreditMapper saleOrderInfoCreditMapper;

    @Autowired
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

    /**
     * Resolves purchase project ids to account names, with one unpaged call per query.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;
    /**
     * Read only to learn the pay order type when the request names a pay order id.
     */
    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    @Override
    public PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> querySaleOrderInfoCreditList(BusiQuerySaleOrderInfoReqBO reqBO){
        if( LOGGER.isDebugEnabled()) {
            LOGGER.debug("查询销售订单信息服务(电子超市)(专业公司和采购单位共用)入参："+reqBO);
        }
        if( reqBO == null){
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> rapPage = new PfscExtRspPageBaseBO<>();
        // Everything in this block, including the remote account call and the bean copies, reaches
        // the caller as the single 18000 failure; the original cause is kept only in the log.
        try {

            if (null != reqBO.getPayOrderId()) {
                PayOrderInfoPO payOrderInfoPO = payOrderInfoMapper.selectByPrimaryKey(reqBO.getPayOrderId());
                // If no pay order is found, or its type is anything other than "1", payOrderId is
                // left as it is. The swap changes the caller's own request object. It must happen
                // before the copy below so that the VO receives payOrderIdYear instead of
                // payOrderId.
                if (null != payOrderInfoPO && "1".equals(payOrderInfoPO.getPayOrderType())) {
                    Long payId = reqBO.getPayOrderId();
                    reqBO.setPayOrderIdYear(payId);
                    reqBO.setPayOrderId(null);
                }
            }

            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            BeanUtils.copyProperties(reqBO,saleOrderInfoVO);
            saleOrderInfoVO.setSaleOrderCodeLike(reqBO.getSaleOrderCode());
            saleOrderInfoVO.setOrderBy("ORDER_DATE DESC");
            // The page size and number come straight from the request. The page's totals are read
            // back after the mapper call to fill the response's paging fields.
            Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
            List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoCreditMapper.getListPage(saleOrderInfoVO,page);
            List<Long> inAccountIds =new ArrayList<>();
            // Collects each distinct purchase project id in first-seen order. For example, rows
            // with ids 5, 7, 5 give [5, 7], so each account is asked for only once.
            for (SaleOrderInfo saleOrderInfo:saleOrderInfoList){
                if (!inAccountIds.contains(saleOrderInfo.getPurchaseProjectId())){
                    inAccountIds.add(saleOrderInfo.getPurchaseProjectId());
                }
            }
            Map<Long,String> map = new HashMap<>();
            UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO=new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
            umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(inAccountIds);
            UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo =umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
            // When the account service returns no rows, the map stays empty and every
            // purchaseProjectName below comes out null instead of the call failing.
            if (rspBo !=null && rspBo.getRows()!=null && rspBo.getRows().size()>0){
                for (UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO :rspBo.getRows()){
                    map.put(umcEnterpriseAccountAbilityBO.getAccountId(),umcEnterpriseAccountAbilityBO.getAccountName());
                }
            }
            List<BusiQuerySaleOrderInfoOrderRspBO> busiQuerySaleOrderInfoOrderRspBOs = saleOrderInfoList.stream().map(saleOrderInfo->{
                BusiQuerySaleOrderInfoOrderRspBO busiQuerySaleOrderInfoOrderRspBO = new BusiQuerySaleOrderInfoOrderRspBO();
                BeanUtils.copyProperties(saleOrderInfo,busiQuerySaleOrderInfoOrderRspBO);
                // The numeric status is turned into its description through
                // OrderStatus.getInstance. The order id and inspection id are then sent as
                // strings, and inspectionId is left unset when the row has none.
                busiQuerySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus()).getDescr());
                busiQuerySaleOrderInfoOrderRspBO.setOrderId(saleOrderInfo.getOrderId().toString());
                busiQuerySaleOrderInfoOrderRspBO.setPurchaseProjectName(map.get(saleOrderInfo.getPurchaseProjectId()));
                if (saleOrderInfo.getInspectionId()!= null){
                    busiQuerySaleOrderInfoOrderRspBO.setInspectionId(saleOrderInfo.getInspectionId().toString());
                }
                return busiQuerySaleOrderInfoOrderRspBO;
            }).collect(Collectors.toList());
            rapPage.setRows(busiQuerySaleOrderInfoOrderRspBOs);
            // recordsTotal carries the number of matching rows and total carries the number of
            // pages, both taken from the page object after the query.
            rapPage.setRecordsTotal(page.getTotalCount());
            rapPage.setTotal(page.getTotalPages());
            rapPage.setPageNo(page.getPageNo());
            return rapPage;
        } catch (Exception e) {
            LOGGER.error("查询订单列表服务失败", e);
            throw new PfscExtBusinessException("18000", "查询订单列表服务失败");
        }
    }
}

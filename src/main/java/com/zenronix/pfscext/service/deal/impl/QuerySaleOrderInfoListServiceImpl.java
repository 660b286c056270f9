/*
 * Serves the general paged sale-order list over a POST endpoint. It follows the same steps as the
 * credit list but reads rows through SaleOrderServfeeInfoMapper. After the same pay-order filter
 * rerouting, one query fetches a page, one remote call turns distinct purchase project ids into
 * account names, and each row is copied into a response BO. Status text comes from the local
 * OrderStatus enum rather than a remote status service, and the purchase order amount mirrors the
 * order amount. Failures inside the query path are logged and rethrown as business error 18000.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.QuerySaleOrderInfoListService;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderServfeeInfoMapper;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询销售订单信息服务(电子超市)(专业公司和采购单位共用)
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QuerySaleOrderInfoListService")
public class QuerySaleOrderInfoListServiceImpl implements QuerySaleOrderInfoListService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QuerySaleOrderInfoListServiceImpl.class);

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Runs the paged order query that feeds this list; it receives the Page whose totals fill the
     * response.
     */
    @Autowired
    private SaleOrderServfeeInfoMapper saleOrderServfeeInfoMapper;

    @Autowired
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

    /**
     * Maps the page's distinct purchase project ids, sent as account ids, to account names.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    /**
     * Looked up only to decide whether the requested pay order id must be moved to the year
     * filter.
     */
    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    /**
     * Returns one page, newest order date first. A null request fails with 18000 before the try
     * block. The caller's request object may be changed in place by the pay-order rerouting.
     */
    @Override
    @PostMapping("querySaleOrderInfoList")
    public PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> querySaleOrderInfoList(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("查询销售订单信息服务(电子超市)(专业公司和采购单位共用)入参："+reqBO);
        }
        if(reqBO == null) {
            throw new PfscExtBusinessException("18000","入参不能为空");
        }
        PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> rapPage = new PfscExtRspPageBaseBO<>();
        try {
            // A pay order of type "1" has its id moved to payOrderIdYear and payOrderId cleared. A
            // missing pay order or any other type keeps the filter unchanged.
            if(null != reqBO.getPayOrderId()){
                PayOrderInfoPO payOrderInfoPO = payOrderInfoMapper.selectByPrimaryKey(reqBO.getPayOrderId());
                if(null != payOrderInfoPO && "1".equals(payOrderInfoPO.getPayOrderType())){
                    Long payId =  reqBO.getPayOrderId();
                    reqBO.setPayOrderIdYear(payId);
                    reqBO.setPayOrderId(null);
                }
            }
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            BeanUtils.copyProperties(reqBO,saleOrderInfoVO);
            saleOrderInfoVO.setSaleOrderCodeLike(reqBO.getSaleOrderCode());
            // Orders are sorted newest first. Here the column name is written with the t alias,
            // while the credit list uses the unqualified ORDER_DATE.
            saleOrderInfoVO.setOrderBy("t.ORDER_DATE DESC");
            Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
            List<SaleOrderInfo> saleOrderInfoList = saleOrderServfeeInfoMapper.getListPage(saleOrderInfoVO,page);
            List<Long> inAccountIds = new ArrayList<>();
            // Collects each purchase project id once, keeping the order in which ids are first
            // seen, so 4, 5, 4 yields [4, 5].
            for(SaleOrderInfo saleOrderInfo : saleOrderInfoList){
                if(!inAccountIds.contains(saleOrderInfo.getPurchaseProjectId())){
                    inAccountIds.add(saleOrderInfo.getPurchaseProjectId());
                }
            }
            Map<Long, String> map = new HashMap<>();
            // Unlike the credit list, the account lookup runs even when the page is empty, and
            // then it is sent an empty id list.
            UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
            umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(inAccountIds);
            UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
            // A null or empty response leaves every purchaseProjectName null.
            if ((rspBo != null) && (rspBo.getRows() != null) && (rspBo.getRows().size() > 0)) {
                for (UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO : rspBo.getRows()) {
                    map.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName());
                }
            }
            List<BusiQuerySaleOrderInfoOrderRspBO> busiQuerySaleOrderInfoOrderRspBOs = saleOrderInfoList.stream().map(saleOrderInfo -> {
                BusiQuerySaleOrderInfoOrderRspBO busiQuerySaleOrderInfoOrderRspBO = new BusiQuerySaleOrderInfoOrderRspBO();
                BeanUtils.copyProperties(saleOrderInfo, busiQuerySaleOrderInfoOrderRspBO);
                // Status text comes from the OrderStatus enum, looked up by the stored status
                // code, so no remote status call is made for the page.
                busiQuerySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus()).getDescr());
                busiQuerySaleOrderInfoOrderRspBO.setOrderId(saleOrderInfo.getOrderId().toString());
                busiQuerySaleOrderInfoOrderRspBO.setPurchaseProjectName(map.get(saleOrderInfo.getPurchaseProjectId()));
                if(saleOrderInfo.getInspectionId() != null) {
                    busiQuerySaleOrderInfoOrderRspBO.setInspectionId(saleOrderInfo.getInspectionId().toString());
                }
                // Reads orderAmt from the response BO after the bean copy, so purchaseOrderAmt
                // equals whatever orderAmt was copied from the row.
                busiQuerySaleOrderInfoOrderRspBO.setPurchaseOrderAmt(busiQuerySaleOrderInfoOrderRspBO.getOrderAmt());
                return busiQuerySaleOrderInfoOrderRspBO;
            }).collect(Collectors.toList());
            // Rows are always set here, as an empty list when nothing matched. Totals come from
            // the Page that was passed to the mapper.
            rapPage.setRows(busiQuerySaleOrderInfoOrderRspBOs);
            rapPage.setRecordsTotal(page.getTotalCount());
            rapPage.setTotal(page.getTotalPages());
            rapPage.setPageNo(page.getPageNo());
            return rapPage;
        } catch (Exception e) {
            LOGGER.error("查询订单列表服务失败",e);
            throw new PfscExtBusinessException("18000", "查询订单列表服务失败");
        }
    }

}

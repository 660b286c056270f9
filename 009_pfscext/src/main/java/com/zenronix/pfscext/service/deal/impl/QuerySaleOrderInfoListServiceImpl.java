/*
 * Returns one page of sale orders, each with its purchasing account's name and a status
 * description, through SaleOrderInfoMapper. A request naming a pay order of type "1" first has
 * that id moved from payOrderId to payOrderIdYear. The adjusted request is copied into a
 * SaleOrderInfoVO, which gets a LIKE condition on the order code and a newest-first sort. The page
 * of rows is queried, and the distinct purchase project ids are looked up in one call to the
 * enterprise account list service. Every failure inside the main block is logged and rethrown as
 * code 18000.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.QuerySaleOrderInfoListService;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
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
@HSFProvider(serviceInterface = QuerySaleOrderInfoListService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QuerySaleOrderInfoListServiceImpl implements QuerySaleOrderInfoListService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QuerySaleOrderInfoListServiceImpl.class);
    /**
     * 查询销售订单Mapper
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

    /**
     * Used once per query to turn the page's purchase project ids into account names.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    /**
     * Consulted only when the request carries a pay order id, to read that pay order's type.
     */
    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;


    @Override
    public PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> querySaleOrderInfoList(BusiQuerySaleOrderInfoReqBO reqBO) {
        if( LOGGER.isDebugEnabled()) {
            LOGGER.debug("查询销售订单信息服务(电子超市)(专业公司和采购单位共用)入参："+reqBO);
        }
        if( reqBO == null){
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> rapPage = new PfscExtRspPageBaseBO<>();
        // Any exception in here, from the database, the remote account call or the conversions, is
        // replaced by the 18000 business error; the cause survives only in the error log.
        try {

            if (null != reqBO.getPayOrderId()) {
                PayOrderInfoPO payOrderInfoPO = payOrderInfoMapper.selectByPrimaryKey(reqBO.getPayOrderId());
                // Only an existing pay order whose type equals "1" triggers the swap. The request
                // object itself is modified, and this must come before the property copy so that
                // the filter uses payOrderIdYear.
                if (null != payOrderInfoPO && "1".equals(payOrderInfoPO.getPayOrderType())) {
                    Long payId = reqBO.getPayOrderId();
                    reqBO.setPayOrderIdYear(payId);
                    reqBO.setPayOrderId(null);
                }
            }
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            BeanUtils.copyProperties(reqBO,saleOrderInfoVO);
            // The order code goes into the LIKE field of the VO; the property copy above handles
            // only fields with matching names.
            saleOrderInfoVO.setSaleOrderCodeLike(reqBO.getSaleOrderCode());
            saleOrderInfoVO.setOrderBy("t.ORDER_DATE DESC");
            // The page numbers come from the request. The page object is passed to the mapper, and
            // its totals are read back at the end to fill the paging fields.
            Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
            List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPage(saleOrderInfoVO,page);

            List<Long> inAccountIds =new ArrayList<>();
            // Builds a list of distinct purchase project ids in the order first seen. For example,
            // ids 3, 3, 9 become [3, 9], so each account is looked up once even when several
            // orders share it.
            for (SaleOrderInfo saleOrderInfo:saleOrderInfoList){
                if (!inAccountIds.contains(saleOrderInfo.getPurchaseProjectId())){
                    inAccountIds.add(saleOrderInfo.getPurchaseProjectId());
                }
            }
            Map<Long,String> map = new HashMap<>();
            UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO=new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
            umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(inAccountIds);
            UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo =umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
            // A null or empty reply leaves the name map empty, so rows still come back, but with a
            // null purchaseProjectName.
            if (rspBo !=null && rspBo.getRows()!=null && rspBo.getRows().size()>0){
                for (UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO :rspBo.getRows()){
                    map.put(umcEnterpriseAccountAbilityBO.getAccountId(),umcEnterpriseAccountAbilityBO.getAccountName());
                }
            }
            List<BusiQuerySaleOrderInfoOrderRspBO> busiQuerySaleOrderInfoOrderRspBOs = saleOrderInfoList.stream().map(saleOrderInfo->{
                BusiQuerySaleOrderInfoOrderRspBO busiQuerySaleOrderInfoOrderRspBO = new BusiQuerySaleOrderInfoOrderRspBO();
                BeanUtils.copyProperties(saleOrderInfo,busiQuerySaleOrderInfoOrderRspBO);
                // OrderStatus.getInstance maps the stored status to its description. orderId is
                // converted to a string, and inspectionId is converted only when it is present.
                busiQuerySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus()).getDescr());
                busiQuerySaleOrderInfoOrderRspBO.setOrderId(saleOrderInfo.getOrderId().toString());
                busiQuerySaleOrderInfoOrderRspBO.setPurchaseProjectName(map.get(saleOrderInfo.getPurchaseProjectId()));
                if (saleOrderInfo.getInspectionId()!= null){
                    busiQuerySaleOrderInfoOrderRspBO.setInspectionId(saleOrderInfo.getInspectionId().toString());
                }
                return busiQuerySaleOrderInfoOrderRspBO;
            }).collect(Collectors.toList());
            rapPage.setRows(busiQuerySaleOrderInfoOrderRspBOs);
            // The row count and the page count both come from the page object, and pageNo echoes
            // the page that was served.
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

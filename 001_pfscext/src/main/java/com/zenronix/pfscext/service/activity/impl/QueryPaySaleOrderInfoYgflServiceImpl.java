/*
 * Serves a paged list of sale orders for one activity and account set, with each order carrying
 * its item lines and display descriptions, and lets callers overwrite one order's status. query
 * reads order rows through a join query. For each order it then fetches the items, fills status
 * and source descriptions through enumsService, and looks up the account-set name through
 * organizationInfoService. Both methods reject missing inputs with business exception code 18000
 * before touching the database.
 */
package com.zenronix.pfscext.service.activity.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.activity.QueryPaySaleOrderInfoYgflService;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Exposed as an HSF service under version 1.0.0 and group FSC_GROUP_DEV, so consumers must request
 * the same version and group to reach this provider.
 */
@HSFProvider(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV",serviceInterface = QueryPaySaleOrderInfoYgflService.class)

public class QueryPaySaleOrderInfoYgflServiceImpl implements QueryPaySaleOrderInfoYgflService {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryPaySaleOrderInfoYgflServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private SaleOrderInfoMapper  saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private DictionaryAtomService dictionaryAtomService;
    /**
     * Returns one page of orders. The response's record and page totals are read from the same
     * Page object handed to the mapper, so they reflect whatever that call recorded on it.
     */
    @Override
    public BusiQuerySaleOrderInfoRspBO query(BusiQuerySaleOrderInfoReqBO reqBO) {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("员工福利销售订单列表："+reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000","入参不能为空");
        }
        if(null == reqBO.getPurchaseProjectId()){
            throw new PfscExtBusinessException("18000","账套不能为空");
        }
        if(null == reqBO.getActivityId()){
            throw new PfscExtBusinessException("18000","活动id不能为空");
        }
        // Copies same-named request fields onto the query VO, then pins the order category to "1"
        // and maps companyId onto purchaseNo; because these sets come after the copy, the request
        // cannot override them.
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        BeanUtils.copyProperties(reqBO,saleOrderInfoVO);
        saleOrderInfoVO.setOrderCategory("1");
        saleOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        // Sorts by order id and then inspection id, both descending, so higher ids come first and
        // inspections of one order stay in a fixed order.
        saleOrderInfoVO.setOrderBy("t.ORDER_ID DESC,t.INSPECTION_ID DESC");
        // Page number and size come straight from the request; no defaults are applied here.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());

        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageJoin(saleOrderInfoVO,page);
        List<BusiQuerySaleOrderInfoOrderRspBO> orderList = new ArrayList<>();
        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList){
            SaleItemInfoVO vo = new SaleItemInfoVO();
            vo.setInspectionId(saleOrderInfo.getInspectionId());
            // One item query runs per order row, keyed by inspection id, so a page of N orders
            // costs N extra queries.
            List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(vo);
            List<BusiQuerySaleOrderInfoItemRspBO> itemList = new ArrayList<>();
            for (SaleItemInfo saleItemInfo : saleItemInfoList){
                BusiQuerySaleOrderInfoItemRspBO item = new BusiQuerySaleOrderInfoItemRspBO();
                BeanUtils.copyProperties(saleItemInfo,item);
                // Seq and item number are turned into strings with String.valueOf before being set
                // on the response item.
                item.setSeq(String.valueOf(saleItemInfo.getSeq()));
                item.setItemNo(String.valueOf(saleItemInfo.getItemNo()));
                item.setItemStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleItemInfo.getItemStatus())));
                itemList.add(item);
            }
            BusiQuerySaleOrderInfoOrderRspBO order = new BusiQuerySaleOrderInfoOrderRspBO();
            BeanUtils.copyProperties(saleOrderInfo,order);
            order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
            order.setInspectionId(String.valueOf(saleOrderInfo.getInspectionId()));
            order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
            order.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(saleOrderInfo.getSource())));
            order.setItemInfos(itemList);
            // Any exception from the account-name lookup, including one from calling
            // getAccountName on a null result, is logged and rethrown. That aborts the whole query
            // instead of skipping just this order.
            try {
                order.setPurchaseProjectName(organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId()).getAccountName());
            } catch (Exception e) {
                LOGGER.error(e.getMessage());
                throw new PfscExtBusinessException("18000", "调用会员【UmcQryEnterpriseAccountDetailAbilityService】异常");
            }

            orderList.add(order);
        }
        // The response carries the rows, record total, page total and page number, with respCode
        // "0000" marking success.
        BusiQuerySaleOrderInfoRspBO rspBO = new BusiQuerySaleOrderInfoRspBO();
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Overwrites the status of the order identified by inspection id. The new status is taken from
     * the request without any check against OrderStatus, and it may be null.
     */
    @Override
    public PfscExtRspBaseBO updateSaleOrderInfo(BusiQuerySaleOrderInfoReqBO reqBO) {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("销售订单列表："+reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000","入参不能为空");
        }
        if(reqBO.getInspectionId() == null){
            throw new PfscExtBusinessException("18000","入参验收单id信息不能为空");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            // The fresh entity holds only the key and the status, so under the usual
            // selective-update-by-primary-key convention the other columns keep their stored
            // values.
            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setInspectionId(reqBO.getInspectionId());
            saleOrderInfo.setOrderStatus(reqBO.getOrderStatus());
            saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo);
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("成功");
            return pfscExtRspBaseBO;
        }catch (Exception e){
            LOGGER.error("挂起失败",e);
            throw new PfscExtBusinessException("18000","挂起失败");
        }

    }
}

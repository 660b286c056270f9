/*
 * Serves two remote operations on sale orders: a paged list query and a status update. The query
 * copies the request into a filter and reads one page of orders through the mapper. For each order
 * it then loads the items by inspection id, turns status, source, pay type and pay status codes
 * into descriptions, and fetches the purchase project's name from the organization service. Each
 * order on the page therefore costs one item query and one project lookup, and a failed lookup
 * aborts the whole page with 18000. The update writes an order status to the row keyed by
 * inspection id.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.api.trade.QueryPurchasePaySaleOrderInfoService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleOrderPayStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = QueryPurchasePaySaleOrderInfoService.class)
public class QueryPurchasePaySaleOrderInfoServiceImpl implements QueryPurchasePaySaleOrderInfoService {

    private static final Logger log = LoggerFactory.getLogger(QueryPurchasePaySaleOrderInfoServiceImpl.class);

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryPurchasePaySaleOrderInfoServiceImpl.class);
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public BusiQuerySaleOrderInfoRspBO query(BusiQuerySaleOrderInfoReqBO req) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("销售订单列表：" + req);
        }
        if (req == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }

        // Request fields are copied onto the filter by matching property names; when there is no
        // apply number, the company id becomes the purchase-number filter.
        SaleOrderInfoVO vo = new SaleOrderInfoVO();
        BeanUtils.copyProperties(req, vo);
        if(vo.getApplyNo() ==null){
            vo.setPurchaseNo(req.getCompanyId());
        }
        // Rows are sorted by order id and then inspection id, both descending.
        vo.setOrderBy("t.ORDER_ID DESC,t.INSPECTION_ID DESC");
        // The same page object is passed to the mapper, and its total count, page count and page
        // number are read back after the loop to build the response.
        Page<Map<String, Object>> page = new Page<>(req.getPageNo(), req.getPageSize());
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageJoin(vo, page);
        List<BusiQuerySaleOrderInfoOrderRspBO> busiQuerySaleOrderInfoOrderRspBOList = new ArrayList<>();

        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setInspectionId(saleOrderInfo.getInspectionId());
            // Items are loaded by the order's inspection id, which means one query for each order
            // on the page.
            List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.getList(saleItemInfoVO);
            List<BusiQuerySaleOrderInfoItemRspBO> busiQuerySaleOrderInfoItemRspBOList = new ArrayList<>();
            for (SaleItemInfo saleItemInfo : saleItemInfos) {
                BusiQuerySaleOrderInfoItemRspBO item = new BusiQuerySaleOrderInfoItemRspBO();
                BeanUtils.copyProperties(saleItemInfo, item);
                // String.valueOf turns a null seq or item number into the text "null" rather than
                // null; the order and inspection ids below behave the same way.
                item.setSeq(String.valueOf(saleItemInfo.getSeq()));
                item.setItemNo(String.valueOf(saleItemInfo.getItemNo()));
                item.setItemStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleItemInfo.getItemStatus())));
                busiQuerySaleOrderInfoItemRspBOList.add(item);
            }
            BusiQuerySaleOrderInfoOrderRspBO orderRspBO = new BusiQuerySaleOrderInfoOrderRspBO();
            BeanUtils.copyProperties(saleOrderInfo, orderRspBO);
            orderRspBO.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
            orderRspBO.setInspectionId(String.valueOf(saleOrderInfo.getInspectionId()));
            orderRspBO.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
            orderRspBO.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(saleOrderInfo.getSource())));
            orderRspBO.setItemInfos(busiQuerySaleOrderInfoItemRspBOList);
            // Pay type and pay status descriptions are set only for a non-null, non-empty code;
            // otherwise those fields stay unset.
            if(saleOrderInfo.getPayType() != null && !"".equals(saleOrderInfo.getPayType())) {
                SaleOrderPayType saleOrderPayType = SaleOrderPayType.getInstance(saleOrderInfo.getPayType());
                orderRspBO.setPayTypeStr(saleOrderPayType.getDescr());
            }
            if(saleOrderInfo.getPayStatus() != null && !"".equals(saleOrderInfo.getPayStatus())) {
                SaleOrderPayStatus saleOrderPayStatus = SaleOrderPayStatus.getInstance(saleOrderInfo.getPayStatus());
                orderRspBO.setPayStatusStr(saleOrderPayStatus.getDescr());
            }
            //调用会员(项目)接口
            try {
                // Any failure here, including a null result from queryProjectName, is rethrown as
                // 18000 and discards the rows built so far, so one bad project id fails the whole
                // query.
                orderRspBO.setPurchaseProjectName(organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId())
                        .getAccountName());
            } catch (Exception e) {
                LOGGER.error(e.getMessage());
                throw new PfscExtBusinessException("18000", "调用会员【UmcQryEnterpriseAccountDetailAbilityService】异常");
            }
            busiQuerySaleOrderInfoOrderRspBOList.add(orderRspBO);
        }
        BusiQuerySaleOrderInfoRspBO busiQuerySaleOrderInfoRspBO = new BusiQuerySaleOrderInfoRspBO();
        busiQuerySaleOrderInfoRspBO.setRows(busiQuerySaleOrderInfoOrderRspBOList);
        // Records total is the page's total count and total is its page count; neither is the
        // number of rows on this page.
        busiQuerySaleOrderInfoRspBO.setRecordsTotal(page.getTotalCount());
        busiQuerySaleOrderInfoRspBO.setTotal(page.getTotalPages());
        busiQuerySaleOrderInfoRspBO.setPageNo(page.getPageNo());
        return busiQuerySaleOrderInfoRspBO;
    }

    @Override
    public PfscExtRspBaseBO updateSaleOrderInfo(BusiQuerySaleOrderInfoReqBO req) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("销售订单列表：" + req);
        }
        if (req == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        // The inspection id is the only key given to the update, so it is required before anything
        // is written.
        if (req.getInspectionId() == null) {
            throw new PfscExtBusinessException("18000", "入参验收单id信息不能为空");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try{
            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setInspectionId(req.getInspectionId());
            // Only the inspection id and the status are set on the record; a null order status
            // throws on toString inside the try and is reported as 18000 with the 挂起失败 message.
            saleOrderInfo.setOrderStatus(req.getOrderStatus().toString());
            saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo);
        }catch (Exception e){
            LOGGER.error("挂起失败", e);
            throw new PfscExtBusinessException("18000", "挂起失败");
        }
        // The returned base response is new and not filled in, so success is signalled only by
        // returning without an exception.
        return pfscExtRspBaseBO;
    }
}

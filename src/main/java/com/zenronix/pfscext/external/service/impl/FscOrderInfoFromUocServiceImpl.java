/*
 * Looks up orders in the order center by external order numbers and regroups each returned row
 * into five maps keyed by that row's external order id. getUnacceptedOrder sends the list in one
 * query and walks the returned rows. For each row it parses the creation time with pattern
 * "yyyy-MM-dd HH:mm:ss", converts supNo to Integer and proNo to Long, and stores the values. A
 * null response or one without rows yields a BO whose maps are all empty.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.ability.saleorder.PebExtSalesSingleDetailsListQueryAbilityService;
import com.zenronix.order.extend.bo.saleorder.PebExtSalesSingleDetailsListQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtSalesSingleDetailsListQueryRspBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUpperOrderAbilityBO;
import com.zenronix.pfscext.external.api.FscOrderInfoFromUocService;
import com.zenronix.pfscext.external.api.bo.FscUnacceptedOrderInfoBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 外部各系统获取订单中心接口封装
 *
 */
@Service("fscOrderInfoFromUocService")
public class FscOrderInfoFromUocServiceImpl implements FscOrderInfoFromUocService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscOrderInfoFromUocServiceImpl.class);
    /**
     * Order center query used for the single lookup below.
     */
    @Autowired
    private PebExtSalesSingleDetailsListQueryAbilityService qryOrderInfoAbilityService;

    @Override
    public FscUnacceptedOrderInfoBO getUnacceptedOrder(List<String> extOrderList) {
        FscUnacceptedOrderInfoBO orderInfoBO = new FscUnacceptedOrderInfoBO();
        // extOrderList must be non-null, since its size sizes every map; a null list throws
        // NullPointerException before any query.
        Map<String, Date> createTimeMap = new HashMap<>(extOrderList.size() + 1);
        Map<String, String> orderIdMap = new HashMap<>(extOrderList.size() + 1);
        Map<String, Integer> supplierIdMap = new HashMap<>(extOrderList.size() + 1);
        Map<String, String> supplierNameMap = new HashMap<>(extOrderList.size() + 1);
        Map<String, Long> companyIdMap = new HashMap<>(extOrderList.size() + 1);

        PebExtSalesSingleDetailsListQueryReqBO pebExtSalesSingleDetailsListQueryReqBO = new PebExtSalesSingleDetailsListQueryReqBO();
        pebExtSalesSingleDetailsListQueryReqBO.setOutOrderNoList(extOrderList);
        LOGGER.debug("调用订单中心服务查询未验收订单信息入参：" + JSON.toJSONString(pebExtSalesSingleDetailsListQueryReqBO));
        PebExtSalesSingleDetailsListQueryRspBO pebExtSalesSingleDetailsListQueryRspBO = qryOrderInfoAbilityService.getPebExtSalesSingleDetailsListQuery(pebExtSalesSingleDetailsListQueryReqBO);
        LOGGER.debug("调用订单中心服务查询未验收订单信息出参：" + JSON.toJSONString(pebExtSalesSingleDetailsListQueryRspBO));
        // A null response or empty rows skips the loop, leaving every map empty but still set on
        // the BO.
        if (pebExtSalesSingleDetailsListQueryRspBO != null && !CollectionUtils.isEmpty(pebExtSalesSingleDetailsListQueryRspBO.getRows())) {
            // A fresh formatter per call, so no SimpleDateFormat instance is shared between
            // threads.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (PebExtUpperOrderAbilityBO orderAbilityBO : pebExtSalesSingleDetailsListQueryRspBO.getRows()) {
                // This default never reaches the maps: either parse replaces it or the method
                // throws.
                Date createTime = new Date();
                try {
                    LOGGER.debug("调用订单中心服务查询未验收订单信息订单日期：" + JSON.toJSONString(orderAbilityBO.getCreateTime()));
                    // A value not matching the pattern, or a null one, lands in the catch below.
                    createTime = format.parse(orderAbilityBO.getCreateTime());
                } catch (Exception e) {
                    LOGGER.debug("时间转换失败：" + JSON.toJSONString(orderInfoBO));
                    // One bad date aborts the whole call, and maps filled by earlier rows are
                    // discarded.
                    throw new PfscExternalBusinessException("18000", "根据外部订单编号查询订单信息，日期转换异常");
                }
                // Concatenation with an empty string stores the order id as text.
                String orderId = orderAbilityBO.getOrderId() + "";
                // A blank supNo maps to null, while a non-blank non-numeric one throws
                // NumberFormatException, which is not caught here.
                Integer supplierId = StringUtils.hasText(orderAbilityBO.getSupNo()) ? Integer.valueOf(orderAbilityBO.getSupNo()) : null;
                String supplierName = orderAbilityBO.getSupName();
                String companyId = orderAbilityBO.getProNo();
                // Rows sharing an outOrderId overwrite each other, so the last such row wins in
                // every map.
                createTimeMap.put(orderAbilityBO.getOutOrderId(), createTime);
                orderIdMap.put(orderAbilityBO.getOutOrderId(), orderId);
                supplierIdMap.put(orderAbilityBO.getOutOrderId(), supplierId);
                supplierNameMap.put(orderAbilityBO.getOutOrderId(), supplierName);
                // proNo is parsed directly, so a null or non-numeric value throws
                // NumberFormatException out of the method.
                companyIdMap.put(orderAbilityBO.getOutOrderId(), Long.valueOf(orderAbilityBO.getProNo()));
            }
        }
        // The maps are set even when empty, so callers can look up keys without a null check on
        // the maps.
        orderInfoBO.setCreateTimeMap(createTimeMap);
        orderInfoBO.setOrderIdMap(orderIdMap);
        orderInfoBO.setSupplierIdMap(supplierIdMap);
        orderInfoBO.setSupplierNameMap(supplierNameMap);
        orderInfoBO.setCompanyIdMap(companyIdMap);
        LOGGER.debug("调用订单中心服务查询未验收订单信息supplier出参：" + JSON.toJSONString(orderInfoBO));
        return orderInfoBO;
    }
}

/*
 * Looks up orders in the order center by their external order numbers and turns the single
 * response into five parallel maps, all keyed by external order number: creation time, order ID,
 * supplier ID, supplier name and company ID. getUnacceptedOrder sends one remote request, walks
 * the returned rows once and fills every map in the same pass. As a result, any key present in one
 * map is present in all of them.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.pec.ability.es.order.UocPebForFscQryOrderInfoAbilityService;
import com.zenronix.order.pec.ability.es.order.bo.UocPebForFscPebPurRspBO;
import com.zenronix.order.pec.ability.es.order.bo.UocPebForFscQryOrderInfoReqBO;
import com.zenronix.order.pec.ability.es.order.bo.UocPebForFscQryOrderInfoRspBO;
import com.zenronix.pfscext.external.api.FscOrderInfoFromUocService;
import com.zenronix.pfscext.external.api.bo.FscUnacceptedOrderInfoBO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.dubbo.config.annotation.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 调用订单中心服务查询订单信息serviceImpl
 */
@Service("fscOrderInfoFromUocService")
public class FscOrderInfoFromUocServiceImpl implements FscOrderInfoFromUocService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscOrderInfoFromUocServiceImpl.class);

    /**
     * Remote order-center service reached through Dubbo and bound by interface, version and group;
     * a provider registered under a different version or group will not be matched.
     */
    @Reference(interfaceClass = UocPebForFscQryOrderInfoAbilityService.class, version = "1.0.0", group = "UOC_GROUP")
    private UocPebForFscQryOrderInfoAbilityService qryOrderInfoAbilityService;

    @Override
    public FscUnacceptedOrderInfoBO getUnacceptedOrder(List<String> extOrderList) {
        FscUnacceptedOrderInfoBO orderInfoBO = new FscUnacceptedOrderInfoBO();
        // The argument must not be null, because its size is read here before any check; an empty
        // list still goes out as a remote request.
        Map<String, Date> createTimeMap = new HashMap<>(extOrderList.size() + 1);
        Map<String, Long> orderIdMap = new HashMap<>(extOrderList.size() + 1);
        Map<String, Integer> supplierIdMap = new HashMap<>(extOrderList.size() + 1);
        Map<String, String> supplierNameMap = new HashMap<>(extOrderList.size() + 1);
        Map<String, Long> companyIdMap = new HashMap<>(extOrderList.size() + 1);

        UocPebForFscQryOrderInfoReqBO uocPebPurOrdListAbilityReqBO = new UocPebForFscQryOrderInfoReqBO();
        uocPebPurOrdListAbilityReqBO.setOutOrderNoList(extOrderList);
        LOGGER.debug("调用订单中心服务查询未验收订单信息入参：" + JSON.toJSONString(uocPebPurOrdListAbilityReqBO));
        UocPebForFscQryOrderInfoRspBO uocPebPurOrdListAbilityRspBO = qryOrderInfoAbilityService.qryOrderInfoForFsc(uocPebPurOrdListAbilityReqBO);
        LOGGER.debug("调用订单中心服务查询未验收订单信息出参：" + JSON.toJSONString(uocPebPurOrdListAbilityRspBO));
        // A null response or an empty row list leaves every map empty, so callers still get a
        // non-null BO whose maps are non-null.
        if (null != uocPebPurOrdListAbilityRspBO && !CollectionUtils.isEmpty(uocPebPurOrdListAbilityRspBO.getUocPebForFscPebPurRspBOList())) {
            for (UocPebForFscPebPurRspBO orderAbilityBO : uocPebPurOrdListAbilityRspBO.getUocPebForFscPebPurRspBOList()) {
                Date createTime = orderAbilityBO.getCreateTime();
                Long orderId = orderAbilityBO.getOrderId();
                // The supplier number arrives as text: "1024" becomes 1024, and null or
                // whitespace-only text becomes null. Any non-numeric text such as "S12" makes
                // Integer.valueOf throw NumberFormatException, which aborts the whole call.
                Integer supplierId = StringUtils.hasText(orderAbilityBO.getSupNo()) ? Integer.valueOf(orderAbilityBO.getSupNo()) : null;
                String supplierName = orderAbilityBO.getSupName();
                // The project number from the order row is what gets stored as the company ID.
                Long companyId = orderAbilityBO.getProNo();

                // Rows sharing the same external order number overwrite one another, so the last
                // such row wins in every map.
                createTimeMap.put(orderAbilityBO.getOutOrderNo(), createTime);
                orderIdMap.put(orderAbilityBO.getOutOrderNo(), orderId);
                supplierIdMap.put(orderAbilityBO.getOutOrderNo(), supplierId);
                supplierNameMap.put(orderAbilityBO.getOutOrderNo(), supplierName);
                companyIdMap.put(orderAbilityBO.getOutOrderNo(), companyId);
            }
        }
        orderInfoBO.setCreateTimeMap(createTimeMap);
        orderInfoBO.setOrderIdMap(orderIdMap);
        orderInfoBO.setSupplierIdMap(supplierIdMap);
        orderInfoBO.setSupplierNameMap(supplierNameMap);
        orderInfoBO.setCompanyIdMap(companyIdMap);
        LOGGER.debug("调用订单中心服务查询未验收订单信息supplier出参：" + JSON.toJSONString(orderInfoBO));
        return orderInfoBO;
    }
}

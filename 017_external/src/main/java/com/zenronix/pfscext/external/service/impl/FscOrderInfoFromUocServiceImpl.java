/*
 * Builds five lookup maps for a batch of external order numbers by making one query to the
 * order-center ability service and indexing each returned order by its external order number. The
 * request carries the caller's list unchanged. Each returned record writes into all five maps
 * under the same key, so a key present in one map is present in all. A null response or an empty
 * result list yields a result object holding five empty maps rather than null.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 调用订单中心服务查询未验收订单信息MAP实现类
 */
@Service("fscOrderInfoFromUocService")
public class FscOrderInfoFromUocServiceImpl implements FscOrderInfoFromUocService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscOrderInfoFromUocServiceImpl.class);

    @Autowired
    private UocPebForFscQryOrderInfoAbilityService qryOrderInfoAbilityService;

    /**
     * 调用订单中心服务查询未验收订单信息MAP
     *
     * @param extOrderList 订单编号列表
     * @return 非空。创建时间、订单ID、供应商ID、供应商名称、公司ID的MAP，均以外部订单号为键
     */
    @Override
    public FscUnacceptedOrderInfoBO getUnacceptedOrder(List<String> extOrderList) {
        FscUnacceptedOrderInfoBO orderInfoBO = new FscUnacceptedOrderInfoBO();
        // Initial capacity is the input size plus one, e.g. 3 order numbers give a capacity of 4.
        // Calling size() here means a null list fails with NullPointerException before any remote
        // call is made.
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
        // A null response and an empty record list both skip the loop, leaving every map empty but
        // still set on the result.
        if (uocPebPurOrdListAbilityRspBO != null && !CollectionUtils.isEmpty(uocPebPurOrdListAbilityRspBO.getUocPebForFscPebPurRspBOList())) {
            for (UocPebForFscPebPurRspBO orderAbilityBO : uocPebPurOrdListAbilityRspBO.getUocPebForFscPebPurRspBOList()) {
                Date createTime = orderAbilityBO.getCreateTime();
                Long orderId = orderAbilityBO.getOrderId();
                // A null or blank supplier number maps to null. Any other text must be a decimal
                // integer within int range, otherwise Integer.valueOf throws NumberFormatException
                // and the whole call fails.
                Integer supplierId = StringUtils.hasText(orderAbilityBO.getSupNo()) ? Integer.valueOf(orderAbilityBO.getSupNo()) : null;
                String supplierName = orderAbilityBO.getSupName();
                // The company ID in the result is taken from the record's proNo field.
                Long companyId = orderAbilityBO.getProNo();
                // Keys are the outOrderNo values the service returns, not the requested strings.
                // If two records share an external order number, the later one overwrites the
                // earlier one in every map.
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

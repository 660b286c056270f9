/*
 * Splits a batch of sale orders into groups, one per invoice application, according to groupWay:
 * "0" groups by pay type and ERP flag, "1" puts each order alone, and any other value groups by
 * activity id and ERP flag. Each group keeps the input order of its orders, but the two keyed
 * splits return groups in HashMap iteration order.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SplitApplyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SplitApplyServiceImpl implements SplitApplyService {

    private static final Logger log = LoggerFactory.getLogger(SplitApplyServiceImpl.class);

    /**
     * Codes for the split ways; splitApply matches "0" and "1" and sends every other non-empty
     * value to the activity split.
     */
    private final String DEFULT="0";
    private final String SINGLE="1";
    private final String ACTIVITY="2";

    @Override
    public List<List<SaleOrderInfo>> splitApply(List<SaleOrderInfo> orderInfoList, String groupWay) {
        // An empty list or empty groupWay is rejected with code 0001, so each split method
        // receives at least one order.
        if (CollectionUtils.isEmpty(orderInfoList)||StringUtils.isEmpty(groupWay))
            throw new PfscExtBusinessException("0001","入参不能为空");
        log.info("此次开票申请单拆单方式为========="+groupWay);

        List<List<SaleOrderInfo>> splitOrderInfos;
        if (DEFULT.equals(groupWay))
            splitOrderInfos = this.defaultSplitWay(orderInfoList);
        else if (SINGLE.equals(groupWay))
            splitOrderInfos = this.singleSplitWay(orderInfoList);
        else
            splitOrderInfos = this.activitySplitWay(orderInfoList);

        return splitOrderInfos;
    }

    /**
     * activity 按活动id、是否erp拆单方式
     * @param orderInfoList
     * @return List<List<SaleOrderInfo>>
     */
    private List<List<SaleOrderInfo>> activitySplitWay(List<SaleOrderInfo> orderInfoList) {
        // Key example: activity 7 with isErp 1 gives "7_1" and with isErp null gives "7_0", so a
        // null flag shares the group of an explicit 0; a null activity id is appended as the text
        // "null".
        List<List<SaleOrderInfo>> splitOrderInfos = new LinkedList<>();
        // key 为activityId_isErp   value 为 list
        Map<String,List<SaleOrderInfo>> orderListMap = new HashMap<>();
        for (SaleOrderInfo saleOrderInfo : orderInfoList) {
            StringBuffer keyBuffer = new StringBuffer();
            keyBuffer.append(saleOrderInfo.getActivityId());
            if (saleOrderInfo.getIsErp()!=null) {
                keyBuffer.append("_").append(saleOrderInfo.getIsErp()) ;
            } else {
                keyBuffer.append("_").append("0");
            }
            String key = keyBuffer.toString();
            //如果该集合已存在此key
            if (orderListMap.containsKey(key)) {
                orderListMap.get(key).add(saleOrderInfo);
            } else {
                List<SaleOrderInfo> orderList = new LinkedList<>();
                orderList.add(saleOrderInfo);
                orderListMap.put(key, orderList);
            }
        }
        // Groups come out in HashMap order, not in the order their first orders appeared in the
        // input.
        for (Map.Entry<String, List<SaleOrderInfo>> entry : orderListMap.entrySet()) {
            List<SaleOrderInfo> orderInfos = entry.getValue();
            splitOrderInfos.add(orderInfos);
        }
        return splitOrderInfos;
    }

    /**
     * single 单个拆单方式
     * @param orderInfoList
     * @return List<List<SaleOrderInfo>>
     */
    private List<List<SaleOrderInfo>> singleSplitWay(List<SaleOrderInfo> orderInfoList) {

        // Each order becomes its own single-element list, in input order, so n orders give n
        // groups.
        List<List<SaleOrderInfo>> splitOrderInfos = new LinkedList<>();
        for (SaleOrderInfo saleOrderInfo : orderInfoList) {
            List<SaleOrderInfo> singleList = new ArrayList<>();
            singleList.add(saleOrderInfo);
            splitOrderInfos.add(singleList);
        }
        return splitOrderInfos;
    }

    /**
     * default 默认拆单方式  按支付方式，是否ERP
     * @param orderInfoList
     * @return List<List<SaleOrderInfo>>
     */
    private List<List<SaleOrderInfo>> defaultSplitWay(List<SaleOrderInfo> orderInfoList) {
        // Same keying as the activity split with payType in place of activityId: pay type 2 with
        // isErp null and pay type 2 with isErp 0 both key as "2_0" and land in one group.
        List<List<SaleOrderInfo>> splitOrderInfos = new LinkedList<>();
        // key 为payType_isErp   value 为 list
        Map<String,List<SaleOrderInfo>> orderListMap = new HashMap<>();
        for (SaleOrderInfo saleOrderInfo : orderInfoList){
            StringBuffer keyBuffer = new StringBuffer();
            keyBuffer.append(saleOrderInfo.getPayType());
            if (saleOrderInfo.getIsErp()!=null){
                keyBuffer.append("_").append(saleOrderInfo.getIsErp()) ;
            }else {
                keyBuffer.append("_").append("0");
            }
            String key = keyBuffer.toString();
            //如果该集合已存在此key
            if(orderListMap.containsKey(key)){
                orderListMap.get(key).add(saleOrderInfo);
            }else{
                List<SaleOrderInfo> orderList = new LinkedList<>();
                orderList.add(saleOrderInfo);
                orderListMap.put(key, orderList);
            }
        }
        for(Map.Entry<String, List<SaleOrderInfo>> entry : orderListMap.entrySet()){
            List<SaleOrderInfo> orderInfos = entry.getValue();
            splitOrderInfos.add(orderInfos);
        }
        return splitOrderInfos;
    }
}

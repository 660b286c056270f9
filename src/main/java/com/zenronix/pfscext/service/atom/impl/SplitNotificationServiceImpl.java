/*
 * Groups purchase-order records into batches for building notifications. splitNotification checks
 * its input, then picks a strategy by groupWay: "0" groups by supplier, source and
 * contract-related fields, "1" puts each order in its own batch, "3" groups by supplier, pay type,
 * source, activity and ERP flag, and any other value groups by purchase number. Each grouping
 * strategy except the single one builds a string key per order and copies the VO into a new
 * PayPurchaseOrderInfo with BeanUtils. It collects the copies in a HashMap by key, then sends any
 * group larger than MAX_SPLIT_NUM through maxNumSplit so no batch exceeds that limit. Batches come
 * out in HashMap iteration order, while orders inside a batch keep their input order.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SplitNotificationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SplitNotificationServiceImpl implements SplitNotificationService {

    private static final Logger log = LoggerFactory.getLogger(SplitNotificationServiceImpl.class);

    /**
     * Upper bound on orders per batch, read from the NOTI_MAX_SPLIT_NUM property. It must be
     * positive: with zero, every group exceeds it and maxNumSplit divides by it.
     */
    @Value("${NOTI_MAX_SPLIT_NUM}")
    private Integer MAX_SPLIT_NUM;

    /** 订单拆单模式 0：标准版 1：单个 采购单 */
    private final String DEFULT = "0";
    /**
     * Mode "1" gives one order per batch; it is checked against groupWay together with "0" and
     * "3".
     */
    private final String SINGLE = "1";
    // 按人员拆单
    private final String EMPLOYEE = "3";

    @Override
    public List<List<PayPurchaseOrderInfo>> splitNotification(List<PayPurchaseOrderInfoVO> orderInfoList,
                                                              String groupWay) {
        // Rejects a null or empty list and a null or empty groupWay with business code 0001 before
        // any strategy runs, so the strategies may assume at least one element; defaultSplitWay
        // reads element 0.
        if (CollectionUtils.isEmpty(orderInfoList)
                || StringUtils.isEmpty(groupWay)) {
            throw new PfscExtBusinessException("0001","\u5165\u53c2\u4e0d\u80fd\u4e3a\u7a7a");
        }

        log.info("\u6b64\u6b21\u5f00\u7968\u901a\u77e5\u5355\u62c6\u5355\u65b9\u5f0f\u4e3a=========" + groupWay);

        List<List<PayPurchaseOrderInfo>> splitOrderInfos;
        // Only "0", "1" and "3" are matched exactly. Any other non-empty value, such as "2", falls
        // through to purchaseSplitWay.
        if (DEFULT.equals(groupWay)) {
            splitOrderInfos = defaultSplitWay(orderInfoList);
        } else if (SINGLE.equals(groupWay)) {
            splitOrderInfos = singleSplitWay(orderInfoList);
        } else if (EMPLOYEE.equals(groupWay)) {
            splitOrderInfos = employeeSplitWay(orderInfoList);
        }
        else {
            splitOrderInfos = purchaseSplitWay(orderInfoList);
        }

        return splitOrderInfos;
    }

    /**
     * 按下单人维度
     *
     * @param orderInfoList
     * @return
     */
    private List<List<PayPurchaseOrderInfo>> employeeSplitWay(List<PayPurchaseOrderInfoVO> orderInfoList) {
        // Builds the key supplierNo_payType_source_activityId_isErp. Orders with equal keys share
        // a batch.
        List<List<PayPurchaseOrderInfo>> splitOrderInfos = new LinkedList<>();

        // key 相同可分为一组
        Map<String, List<PayPurchaseOrderInfo>> orderListMap = new HashMap<>();

        for (PayPurchaseOrderInfoVO payPurchaseOrderInfoVO : orderInfoList) {
            StringBuffer keyBuffer = new StringBuffer();

            keyBuffer.append(payPurchaseOrderInfoVO.getSupplierNo());
            keyBuffer.append("_").append(payPurchaseOrderInfoVO.getPayType());
            keyBuffer.append("_").append(payPurchaseOrderInfoVO.getSource());

            // activityId is appended even when null, and StringBuffer writes a null object as
            // "null". For example, supplier S1, pay type 2, source 1, no activity and no ERP flag
            // gives "S1_2_1_null_0".
            keyBuffer.append("_").append(payPurchaseOrderInfoVO.getActivityId());
            // A missing isErp is written as "0", so null and "0" land in the same group.
            if (payPurchaseOrderInfoVO.getIsErp() != null) {
                keyBuffer.append("_").append(payPurchaseOrderInfoVO.getIsErp());
            } else {
                keyBuffer.append("_").append("0");
            }
            String key = keyBuffer.toString();

            PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
            // The batch holds a fresh PayPurchaseOrderInfo with properties copied from the VO, so
            // adding it to a group does not change the input list.
            BeanUtils.copyProperties(payPurchaseOrderInfoVO, orderInfo);
            if (orderListMap.containsKey(key)) {
                orderListMap.get(key).add(orderInfo);
            } else {
                List<PayPurchaseOrderInfo> orderList = new LinkedList<>();
                orderList.add(orderInfo);
                orderListMap.put(key, orderList);
            }
        }

        // Groups are emitted in HashMap order, so batch order is not tied to input order.
        for (Map.Entry<String, List<PayPurchaseOrderInfo>> entry : orderListMap.entrySet()) {
            List<PayPurchaseOrderInfo> orderInfos = entry.getValue();
            // A group of exactly MAX_SPLIT_NUM orders stays whole; only larger groups are cut into
            // chunks.
            if (orderInfos.size() > MAX_SPLIT_NUM) {
                List<List<PayPurchaseOrderInfo>> maxNumSplitOrderList = maxNumSplit(orderInfos);
                splitOrderInfos.addAll(maxNumSplitOrderList);
            } else {
                splitOrderInfos.add(orderInfos);
            }
        }
        return splitOrderInfos;
    }

    /**
     * 协议相同 采购单位下同一个账期的 拆分场景
     *
     * @param orderInfoList
     * @return
     */
    private List<List<PayPurchaseOrderInfo>> defaultSplitWay(List<PayPurchaseOrderInfoVO> orderInfoList) {

        List<List<PayPurchaseOrderInfo>> splitOrderInfos = new LinkedList<>();

        boolean flag;
        // Only the first order's busiModel decides, for the whole call, whether payType becomes
        // part of every key.
        if ("1".equals(orderInfoList.get(0).getBusiModel())) {
            flag = true;
        } else {
            flag = false;
        }

        // key 相同可分为一组
        Map<String, List<PayPurchaseOrderInfo>> orderListMap = new HashMap<>();

        for (PayPurchaseOrderInfoVO payPurchaseOrderInfoVO : orderInfoList) {
            StringBuffer keyBuffer = new StringBuffer();

            keyBuffer.append(payPurchaseOrderInfoVO.getSupplierNo());

            if (flag) {
                keyBuffer.append("_").append(payPurchaseOrderInfoVO.getPayType());
            }
            keyBuffer.append("_").append(payPurchaseOrderInfoVO.getSource());

            // Source "1" with a non-empty agreementId groups by agreement. Otherwise a non-empty
            // settleInContractId is used. If neither applies, no contract segment is added, so
            // such orders group only by the remaining fields.
            if ("1".equals(payPurchaseOrderInfoVO.getSource())
                    && !StringUtils.isEmpty(payPurchaseOrderInfoVO.getAgreementId())) {
                keyBuffer.append("_").append(payPurchaseOrderInfoVO.getAgreementId());
            } else {
                if (!StringUtils.isEmpty(payPurchaseOrderInfoVO.getSettleInContractId())) {
                    keyBuffer.append("_").append(payPurchaseOrderInfoVO.getSettleInContractId());
                }
            }

            // Unlike employeeSplitWay, a null activityId adds no segment here, so "S1_1" and
            // "S1_1_null" cannot both arise.
            if (payPurchaseOrderInfoVO.getActivityId() != null) {
                keyBuffer.append("_").append(payPurchaseOrderInfoVO.getActivityId());
            }

            if (payPurchaseOrderInfoVO.getIsErp() != null) {
                keyBuffer.append("_").append(payPurchaseOrderInfoVO.getIsErp());
            } else {
                keyBuffer.append("_").append("0");
            }
            String key = keyBuffer.toString();

            PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
            BeanUtils.copyProperties(payPurchaseOrderInfoVO, orderInfo);
            if (orderListMap.containsKey(key)) {
                orderListMap.get(key).add(orderInfo);
            } else {
                List<PayPurchaseOrderInfo> orderList = new LinkedList<>();
                orderList.add(orderInfo);
                orderListMap.put(key, orderList);
            }
        }

        for (Map.Entry<String, List<PayPurchaseOrderInfo>> entry : orderListMap.entrySet()) {
            List<PayPurchaseOrderInfo> orderInfos = entry.getValue();
            if (orderInfos.size() > MAX_SPLIT_NUM) {
                List<List<PayPurchaseOrderInfo>> maxNumSplitOrderList = maxNumSplit(orderInfos);
                splitOrderInfos.addAll(maxNumSplitOrderList);
            } else {
                splitOrderInfos.add(orderInfos);
            }
        }

        return splitOrderInfos;
    }

    /**
     * 一单一票 拆分场景
     *
     * @param orderInfoList
     * @return
     */
    private List<List<PayPurchaseOrderInfo>> singleSplitWay(List<PayPurchaseOrderInfoVO> orderInfoList) {
        // Each input order becomes a one-element batch in input order. MAX_SPLIT_NUM is not
        // consulted, since each batch already holds only one order.
        List<List<PayPurchaseOrderInfo>> splitOrderInfos = new LinkedList<>();

        for (PayPurchaseOrderInfoVO payPurchaseOrderInfoVO : orderInfoList) {

            List<PayPurchaseOrderInfo> singleList = new ArrayList<>();
            PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
            BeanUtils.copyProperties(payPurchaseOrderInfoVO, orderInfo);
            singleList.add(orderInfo);
            splitOrderInfos.add(singleList);
        }

        return splitOrderInfos;
    }

    /**
     * 同一采购单号 拆分场景
     *
     * @param orderInfoList
     * @return
     */
    private List<List<PayPurchaseOrderInfo>> purchaseSplitWay(List<PayPurchaseOrderInfoVO> orderInfoList) {
        List<List<PayPurchaseOrderInfo>> splitOrderInfos = new LinkedList<>();

        // key 相同可分为一组
        Map<String, List<PayPurchaseOrderInfo>> orderListMap = new HashMap<>();

        for (PayPurchaseOrderInfoVO payPurchaseOrderInfoVO : orderInfoList) {
            StringBuffer keyBuffer = new StringBuffer();

            // The key starts with purchaseNo, so orders from different purchase numbers never
            // share a batch.
            keyBuffer.append(payPurchaseOrderInfoVO.getPurchaseNo()).append("_").append(payPurchaseOrderInfoVO.getSupplierNo()).append("_").append(payPurchaseOrderInfoVO.getSource());
            // Either agreementId or settleInContractId is appended even when null or empty, which
            // then shows up as "null" or as an empty segment in the key.
            if ("1".equals(payPurchaseOrderInfoVO.getSource())) {
                keyBuffer.append("_").append(payPurchaseOrderInfoVO.getAgreementId());
            } else {
                keyBuffer.append("_").append(payPurchaseOrderInfoVO.getSettleInContractId());
            }

            if (payPurchaseOrderInfoVO.getActivityId() != null) {
                keyBuffer.append("_").append(payPurchaseOrderInfoVO.getActivityId());
            }

            if (payPurchaseOrderInfoVO.getIsErp() != null) {
                keyBuffer.append("_").append(payPurchaseOrderInfoVO.getIsErp());
            } else {
                keyBuffer.append("_").append("0");
            }
            String key = keyBuffer.toString();

            PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
            BeanUtils.copyProperties(payPurchaseOrderInfoVO, orderInfo);
            if (orderListMap.containsKey(key)) {
                orderListMap.get(key).add(orderInfo);
            } else {
                List<PayPurchaseOrderInfo> orderList = new LinkedList<>();
                orderList.add(orderInfo);
                orderListMap.put(key, orderList);
            }
        }

        for (Map.Entry<String, List<PayPurchaseOrderInfo>> entry : orderListMap.entrySet()) {
            List<PayPurchaseOrderInfo> orderInfos = entry.getValue();
            if (orderInfos.size() > MAX_SPLIT_NUM) {
                List<List<PayPurchaseOrderInfo>> maxNumSplitOrderList = maxNumSplit(orderInfos);
                splitOrderInfos.addAll(maxNumSplitOrderList);
            } else {
                splitOrderInfos.add(orderInfos);
            }
        }
        return splitOrderInfos;
    }

    /**
     * 超出一组最大值
     *
     * @param orderInfos
     * @return
     */
    private List<List<PayPurchaseOrderInfo>> maxNumSplit(List<PayPurchaseOrderInfo> orderInfos) {
        List<List<PayPurchaseOrderInfo>> splitOrderInfos = new LinkedList<>();
        // count is the number of full chunks. For example, 25 orders with a limit of 10 give count
        // 2, producing chunks [0,10) and [10,20), and the loop's last pass (i == count) takes the
        // tail [20,25).
        int count = orderInfos.size() / MAX_SPLIT_NUM;
        for (int i = 0; i <= count; i++) {
            int start = i * MAX_SPLIT_NUM;
            int end = (i + 1) * MAX_SPLIT_NUM;
            if (i < count) {
                // subList returns views backed by the group list, not copies, so the chunks share
                // elements with orderInfos.
                List<PayPurchaseOrderInfo> subList = orderInfos.subList(start, end);
                splitOrderInfos.add(subList);
            } else {
                // When the size is an exact multiple of the limit, for example 20 with a limit of
                // 10, start equals size on the last pass and no empty chunk is added.
                if (start != orderInfos.size()) {
                    List<PayPurchaseOrderInfo> subList = orderInfos.subList(start, orderInfos.size());
                    splitOrderInfos.add(subList);
                }
            }
        }
        return splitOrderInfos;
    }
}

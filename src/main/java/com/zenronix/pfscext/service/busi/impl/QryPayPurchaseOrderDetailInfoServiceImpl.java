/*
 * Returns one page of purchase orders tied to a payment, each with its item lines, plus the summed
 * order amount and paging totals. Rows are converted to BOs through a JSON round trip, and each
 * BO's notification number drives its own item query. A second query on a copy of the request,
 * with paging set to -1, supplies the record and page counts.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.QryPayPurchaseOrderDetailInfoService;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QryPayPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QryPayPurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@HSFProvider(serviceInterface = QryPayPurchaseOrderDetailInfoService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QryPayPurchaseOrderDetailInfoServiceImpl implements QryPayPurchaseOrderDetailInfoService {


    private static final Logger logger = LoggerFactory.getLogger(QryPayPurchaseOrderDetailInfoServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;


    @Override
    public QryPayPurchaseOrderDetailInfoRspBO qryPayPurchaseOrderDetailInfo(QryPayPurchaseOrderDetailInfoReqBO reqBO) {
        logger.info("=-========reqBO============" + JSON.toJSONString(reqBO));
        QryPayPurchaseOrderDetailInfoRspBO rspBO = new QryPayPurchaseOrderDetailInfoRspBO();
        // Uses the request's pageNo and pageSize; the same call is repeated below with both set to
        // -1 to count every record.
        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByPrimaryKey(reqBO);
        logger.info("=-========payPurchaseOrderInfos============" + JSON.toJSONString(payPurchaseOrderInfos));
        List<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBOs = new ArrayList<>();
        // No match returns zero totals and null rows without setting respCode or respDesc.
        if (CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
            rspBO.setTotalAmt(new BigDecimal(0));
            rspBO.setRows(null);
            rspBO.setTotal(0);
            rspBO.setPageNo(0);
            rspBO.setRecordsTotal(0);
            return rspBO;
        }
        // 单元素数组，便于在 lambda 中累加
        BigDecimal[] totalAmt = {new BigDecimal("0")};
        payPurchaseOrderInfos.forEach(info -> {
            // Fields map by name through JSON. totalAmt sums orderAmt over the rows of this query
            // only, not over all records.
            PayPurchaseOrderInfoBO payPurchaseOrderInfoBO = JSON.parseObject(JSON.toJSONString(info), PayPurchaseOrderInfoBO.class);
            payPurchaseOrderInfoBOs.add(payPurchaseOrderInfoBO);
            totalAmt[0] = totalAmt[0].add(info.getOrderAmt());
        });
        //查询明细
        payPurchaseOrderInfoBOs.forEach(orderInfo -> {
            List<PayItemInfoExtVO> itemInfos = new ArrayList<>();
            // One item query is run per order, keyed by its notification number.
            List<PayItemInfo> payItemInfos = payItemInfoMapper.selectByNotifNo(orderInfo.getNotificationNo());
            for (PayItemInfo payItemInfo : payItemInfos) {
                PayItemInfoExtVO itemInfo = new PayItemInfoExtVO();
                BeanUtils.copyProperties(payItemInfo, itemInfo);
                itemInfos.add(itemInfo);
            }
            orderInfo.setItemInfos(itemInfos);
        });
        // Copied through JSON so the caller's pageNo and pageSize are untouched when paging is set
        // to -1 here.
        QryPayPurchaseOrderDetailInfoReqBO infoReqBO = JSON.parseObject(JSON.toJSONString(reqBO), QryPayPurchaseOrderDetailInfoReqBO.class);
        infoReqBO.setPageNo(-1);
        infoReqBO.setPageSize(-1);
        List<PayPurchaseOrderInfo> orderInfos = payPurchaseOrderInfoMapper.selectByPrimaryKey(infoReqBO);
        // Rounds the page count up by integer division, so pageSize must be positive. For 25
        // records at size 10, (25-1)/10 = 2 gives a total of 3; for 20 records, 19/10 = 1 gives 2.
        int num = (orderInfos.size() - 1) / reqBO.getPageSize();
        rspBO.setRows(payPurchaseOrderInfoBOs);
        logger.info("=-========setRows============" + JSON.toJSONString(rspBO));
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setTotal(num + 1);
        rspBO.setTotalAmt(totalAmt[0]);
        // recordsTotal counts every matching record, while rows holds only the current page.
        rspBO.setRecordsTotal(orderInfos.size());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询发票列表信息成功");
        return rspBO;
    }

}

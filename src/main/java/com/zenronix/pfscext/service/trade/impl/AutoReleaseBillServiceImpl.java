/*
 * Releases settlement records whose status was set more than an hour ago, for both purchase and
 * sale settlements, by putting them back to the NO_APPLY status. The method builds one cutoff time
 * string and passes it to both mappers' timeout queries. Each pass collects the inspection IDs of
 * the rows found and resets them in one batch update. The two passes run one after the other and
 * share only the cutoff string, so either one can release rows when the other finds none.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.zenronix.pfscext.api.trade.AutoReleaseBillService;
import com.zenronix.pfscext.api.trade.bo.AutoReleaseBillReqBO;
import com.zenronix.pfscext.api.trade.bo.AutoReleaseBillRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 定时锁定释放通知单
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.AutoReleaseBillService")
public class AutoReleaseBillServiceImpl implements AutoReleaseBillService {

    private static final Logger log = LoggerFactory.getLogger(AutoReleaseBillServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;


    /**
     * The request body is not read; the work depends only on the clock and on what the timeout
     * queries return. An exception from either mapper leaves the method without a response object,
     * and the purchase pass may already have been applied by then.
     */
    @PostMapping("releaseExceptionBill")
    @Override
    public AutoReleaseBillRspBO releaseExceptionBill(@RequestBody AutoReleaseBillReqBO reqBO) {
        // 查询 一小时发起中的数据
        Date date = new Date();
        // The cutoff is the current time minus one hour. A call at 14:20:05 passes a string ending
        // in 13:20:05. Calendar handles the rollover, so a call at 00:30:00 yields 23:30:00 of the
        // previous day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, -1);
        // The string form is what the mapper queries take, so this pattern must match the format
        // they compare against.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatTime = sdf.format(calendar.getTime());

        // 采购结算
        List<PayPurchaseOrderInfo> purchaseOrderInfoList = payPurchaseOrderInfoMapper.getSendingTimeOutList(formatTime);
        // A null or empty result skips the update, so no batch update is issued with an empty ID
        // list.
        if (!CollectionUtils.isEmpty(purchaseOrderInfoList)) {
            List<Long> inspectionIdList = purchaseOrderInfoList.stream().map(PayPurchaseOrderInfo::getInspectionId).collect(Collectors.toList());
            PayPurchaseOrderInfoVO orderInfoVO = new PayPurchaseOrderInfoVO();
            // The rows go back to the NO_APPLY code, keyed by the inspection IDs set on the next
            // line.
            orderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            orderInfoVO.setInspectionIds(inspectionIdList);
            payPurchaseOrderInfoMapper.updateStatusBatchByOrderIds(orderInfoVO);
            log.debug("释放了" + purchaseOrderInfoList.size() + "条发起中开票通知单申请数据。");
        }

        // 销售结算
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getSendingTimeOutList(formatTime);
        // Same reset for sale settlements, matched by inspection ID through a separate VO and
        // mapper method. No count is logged for this pass.
        if (!CollectionUtils.isEmpty(saleOrderInfoList)) {
            List<Long> inspectionIdList = saleOrderInfoList.stream().map(SaleOrderInfo::getInspectionId).collect(Collectors.toList());
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            saleOrderInfoVO.setInspectionIdList(inspectionIdList);
            saleOrderInfoMapper.updateStatusByInspectionIds(saleOrderInfoVO);
        }

        // Success is reported whether zero or many rows were released.
        AutoReleaseBillRspBO rspBO = new AutoReleaseBillRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}

/*
 * Updates payment orders in bulk. adjustClosingService copies the request onto a template record
 * and stamps the adjusting or the confirming user and time, depending on the requested status. It
 * then applies that template to every listed order id through the mapper. updatePayOrderStatus
 * selects orders by status "0" and a cutoff three days back, then updates them with the current
 * deduction time and the default system user name. Failures inside either method's try block are
 * logged and rethrown as business error 18000.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.deal.AdjustClosingServiceFeeService;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 缴费订单调整和确认按钮
 * 创建超过三天且状态仍为"0"的缴费订单，由系统自动变更状态。
 */
@HSFProvider(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0", serviceInterface = AdjustClosingServiceFeeService.class)
public class AdjustClosingServiceFeeServiceImpl implements AdjustClosingServiceFeeService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AdjustClosingServiceFeeServiceImpl.class);

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    @Override
    public PfscExtRspBaseBO adjustClosingService(PayOrderInfoDetailReqBO payOrderInfoDetailReqBO) {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("入参：" + payOrderInfoDetailReqBO);
        }
        // Checked before the try block, so this error is thrown directly rather than being logged
        // and rewrapped below.
        if (payOrderInfoDetailReqBO.getPayOrderIds() == null || payOrderInfoDetailReqBO.getPayOrderIds().size()==0) {
            throw new PfscExtBusinessException("18000", "入参订单id不能为空");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try{
            if (payOrderInfoDetailReqBO.getPayOrderIds().size() > 0) {
                PayOrderInfoPO payOrderInfoPO = new PayOrderInfoPO();
                // Copies properties with matching names from the request, so the template carries
                // whatever status and other values the caller sent; the stamps below are added on
                // top.
                BeanUtils.copyProperties(payOrderInfoDetailReqBO,payOrderInfoPO);
                // Status "1" records the adjusting user and time, and "2" the confirming user and
                // time; any other status is written with neither.
                if ("1".equals(payOrderInfoDetailReqBO.getPayOrderStatus())) {//缴费订单状态
                    // 调整人id
                    payOrderInfoPO.setDeductionUserId(payOrderInfoDetailReqBO.getUserId());
                    // 调整人名字
                    payOrderInfoPO.setDeductionUserName(payOrderInfoDetailReqBO.getUsername());
                    // 调整时间
                    payOrderInfoPO.setDeductionTime(new Date());
                }
                if ("2".equals(payOrderInfoDetailReqBO.getPayOrderStatus())) {//缴费订单状态
                    // 确认人id
                    payOrderInfoPO.setConfirmUserId(payOrderInfoDetailReqBO.getUserId());
                    // 确认人名字
                    payOrderInfoPO.setConfirmUserName(payOrderInfoDetailReqBO.getUsername());
                    // 确认时间
                    payOrderInfoPO.setConfirmTime(new Date());
                }
                // One template is applied to all listed ids in a single mapper call.
                payOrderInfoMapper.updateBatchInfo(payOrderInfoDetailReqBO.getPayOrderIds(),payOrderInfoPO);
                pfscExtRspBaseBO.setRespDesc("成功");
                pfscExtRspBaseBO.setRespCode("0000");
            }
        }catch (Exception e){
            LOGGER.error("调整服务费失败", e);
            throw new PfscExtBusinessException("18000", "调整服务费失败");
        }
        return pfscExtRspBaseBO;
    }

    @Override
    public PfscExtRspBaseBO updatePayOrderStatus(PayOrderInfoDetailReqBO payOrderInfoDetailReqBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try{
            // 查询三天前创建、状态为"0"的缴费订单
            Calendar c = Calendar.getInstance();
            // The cutoff is the current moment moved back three calendar days, keeping the time of
            // day.
            c.setTime(new Date());
            c.add(Calendar.DAY_OF_MONTH, -3);
            Date orderTime = c.getTime();
            PayOrderInfoPO payOrderInfo = new PayOrderInfoPO();
            payOrderInfo.setPayOrderStatus("0");
            payOrderInfo.setCreateTime(orderTime);
            // The query template carries status "0" and the cutoff as its create time; the mapper
            // returns the matching order ids.
            List<Long> list = payOrderInfoMapper.selectByDate(payOrderInfo);
            // With no matching ids no update runs, and the response is returned without a code
            // set.
            if(list.size()>0){
                PayOrderInfoPO payOrderInfoPO = new PayOrderInfoPO();
                // Only the deduction time and the default system user name are set on this
                // template; no status is set on the template itself.
                payOrderInfoPO.setDeductionTime(new Date());
                payOrderInfoPO.setDeductionUserName("系统默认");
                payOrderInfoMapper.updatePayOrderStatus(list,payOrderInfoPO);
                pfscExtRspBaseBO.setRespDesc("成功");
                pfscExtRspBaseBO.setRespCode("0000");
            }
        }catch (Exception e){
            LOGGER.error("变更状态失败",e);
            throw new PfscExtBusinessException("18000", "变更状态失败");
        }

        return pfscExtRspBaseBO;
    }
}

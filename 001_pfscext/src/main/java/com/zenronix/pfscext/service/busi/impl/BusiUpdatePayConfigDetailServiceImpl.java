/*
 * Updates one payment configuration detail from a request. It checks the id, confirms the row
 * exists, stamps the updating user and time, and then writes the row through one of two mapper
 * statements, depending on whether the overdraft quota changed. Validation failures come back as
 * code "8888" with a message rather than as an exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiUpdatePayConfigDetailService;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfigDetail;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceInterface = BusiUpdatePayConfigDetailService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiUpdatePayConfigDetailServiceImpl implements BusiUpdatePayConfigDetailService {
    private static final Logger log = LoggerFactory.getLogger(BusiUpdatePayConfigDetailServiceImpl.class);
    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    @Override
    public UpdatePayConfigDetailFscRspBo updatePayConfigDetail(UpdatePayConfigDetailFscReqBo updatePayConfigDetailFscReqBo) {
        UpdatePayConfigDetailFscRspBo updatePayConfigDetailFscRspBo = new UpdatePayConfigDetailFscRspBo();
        if(updatePayConfigDetailFscReqBo.getPayConfigDetailId() == null){
            updatePayConfigDetailFscRspBo.setCode("8888");
            updatePayConfigDetailFscRspBo.setMessage("支付配置ID不能为空！！");
            return updatePayConfigDetailFscRspBo;
        }
        PayConfigDetail payConfigDetail = new PayConfigDetail();
        // Properties are copied by matching name from the request into a new PO, so only fields
        // the two classes share reach the update; the id used for the lookup on the next line is
        // read from this copy.
        BeanUtils.copyProperties(updatePayConfigDetailFscReqBo,payConfigDetail);
        PayConfigDetail payConfigDetail1 = payConfigDetailMapper.selectByPrimaryKey(payConfigDetail.getPayConfigDetailId());
        if(payConfigDetail1 == null){
            updatePayConfigDetailFscRspBo.setCode("8888");
            updatePayConfigDetailFscRspBo.setMessage("支付配置不存在！");
            return updatePayConfigDetailFscRspBo;
        }
        payConfigDetail.setUpdateTime(new Date());
        payConfigDetail.setUpdateUserId(updatePayConfigDetailFscReqBo.getUserId());
        payConfigDetail.setUpdateUserName(updatePayConfigDetailFscReqBo.getUsername());
        BigDecimal overdraftQuotaOld = payConfigDetail1.getOverdraftQuota();
        BigDecimal overdraftQuotaNew = updatePayConfigDetailFscReqBo.getOverdraftQuota();
        // The quota counts as unchanged when the new value is null or equal to the stored one by
        // compareTo, so 100.00 against 100 takes this branch. A stored null with a new 50 goes to
        // the quota-writing branch.
        if(overdraftQuotaNew == null || (overdraftQuotaOld != null && overdraftQuotaOld.compareTo(overdraftQuotaNew)==0)){
            //相同时，不更新信用金额
            PayConfigDetail payConfigDetail2 = new PayConfigDetail();
            // Each branch builds a fresh copy, forces isExcept to 0 and nulls balance and used
            // quota on it. The branches differ only in whether the overdraft quota is kept and
            // which mapper statement runs.
            BeanUtils.copyProperties(payConfigDetail,payConfigDetail2);
            payConfigDetail2.setIsExcept(0);
            payConfigDetail2.setPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailId());
            payConfigDetail2.setOverdraftQuota(null);
            payConfigDetail2.setBalance(null);
            payConfigDetail2.setUsedQuota(null);
            payConfigDetailMapper.updateByPrimaryKeyByPayConfigId(payConfigDetail2);
        }else{
            //不相同时，要更新信用金额
            PayConfigDetail payConfigDetail2 = new PayConfigDetail();
            BeanUtils.copyProperties(payConfigDetail,payConfigDetail2);
            payConfigDetail2.setIsExcept(0);
            payConfigDetail2.setPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailId());
            payConfigDetail2.setOverdraftQuota(payConfigDetail.getOverdraftQuota());
            payConfigDetail2.setBalance(null);
            payConfigDetail2.setUsedQuota(null);
            payConfigDetailMapper.updateByPrimaryKeyByPayConfigIdWithQuota(payConfigDetail2);
        }
        // The detail id echoed back is the one from the request, and "0000" is reported without
        // examining the update's row count.
        updatePayConfigDetailFscRspBo.setPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailId());
        updatePayConfigDetailFscRspBo.setCode("0000");
        updatePayConfigDetailFscRspBo.setMessage("保存成功");

        return updatePayConfigDetailFscRspBo;
    }
}

/*
 * Generates the next payment application number for an organization on the current day. The number
 * has the form DS36D1 + organization code + yyyyMMdd + a four-digit sequence. The mapper returns
 * the largest sequence already used under that day's prefix, and this method adds one to it.
 * Because the date comes from the server clock, each new day has a new prefix and starts again at
 * 0001.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiPaymentApplyNoService;
import com.zenronix.pfscext.api.busi.bo.BusiPaymentApplyNoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPaymentApplyNoRspBO;
import com.zenronix.pfscext.dao.PaymentApplyInfoMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 付款申请单编号生成服务
 */
@HSFProvider(serviceInterface = BusiPaymentApplyNoService.class, serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class BusiPaymentApplyNoServiceImpl implements BusiPaymentApplyNoService {
    private static final Logger logger = LoggerFactory.getLogger(BusiPaymentApplyNoServiceImpl.class);

    @Autowired
    private PaymentApplyInfoMapper paymentApplyInfoMapper;
    /**
     * 生成付款申请单编号
     * 1、入参检查
     * 2、查询当天最大序号
     * 3、组装编号输出
     * @param reqBO
     * @return
     */
    @Override
    public BusiPaymentApplyNoRspBO getPaymentApplyNo(BusiPaymentApplyNoReqBO reqBO){
        if(reqBO==null){
            throw new PfscExtBusinessException("18000","入参不能为空");
        }
        if(!StringUtils.hasText(reqBO.getApplyOrgCode())){
            throw new PfscExtBusinessException("18000","组织编码不能为空");
        }
        //付款申请单生成规则 : DS36+D+1+部门编码+YYYYMMDD+0001（4位数 单日）
        String date = DateUtil.dateToStr(new Date(), "yyyyMMdd");
        String prefix = "DS36D1";
        String prefixCode = prefix+reqBO.getApplyOrgCode()+date;
        //查询获取当天最大的排除号+1、组装返回
        String maxNum = paymentApplyInfoMapper.selectMaxPayNoNum(prefixCode);
        logger.debug("maxNum："+maxNum);
        //递增
        String num = "0001";
        // For example, maxNum "0007" parses to 7, increments to 8 and formats as "0008". A null or
        // empty maxNum gives "0001". After 9999, %04d yields "10000", so the number grows to five
        // digits.
        if(maxNum!=null&&!"".equals(maxNum)){
            Integer inc = Integer.parseInt(maxNum) + 1;
            num = String.format("%04d",inc);
        }
        BusiPaymentApplyNoRspBO rspBO = new BusiPaymentApplyNoRspBO();
        StringBuilder sb = new StringBuilder();
        sb.append(prefixCode).append(num);
        rspBO.setPaymentApplyNo(sb.toString());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}

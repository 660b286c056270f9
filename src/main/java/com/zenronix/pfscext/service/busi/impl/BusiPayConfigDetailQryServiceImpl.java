/*
 * Looks up one payment configuration detail row by primary key and returns it as a response object
 * with a status code and message. The request's properties are copied onto a persistence object,
 * which carries the key into the mapper call. The found row's matching properties are then copied
 * onto the response. An empty result and a found row both report "0000" and differ only in
 * message; any exception reports "8888".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.po.PayConfigDetail;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 根据支付明细配置主键单独查询支付配置明细(不需要关联查询支持的支付方式)
 */
@HSFProvider(serviceVersion="1.0.0",serviceGroup="FSC_GROUP_DEV",serviceInterface = BusiPayConfigDetailQryService.class)
public class BusiPayConfigDetailQryServiceImpl implements BusiPayConfigDetailQryService {
    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    public PayConfigDetailFscQryListRspBo payConfigDetailQry(PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo) {
        PayConfigDetailFscQryListRspBo bo = new PayConfigDetailFscQryListRspBo();
        Page<PayConfigDetail> page = new Page<>(payConfigDetailFscQryListReqBo.getPageNo(), payConfigDetailFscQryListReqBo.getPageSize());
        List<PayConfigDetailFscQryListRspBo> payConfigDetailFscQryListRspBo = new ArrayList<>();
        PayConfigDetail payConfigDetail = new PayConfigDetail();
        // Spring copies only properties with matching names and compatible types, so the request
        // needs a matching id property or the key stays unset.
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo,payConfigDetail);
        try{
            payConfigDetail.setIsDelete(0);
            PayConfigDetail payConfigDetail1 = payConfigDetailMapper.selectByPrimaryKey(payConfigDetail.getPayConfigDetailId());
            // Callers must read the message, not the code, to tell "not found" from success.
            if (payConfigDetail1 == null) {//如果查询没有结果则返回结束
                bo.setCode("0000");
                bo.setMessage("查询结果为空！");
                return bo;
            }
            // Only response properties named like row properties are filled; the rest keep their
            // defaults.
            BeanUtils.copyProperties(payConfigDetail1,bo);
            bo.setCode("0000");
            bo.setMessage("成功！");
        }catch (Exception e){
            // Failures are turned into a response here, so callers always get an object back
            // rather than an exception.
            e.printStackTrace();
            bo.setCode("8888");
            bo.setMessage("失败！");
        }
        return bo;
    }
}

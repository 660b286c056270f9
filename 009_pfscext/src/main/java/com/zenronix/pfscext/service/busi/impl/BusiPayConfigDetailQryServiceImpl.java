/*
 * Looks up one pay configuration detail row by its id and copies its fields into a response,
 * reporting the outcome through a code and description rather than by throwing. A missing row and
 * a found row both return code "0000" and differ only in the description, while any exception
 * becomes code "8888".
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
 * Published as an HSF service in group FSC_GROUP_DEV at version 1.0.0, so a consumer must ask for
 * the same interface, group and version to reach this class.
 */
@HSFProvider(serviceInterface = BusiPayConfigDetailQryService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiPayConfigDetailQryServiceImpl implements BusiPayConfigDetailQryService {


    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

	@Override
	public PayConfigDetailFscQryListRspBo payConfigDetailQry(PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo) {
        PayConfigDetailFscQryListRspBo bo = new PayConfigDetailFscQryListRspBo();
        // 分页处理
        Page<PayConfigDetail> page = new Page(payConfigDetailFscQryListReqBo.getPageNo(), payConfigDetailFscQryListReqBo.getPageSize());
        List<PayConfigDetail> rsplist = new ArrayList<>();
        PayConfigDetail payConfigDetail = new PayConfigDetail();
        // Copying the request onto a fresh row is how payConfigDetailId reaches the key lookup
        // below; the other copied properties are not given to the mapper.
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo, payConfigDetail);

        try {
            payConfigDetail.setIsDelete(0);// 未删除
            PayConfigDetail payConfigDetailFound = payConfigDetailMapper.selectByPrimaryKey(payConfigDetail.getPayConfigDetailId());
            if(payConfigDetailFound == null) {
            	bo.setRespCode("0000");
            	bo.setRespDesc("查询结果为空！");
            	return bo;
            }
            // Spring copies only properties whose names match and whose types are compatible, so
            // response fields with no counterpart in the row stay unset.
            BeanUtils.copyProperties(payConfigDetailFound, bo);
            bo.setRespCode("0000");
            bo.setRespDesc("成功！");
        } catch (Exception e) {
            e.printStackTrace();
            bo.setRespCode("8888");
            bo.setRespDesc("失败！");
        }
        return bo;
    }
}

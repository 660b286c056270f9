/*
 * Looks up one entry record by the request's id, converted to a string for the mapper. It returns
 * the record copied into an EntryInfoBO with code 0000, or code 18000 and no entry when nothing is
 * found.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.QueryEntryInfoByIdService;
import com.zenronix.pfscext.api.busi.bo.EntryInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoByIdRspBO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 根据ID查询待录入发票信息详情
 */
@Service
public class QueryEntryInfoByIdServiceImpl  implements QueryEntryInfoByIdService {
    @Autowired
    private EntryInfoMapper entryInfoMapper;

    @Override
    public QueryEntryInfoByIdRspBO queryById(QueryEntryInfoByIdReqBO queryentryInfoByIdReqBO) {
        QueryEntryInfoByIdRspBO queryEntryInfoByIdRspBO =new QueryEntryInfoByIdRspBO();
        // The id is passed through String.valueOf because the mapper lookup takes a string key.
        EntryInfoPO entryInfoPO = entryInfoMapper.getModelById(String.valueOf(queryentryInfoByIdReqBO.getId()));
        if (entryInfoPO!=null){
            EntryInfoBO entryInfoBO=new EntryInfoBO();
            // Properties are copied by matching name, so fields present only on the PO are not
            // returned.
            BeanUtils.copyProperties(entryInfoPO,entryInfoBO);
            queryEntryInfoByIdRspBO.setEntryInfoBO(entryInfoBO);

            queryEntryInfoByIdRspBO.setRespCode("0000");
            queryEntryInfoByIdRspBO.setRespDesc("成功");
        }else{
            // A missing record does not throw; callers must check the response code, and no entry
            // is set.
            queryEntryInfoByIdRspBO.setRespCode("18000");
            queryEntryInfoByIdRspBO.setRespDesc("失败");
        }
        return queryEntryInfoByIdRspBO;
    }
}

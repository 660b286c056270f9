/*
 * Returns a stored mock response body chosen by the request's criteria. The request must name a
 * service and a method. Same-named properties are copied into a query object for the mapper. The
 * data of the first row found is returned, and code 18000 is returned when validation fails or
 * nothing matches.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.FscTestMockMapper;
import com.zenronix.pfscext.dao.bo.FscTestMockPo;
import com.zenronix.pfscext.service.atom.FscTestMockQueryAtomService;
import com.zenronix.pfscext.service.atom.bo.FscTestMockReqBo;
import com.zenronix.pfscext.service.atom.bo.FscTestMockRspBo;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 动态测试bodyMock能力数据查询服务
 * */
@Service
public class FscTestMockQueryAtomServiceImpl implements FscTestMockQueryAtomService {
    /**
     * Injected on the field, unlike the constructor injection used by the other services.
     */
    @Autowired
    private FscTestMockMapper fscTestMockMapper;

    @Override
    public FscTestMockRspBo queryMockByCondition(FscTestMockReqBo reqBo) {
        FscTestMockRspBo rspBo = new FscTestMockRspBo();
        String validateArgStr = validateArg(reqBo);
        // The message is null when validation passes, so any non-empty text means a rejected
        // request.
        if(!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("入参校验失败："+validateArgStr);
            return rspBo;
        }

        FscTestMockPo qryMockPo = new FscTestMockPo();
        // Every readable request property with a matching name and type is copied, so fields
        // beyond service and method also narrow the query.
        BeanUtils.copyProperties(reqBo, qryMockPo);
        List<FscTestMockPo> mockInfo = fscTestMockMapper.getMockInfo(qryMockPo);
        if(mockInfo==null || mockInfo.isEmpty()){
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("根据条件未查询到相关数据");
            return rspBo;
        }

        // When several rows match, only the first is used; their order comes from the mapper
        // query.
        rspBo.setData(mockInfo.get(0).getData());
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        return rspBo;
    }

    /**
     * Empty strings count as missing, as null does.
     */
    private String validateArg(FscTestMockReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getService())) {
            return "入参对象属性service不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMethod())) {
            return "入参对象属性method不能为空";
        }

        return null;
    }
}

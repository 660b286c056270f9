/*
 * Answers a dropdown lookup of dictionary entries: the request's type and user organization code
 * are validated, used as a filter for DictionaryInfoMapper, and each matching row is mapped into a
 * response entry whose create time is turned into a string. Validation runs before the query and
 * may clear the organization code, so the mapper only sees an organization code when the type
 * equals QUERY_TYPE. An empty result is reported as a business exception rather than as an empty
 * list.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiQueryDictionaryInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDictionaryInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDictionaryInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDictionaryInfoRspBO;
import com.zenronix.pfscext.dao.DictionaryInfoMapper;
import com.zenronix.pfscext.dao.po.DictionaryInfoPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@HSFProvider(serviceInterface = BusiQueryDictionaryInfoService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiQueryDictionaryInfoServiceImpl implements BusiQueryDictionaryInfoService {
    private static final Logger logger = LoggerFactory.getLogger(BusiQueryDictionaryInfoServiceImpl.class);
    private static final String QUERY_TYPE = "1";

    @Autowired
    private DictionaryInfoMapper dictionaryInfoMapper;


    @Override
    public BusiQueryDictionaryInfoRspBO qryDictionaryInfo(BusiQueryDictionaryInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("结算-付款申请-下拉框查询服务入参：" + reqBO);
        }
        // Must run before the filter object is built: for any type other than QUERY_TYPE it sets
        // the request's userOrgCode to null, and that null is what reaches setOrgCode below.
        checkParameter(reqBO);
        DictionaryInfoPO dictionaryInfoPO = new DictionaryInfoPO();
        dictionaryInfoPO.setType(reqBO.getType());
        dictionaryInfoPO.setOrgCode(reqBO.getUserOrgCode());
        List<DictionaryInfoPO> dictionaryInfoPOS = dictionaryInfoMapper.listDictionaryInfo(dictionaryInfoPO);
        // A null or empty result throws code 0001 instead of returning an empty dataList, so
        // callers never get a success response with zero entries.
        if (CollectionUtils.isEmpty(dictionaryInfoPOS)) {
            throw new PfscExtBusinessException("0001", "组织编码参数异常！");
        }
        List<BusiQueryDictionaryInfoBO> dataList = new ArrayList<>();
        for (DictionaryInfoPO infoPO : dictionaryInfoPOS) {
            BusiQueryDictionaryInfoBO infoBO = new BusiQueryDictionaryInfoBO();
            infoBO.setCode(infoPO.getCode());
            infoBO.setTitle(infoPO.getTitle());
            infoBO.setOrgCode(infoPO.getOrgCode());
            infoBO.setDescription(infoPO.getDescription());
            // Create time is the only field converted; the other fields are copied from the row
            // unchanged.
            infoBO.setCreateTime(DateUtil.dateToStr(infoPO.getCreateTime()));
            dataList.add(infoBO);
        }
        BusiQueryDictionaryInfoRspBO rspBO = new BusiQueryDictionaryInfoRspBO();
        rspBO.setDataList(dataList);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    // The organization code only applies to query type "1"; other types ignore it
    private void checkParameter(BusiQueryDictionaryInfoReqBO reqBO) {
        // hasText rejects null, empty and whitespace-only types, so a type of " " fails with code
        // 0001.
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("0001", "查询类别不能为空");
        }
        if (QUERY_TYPE.equals(reqBO.getType())) {
            if (!StringUtils.hasText(reqBO.getUserOrgCode())) {
                throw new PfscExtBusinessException("0001", "查询类别为期初合同号,组织编码不能为空");
            }
        } else {
            reqBO.setUserOrgCode(null);
        }
    }
}

/*
 * Exposes two POST endpoints over the merchant configuration stored per organisation id: one looks
 * up an organisation's configuration and copies it into the response, the other inserts a
 * configuration for a supplier or, if one already exists, updates its merchant id. Both methods
 * first read the existing row with selectByOrgId and report results as a response code and
 * description rather than by throwing. "0001" marks missing input, "0000" success, and "8888" an
 * exception caught while adding.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiMerchantInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiMerchantInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiMerchantInfoRspBO;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiMerchantInfoService")
public class BusiMerchantInfoServiceImpl implements BusiMerchantInfoService {
    private final static Logger log = LoggerFactory.getLogger(BusiMerchantInfoServiceImpl.class);

    /**
     * Shared by both endpoints; each one starts with selectByOrgId, and only the add path writes.
     */
    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    /**
     * Needs at least one of supId or companyId, and supId wins when both are set: supId 7 with
     * companyId 3 queries org 7. A missing configuration still returns "0000", with only the
     * description telling it apart, so callers must not treat "0000" alone as proof that merchant
     * fields are filled.
     */
    @Override
    @PostMapping("queryMerchantInfo")
    public BusiMerchantInfoRspBO queryMerchantInfo(@RequestBody BusiMerchantInfoReqBO reqBO) {
        log.info("查询商户配置信息入参" + reqBO);
        BusiMerchantInfoRspBO rspBO = new BusiMerchantInfoRspBO();
        // 入参检验
        if(reqBO.getSupId() == null && reqBO.getCompanyId() ==null) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc("供应商id不能为空");
            return rspBO;
        }
        OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper
                .selectByOrgId(reqBO.getSupId() == null ? reqBO.getCompanyId() : reqBO.getSupId());
        if(orgMerchantConfigPO == null) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("暂未配置商户，请联系平台处理");
            return rspBO;
        }
        // Copies the same-named properties from the stored row into the response; the code and
        // description are set afterwards, so they are the final values.
        BeanUtils.copyProperties(orgMerchantConfigPO, rspBO);
        rspBO.setRespDesc("成功");
        rspBO.setRespCode("0000");
        return rspBO;
    }

    /**
     * Validates the merchant id, then the supplier id, then inserts or updates depending on
     * whether the supplier's organisation id already has a configuration row.
     */
    @Override
    @PostMapping("addMerchantInfo")
    public BusiMerchantInfoRspBO addMerchantInfo(@RequestBody BusiMerchantInfoReqBO reqBO) {
        log.info("增加商户配置信息入参" + reqBO);
        BusiMerchantInfoRspBO rspBO = new BusiMerchantInfoRspBO();
        // 入参检验
        if(reqBO == null || reqBO.getMerchantId() == null) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc("商户id不能为空");
            return rspBO;
        }
        if(reqBO.getSupplierId() == null) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc("供应商id不能为空");
            return rspBO;
        }
        // This lookup sits outside the try block, so a failure here propagates to the caller
        // instead of producing code "8888".
        OrgMerchantConfigPO po = orgMerchantConfigMapper.selectByOrgId(reqBO.getSupplierId());
        try{
            if(po == null) {
                // 进行新增
                OrgMerchantConfigPO orgMerchantConfigPO = new OrgMerchantConfigPO();
                orgMerchantConfigPO.setMerchantId(reqBO.getMerchantId());
                orgMerchantConfigPO.setOrgId(reqBO.getSupplierId());
                orgMerchantConfigPO.setCreateTime(new Date());
                orgMerchantConfigPO.setBusiCode("D500");
                int i = orgMerchantConfigMapper.insertSelective(orgMerchantConfigPO);
                if(i >0) {
                    rspBO.setRespCode("0000");
                    rspBO.setRespDesc("新增商户配置成功");
                }
            }else{
                // 进行修改
                OrgMerchantConfigPO orgMerchantConfigPO = new OrgMerchantConfigPO();
                orgMerchantConfigPO.setOrgId(reqBO.getSupplierId());
                orgMerchantConfigPO.setMerchantId(reqBO.getMerchantId());
                int i = orgMerchantConfigMapper.updateByOrgId(orgMerchantConfigPO);
                if(i >0) {
                    rspBO.setRespCode("0000");
                    rspBO.setRespDesc("修改商户配置成功");
                }
            }
        } catch(Exception e) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("调用失败");
        }
        return rspBO;
    }

}

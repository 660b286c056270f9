/*
 * Checks whether a company is on an external invoice blacklist. It validates the company name and
 * taxpayer number, converts the request to the external type, calls the external blacklist service
 * and turns its answer into a text message. A 0000 result whose data is a
 * BusiInvoiceBaiwangBlackListInfoBO means the company is blacklisted; any other data means it is
 * not. For any other result code, the response comes back with neither message nor data set.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiInvoiceBaiwangBlackListErpService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangBlackListErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangBlackListErpRspBO;
import com.zenronix.pfscext.external.api.BusiInvoiceBaiwangBlackListService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListInfoBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * Description: 百望查询是否在黑名单API
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiInvoiceBaiwangBlackListErpService.class)
public class BusiInvoiceBaiwangBlackListErpServiceImpl implements BusiInvoiceBaiwangBlackListErpService {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceBaiwangBlackListErpServiceImpl.class);

    @Autowired
    private BusiInvoiceBaiwangBlackListService busiInvoiceBaiwangBlackListService;

    @Override
    public BusiInvoiceBaiwangBlackListErpRspBO checkBlacklist(BusiInvoiceBaiwangBlackListErpReqBO busiInvoiceBaiwangBlackListReqBO) {
        log.info("百旺查询黑名单入参：{}", busiInvoiceBaiwangBlackListReqBO.toString());
        // 验证入参
        checkParams(busiInvoiceBaiwangBlackListReqBO);
        // The JSON round trip converts the API request into the external request type by matching
        // property names, since the two classes are distinct.
        String jsonString = JSON.toJSONString(busiInvoiceBaiwangBlackListReqBO);
        BusiInvoiceBaiwangBlackListReqBO invoiceBaiwangBlackListReqBO = JSON.parseObject(jsonString, BusiInvoiceBaiwangBlackListReqBO.class);
        BusiInvoiceBaiwangBlackListRspBO busiInvoiceBaiwangBlackListRspBO = busiInvoiceBaiwangBlackListService.checkBlacklist(invoiceBaiwangBlackListReqBO);
        String jsonPostResult = JSON.toJSONString(busiInvoiceBaiwangBlackListRspBO);
        log.debug("百旺黑名单查询查询结果：{}", jsonPostResult);
        // Only this exact code counts as a completed lookup; any other code skips both branches
        // below.
        String successCode = "0000";
        BusiInvoiceBaiwangBlackListErpRspBO rspBO = new BusiInvoiceBaiwangBlackListErpRspBO();
        if (successCode.equals(busiInvoiceBaiwangBlackListRspBO.getCode())) {
            // The verdict rests on the runtime type of data: an info object means the company is
            // listed, while null or any other type means it is not.
            if (busiInvoiceBaiwangBlackListRspBO.getData() instanceof BusiInvoiceBaiwangBlackListInfoBO) {
                rspBO.setData("查询成功，当前企业已进入黑名单！");
                rspBO.setMessage("查询成功，当前企业已进入黑名单！");
            }else {
                rspBO.setMessage("查询成功，当前企业不是黑名单企业！");
                rspBO.setData(rspBO.getData());
            }
        }
        return rspBO;
    }

    /**
     * @param busiInvoiceBaiwangBlackListReqBO
     * @description：校验入参
     */
    private void checkParams(BusiInvoiceBaiwangBlackListErpReqBO busiInvoiceBaiwangBlackListReqBO) {
        // StringUtils.isEmpty treats only null and "" as empty, so a whitespace-only value passes.
        // Both checks throw code 0001 with a message naming the failing field, and the name is
        // checked first.
        if(StringUtils.isEmpty(busiInvoiceBaiwangBlackListReqBO.getDwmc())){
            log.error("查询黑名单企业|单位名称|出错");
            throw new PfscExternalBusinessException("0001","查询黑名单企业|单位名称|出错");
        }
        if(StringUtils.isEmpty(busiInvoiceBaiwangBlackListReqBO.getNsrsbh())){
            log.error("查询黑名单企业|纳税人识别号|出错");
            throw new PfscExternalBusinessException("0001","查询黑名单企业|纳税人识别号|出错");
        }
    }
}

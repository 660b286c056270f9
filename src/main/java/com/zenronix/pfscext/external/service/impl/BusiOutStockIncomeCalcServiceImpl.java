/*
 * Validates an outbound income-calculation request, sends it as a UTF-8 JSON POST to the URL held
 * in the ESB_OUTSTOCKTOTAL_SEND_YUANGUANG_URL property, and turns the JSON reply into a response
 * object. Steps run in a fixed order: header checks, per-item checks, send, status check,
 * empty-body check, parse, map, with the first failure throwing and stopping the rest. Bad input
 * gives code 0001, a failed send 18002 and an unparseable reply 18000, each as
 * PfscExternalBusinessException, while a non-200 status or empty reply raise a plain
 * RuntimeException. No state is kept besides the injected Environment.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiOutStockIncomeCalcService;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.JsonUtils;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiOutStockIncomeCalcServiceImpl implements BusiOutStockIncomeCalcService {

    private static final Logger logger = LoggerFactory.getLogger(BusiOutStockIncomeCalcServiceImpl.class);

    /**
     * Queried on each call for the target URL rather than read once at startup.
     */
    @Autowired
    private Environment prop;

    @Override
    public BusiOutStockIncomeCalcRspBO receiveIncomeCalc(BusiOutStockIncomeCalcReqBO reqBO) {
        logger.info("出库（收入计算单）接口入参：" + reqBO);
        // Checked before anything else since the following checks all call getters on reqBO.
        if (reqBO == null) { throw new PfscExternalBusinessException("0001","出库（收入计算单）接口服务-入参[reqBO]不能为空");}
        // A null, empty or blank seqid is refused; for example a value of only spaces raises code
        // 0001.
        if (!StringUtils.hasText(reqBO.getSeqid())) { throw new PfscExternalBusinessException("0001","出库（收入计算单）接口服务-唯一标示[seqid]不能为空");}
        if (!StringUtils.hasText(reqBO.getSsdw())) { throw new PfscExternalBusinessException("0001","出库（收入计算单）接口服务-所属单位[ssdw]不能为空");}
        if (!StringUtils.hasText(reqBO.getYhdm())) { throw new PfscExternalBusinessException("0001","出库（收入计算单）接口服务-用户代码[yhdm]不能为空");}
        if (!StringUtils.hasText(reqBO.getFlowid())) { throw new PfscExternalBusinessException("0001","出库（收入计算单）接口服务-流程ID[flowid]不能为空");}
        // A null list is refused but an empty one is accepted and sent with no lines.
        if (reqBO.getItems() == null) { throw new PfscExternalBusinessException("0001","出库（收入计算单）接口服务-明细[items]不能为空");}
        // The loop stops at the first item with a missing field, so only that one problem is
        // reported.
        for (BusiOutStockIncomeCalcDetailReqBO detailReqBO : reqBO.getItems()) {
            if (!StringUtils.hasText(detailReqBO.getXshtbh())) { throw new PfscExternalBusinessException("0001","销售合同[xshtbh]不能为空");}
            if (!StringUtils.hasText(detailReqBO.getWldw())) { throw new PfscExternalBusinessException("0001","往来单位[wldw]不能为空");}
            if (!StringUtils.hasText(detailReqBO.getSpfl())) { throw new PfscExternalBusinessException("0001","商品分类[spfl]不能为空");}
            if (!StringUtils.hasText(detailReqBO.getSpzl())) { throw new PfscExternalBusinessException("0001","商品种类[spzl]不能为空");}
            // taxRate is only checked for null, so any present value, zero included, passes.
            if (detailReqBO.getTaxRate() == null) { throw new PfscExternalBusinessException("0001","税率[taxRate]不能为空");}
        }
        String reqStr = JsonUtils.objectBeanToJsonString(reqBO);
        logger.info(reqStr);
        // This key differs from the one the stock-goods transfer service reads, so each document
        // type can be routed to its own endpoint.
        String url = prop.getProperty("ESB_OUTSTOCKTOTAL_SEND_YUANGUANG_URL");
        HttpRetBean result;
        try {
            // A missing or invalid URL makes the URI constructor throw within this try, which is
            // then reported with code 18002 like any send failure.
            result = HSHttpHelper.doUrlPostRequest(new URI(url), HSNHttpHeader.getRequestHeaders("json"),
                    reqStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            logger.error("出库（收入计算单）接口服务--->调用第三方接口失败" + ",唯一标示为" + reqBO.getSeqid(), e);
            throw new PfscExternalBusinessException("18002", "出库（收入计算单）接口服务--->调用第三方接口失败" + ",唯一标示为" + reqBO.getSeqid());
        }
        // Anything other than status 200 is treated as failure, including other success codes.
        if (result.getStatus() != 200) {
            logger.error("出库（收入计算单）接口服务--->调用第三方接口下发系统失败[http_status=" + result.getStatus() + "], [http_url=" + prop.getProperty("ESB_OUTSTOCKTOTAL_SEND_YUANGUANG_URL") + "]");
            throw new RuntimeException("出库（收入计算单）接口服务--->调用第三方接口下发系统失败");
        }
        logger.info("出库（收入计算单）接口服务--->调用第三方接口下发系统响应报文：" + result.getStr());
        String returnString = result.getStr();
        // Both a null and a zero-length body stop here; a body of only spaces is left for the
        // parser.
        if(StringUtils.isEmpty(returnString)){
            logger.info("出库（收入计算单）接口服务--->调用第三方接口下发系统响应报文为空！");
            throw new RuntimeException("出库（收入计算单）接口服务--->调用第三方接口下发系统响应报文为空！");
        }
        logger.info("--接口返回的报文:"+returnString);
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e){
            logger.error("出库（收入计算单）接口服务--->调用第三方接口解析响应报文出错" + ",唯一标示为" + reqBO.getSeqid() + " json:" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        BusiOutStockIncomeCalcRspBO rspBO = new BusiOutStockIncomeCalcRspBO();
        // The four reply keys are copied as strings, absent ones become null, and rspcode is
        // passed back to the caller without being evaluated here.
        rspBO.setSeqid(rspJsonObject.getString("seqid"));
        rspBO.setCwdjid(rspJsonObject.getString("cwdjid"));
        rspBO.setRspcode(rspJsonObject.getString("rspcode"));
        rspBO.setRspmsg(rspJsonObject.getString("rspmsg"));
        return rspBO;
    }
}

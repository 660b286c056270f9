/*
 * Validates an outbound stock-goods transfer request, serializes it to JSON and POSTs it as UTF-8
 * to the endpoint configured under ESB_OUTSTOTOTAL_SEND_YUANGUANG_URL, then maps the JSON reply
 * into a response object. Control runs strictly in order: header checks, per-item checks, send,
 * status check, empty-body check, parse, map; the first failure throws and nothing after it runs.
 * Validation, transport and parse failures raise PfscExternalBusinessException with codes 0001,
 * 18002 and 18000, while a non-200 status or an empty body raise a plain RuntimeException. The
 * only state held is the injected Environment.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiOutStockGoodsTraService;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraRspBO;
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
public class BusiOutStockGoodsTraServiceImpl implements BusiOutStockGoodsTraService {
    private static final Logger logger = LoggerFactory.getLogger(BusiOutStockGoodsTraServiceImpl.class);

    /**
     * Read on every call to look up the target URL; nothing is cached in the class.
     */
    @Autowired
    private Environment prop;

    @Override
    public BusiOutStockGoodsTraRspBO receiveStockGoodsTransfer(BusiOutStockGoodsTraReqBO reqBO) {
        logger.info("出库（库存商品结转单）信息传输接口服务入参：" + reqBO);
        // This null check must come first because every later check dereferences reqBO.
        if (reqBO == null) { throw new PfscExternalBusinessException("0001","出库（库存商品结转单）信息传输接口服务-入参[reqBO]不能为空");}
        // hasText rejects null, empty and whitespace-only values, so a seqid of "  " fails here
        // with code 0001.
        if (!StringUtils.hasText(reqBO.getSeqid())) { throw new PfscExternalBusinessException("0001","出库（库存商品结转单）信息传输接口服务-唯一标示[seqid]不能为空");}
        if (!StringUtils.hasText(reqBO.getSsdw())) { throw new PfscExternalBusinessException("0001","出库（库存商品结转单）信息传输接口服务-所属单位[ssdw]不能为空");}
        if (!StringUtils.hasText(reqBO.getYhdm())) { throw new PfscExternalBusinessException("0001","出库（库存商品结转单）信息传输接口服务-用户代码[yhdm]不能为空");}
        if (!StringUtils.hasText(reqBO.getFlowid())) { throw new PfscExternalBusinessException("0001","出库（库存商品结转单）信息传输接口服务-流程ID[flowid]不能为空");}
        // Only null is rejected; an empty items list passes, the loop below checks nothing, and a
        // request with zero lines is still sent.
        if (reqBO.getItems() == null) { throw new PfscExternalBusinessException("0001","出库（库存商品结转单）信息传输接口服务-明细[items]不能为空");}
        // Items are checked in list order, and the first blank field of the first failing item is
        // the one reported; later items are not examined.
        for (BusiOutStockGoodsTraDetailReqBO detailReqBO : reqBO.getItems()) {
            if (!StringUtils.hasText(detailReqBO.getHtbh())) { throw new PfscExternalBusinessException("0001","合同编号[htbh]不能为空");}
            if (!StringUtils.hasText(detailReqBO.getWldw())) { throw new PfscExternalBusinessException("0001","往来单位[wldw]不能为空");}
            if (!StringUtils.hasText(detailReqBO.getSpzl())) { throw new PfscExternalBusinessException("0001","商品种类[spzl]不能为空");}
            if (!StringUtils.hasText(detailReqBO.getCk())) { throw new PfscExternalBusinessException("0001","仓库[ck]不能为空");}
            if (!StringUtils.hasText(detailReqBO.getSpfl())) { throw new PfscExternalBusinessException("0001","商品分类[spfl]不能为空");}
        }
        // The whole request, header fields and items together, becomes one JSON body, built only
        // after every check has passed.
        String reqStr = JsonUtils.objectBeanToJsonString(reqBO);
        logger.info(reqStr);
        String url = prop.getProperty("ESB_OUTSTOTOTAL_SEND_YUANGUANG_URL");
        HttpRetBean result;
        try {
            // If the property is unset or malformed, building the URI throws inside this try, so a
            // configuration problem is reported as code 18002 just like a network failure.
            result = HSHttpHelper.doUrlPostRequest(new URI(url), HSNHttpHeader.getRequestHeaders("json"),
                    reqStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            logger.error("出库（库存商品结转单）信息传输接口服务--->调用第三方接口失败" + ",唯一标示为" + reqBO.getSeqid(), e);
            throw new PfscExternalBusinessException("18002", "出库（库存商品结转单）信息传输接口服务--->调用第三方接口失败" + ",唯一标示为" + reqBO.getSeqid());
        }
        // Only exactly 200 counts as success; another 2xx status such as 201 still throws.
        if (result.getStatus() != 200) {
            logger.error("出库（库存商品结转单）信息传输接口服务--->调用第三方接口下发系统失败[http_status=" + result.getStatus() + "], [http_url=" + prop.getProperty("ESB_OUTSTOTOTAL_SEND_YUANGUANG_URL") + "]");
            throw new RuntimeException("出库（库存商品结转单）信息传输接口服务--->调用第三方接口下发系统失败");
        }
        logger.info("出库（库存商品结转单）信息传输接口服务--->调用第三方接口下发系统响应报文：" + result.getStr());
        String returnString = result.getStr();
        // isEmpty catches both null and "", but a whitespace-only body goes on to the parser.
        if(StringUtils.isEmpty(returnString)){
            logger.info("出库（库存商品结转单）信息传输接口服务--->调用第三方接口下发系统响应报文为空！");
            throw new RuntimeException("出库（库存商品结转单）信息传输接口服务--->调用第三方接口下发系统响应报文为空！");
        }
        logger.info("--接口返回的报文:"+returnString);
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e){
            logger.error("出库（库存商品结转单）信息传输接口服务--->调用第三方接口解析响应报文出错" + ",唯一标示为" + reqBO.getSeqid() + " json:" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        BusiOutStockGoodsTraRspBO rspBO = new BusiOutStockGoodsTraRspBO();
        // Keys absent from the reply leave the matching fields null, and rspcode is not inspected
        // here, so a business rejection from the remote side is returned rather than thrown.
        rspBO.setSeqid(rspJsonObject.getString("seqid"));
        rspBO.setCwdjid(rspJsonObject.getString("cwdjid"));
        rspBO.setRspcode(rspJsonObject.getString("rspcode"));
        rspBO.setRspmsg(rspJsonObject.getString("rspmsg"));
        return rspBO;
    }
}

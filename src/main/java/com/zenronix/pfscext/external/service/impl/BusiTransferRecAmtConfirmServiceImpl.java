/*
 * Validates a receipt-confirmation request, posts it as UTF-8 JSON to an HTTP endpoint whose URL
 * comes from the Spring Environment, and maps the JSON reply into a response object. Every failure
 * surfaces as PfscExternalBusinessException, except a reply that cannot be parsed, which escapes
 * with its own exception. Missing input uses code 0001. Transport errors, a non-200 status and an
 * empty reply use code 18002.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiTransferRecAmtConfirmService;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmRspBO;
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
public class BusiTransferRecAmtConfirmServiceImpl implements BusiTransferRecAmtConfirmService {

    private static final Logger log = LoggerFactory.getLogger(BusiTransferRecAmtConfirmServiceImpl.class);

    /**
     * The target URL is looked up from this on every call rather than cached in a field.
     */
    @Autowired
    private Environment prop;

    @Override
    public BusiTransferRecAmtConfirmRspBO transfer(BusiTransferRecAmtConfirmReqBO reqBO) {
        // The guard keeps reqBO from being turned into a string when INFO logging is off.
        if (log.isInfoEnabled()) {
            log.info("收款确认单传送远光财务系统服务入参：" + reqBO);
        }
        // Checks run in a fixed order and stop at the first missing field, so a request lacking
        // both seqid and ssdw reports only seqid. seqid is also kept for the failure messages
        // below.
        String seqid = reqBO.getSeqid();
        if (!StringUtils.hasText(seqid)) {
            log.error("唯一标示[seqid]不能为空,reqBO=" + reqBO);
            throw new PfscExternalBusinessException("0001", "唯一标示[seqid]不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSsdw())) {
            log.error("所属单位[ssdw]不能为空,reqBO=" + reqBO);
            throw new PfscExternalBusinessException("0001", "所属单位[ssdw]不能为空");
        }
        if (!StringUtils.hasText(reqBO.getYhdm())) {
            log.error("用户代码[yhdm]不能为空,reqBO=" + reqBO);
            throw new PfscExternalBusinessException("0001", "用户代码[yhdm]不能为空");
        }
        if (!StringUtils.hasText(reqBO.getFlowid())) {
            log.error("流程ID[flowid]不能为空,reqBO=" + reqBO);
            throw new PfscExternalBusinessException("0001", "流程ID[flowid]不能为空");
        }
        // items must be non-null and hold at least one entry.
        if (reqBO.getItems() == null || reqBO.getItems().isEmpty()) {
            log.error("明细[items]不能为空,reqBO=" + reqBO);
            throw new PfscExternalBusinessException("0001", "明细[items]不能为空");
        }

        String reqStr = JsonUtils.objectBeanToJsonString(reqBO);
        log.info("请求报文：" + reqStr);
        HttpRetBean httpRetBean;
        // Any exception here is logged with its cause and rethrown as code 18002. This covers a
        // malformed or absent URL property as well as connection errors. The thrown exception
        // carries only a code and a message, so the cause appears only in the log.
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_RECAMTCONFIRM_SEND_YUANGUANG_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqStr.getBytes(
                            StandardCharsets.UTF_8),
                    "UTF-8", false);
        } catch (Exception e) {
            log.error("收款确认单传送远光财务系统失败,seqid=" + seqid, e);
            throw new PfscExternalBusinessException("18002", "收款确认单传送远光财务系统失败,seqid=" + seqid);
        }
        // Only status 200 counts as delivered. Every other status, including other 2xx codes,
        // fails with 18002.
        if (httpRetBean.getStatus() != 200) {
            log.error("收款确认单传送远光财务系统失败,http_status=" + httpRetBean.getStatus() + ",seqid=" + seqid);
            throw new PfscExternalBusinessException("18002", "收款确认单传送远光财务系统失败,http_status=" + httpRetBean.getStatus() + ",seqid=" + seqid);
        }
        String returnString = httpRetBean.getStr();
        log.info("响应报文：" + returnString);
        // A null or whitespace-only body is treated as a failed transfer.
        if(!StringUtils.hasText(returnString)){
            log.error("收款确认单传送远光财务系统失败,响应报文为空");
            throw new PfscExternalBusinessException("18002", "收款确认单传送远光财务系统失败,响应报文为空");
        }
        BusiTransferRecAmtConfirmRspBO rspBO = new BusiTransferRecAmtConfirmRspBO();
        // Parsing sits outside the try block, so a body that is not a JSON object propagates
        // fastjson's own exception instead of 18002. rspcode and rspmsg are copied without being
        // checked, so a rejection reported inside the body still returns normally.
        JSONObject rspJsonObject = JSONObject.parseObject(returnString);
        rspBO.setSeqid(rspJsonObject.getString("seqid"));
        rspBO.setCwdjid(rspJsonObject.getString("cwdjid"));
        rspBO.setRspcode(rspJsonObject.getString("rspcode"));
        rspBO.setRspmsg(rspJsonObject.getString("rspmsg"));
        return rspBO;
    }

}

/*
 * Sends a payment approval request to an external finance system and maps its JSON reply onto a
 * response object. transferApplyPay validates the request, serialises the whole request bean to
 * JSON, and posts it as UTF-8 to the URL held in the ESB_APPLYPAY_SEND_YUANGUANG_URL property. It
 * then checks the HTTP status and body and passes the body to resolveRsp, which fills the
 * response. The only shared state is the injected Environment, which is read on each call.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiTransferApplyPayService;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayRspBO;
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
public class BusiTransferApplyPayServiceImpl implements BusiTransferApplyPayService {
    private static final Logger log = LoggerFactory.getLogger(BusiTransferApplyPayServiceImpl.class);

    /**
     * Source of the endpoint URL, looked up on every call rather than cached, once for the request
     * and again for the error log.
     */
    @Autowired
    private Environment prop;

    @Override
    public BusiTransferApplyPayRspBO transferApplyPay(BusiTransferApplyPayReqBO reqBO) {
        // A null reqBO fails with a NullPointerException at the first getter below, before any
        // validation message is logged.
        if (log.isDebugEnabled()) {
            log.debug(new StringBuilder("付款审批单号连接远光财务系统服务的实现类 入参：").append(reqBO.toString()).toString());
        }
        // Checks run in order and stop at the first failure, each throwing code 0001. seqid and
        // ssdw must contain non-whitespace text, while yhdm and flowid need only be non-null, so
        // an empty flowid passes.
        if (reqBO.getSeqid() == null || !StringUtils.hasText(reqBO.getSeqid())) {
            log.error(new StringBuilder("唯一标志（物质汇总编号）不能为空,reqBO=").append(reqBO).toString());
            throw new PfscExternalBusinessException("0001", "唯一标志（物质汇总编号）不能为空");
        }
        if (reqBO.getSsdw() == null || !StringUtils.hasText(reqBO.getSsdw())) {
            log.error(new StringBuilder("所属单位不能为空,reqBO=").append(reqBO).toString());
            throw new PfscExternalBusinessException("0001", "所属单位不能为空");
        }
        if (reqBO.getYhdm() == null) {
            log.error(new StringBuilder("用户Id不能为空,reqBO=").append(reqBO).toString());
            throw new PfscExternalBusinessException("0001", "用户Id不能为空");
        }
        if (reqBO.getFlowid() == null) {
            log.error(new StringBuilder("流程Id不能为空,reqBO=").append(reqBO).toString());
            throw new PfscExternalBusinessException("0001", "流程Id不能为空");
        }
        // An empty item list is rejected with the same code 0001.
        if (reqBO.getItems().isEmpty()) {
            log.error(new StringBuilder("请求Item集合不能为空,reqBO=").append(reqBO).toString());
            throw new PfscExternalBusinessException("0001", "请求Item集合不能为空");
        }
        // The full request, items included, becomes the body and is logged at info level.
        String reqStr = JsonUtils.objectBeanToJsonString(reqBO);
        log.info(new StringBuilder("请求报文为：").append(reqStr).toString());

        HttpRetBean httpRetBean;
        // Any failure here is reported as code 18002, with the seqid in the log. This includes a
        // missing URL property, since new URI(null) throws, a malformed URI, or an I/O error.
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_APPLYPAY_SEND_YUANGUANG_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error(new StringBuilder("付款审批单连接远光财务系统 失败,汇总单编号为:").append(reqBO.getSeqid()).toString(), e);
            throw new PfscExternalBusinessException("18002", "付款审批单连接远光财务系统 失败");
        }
        // Only status 200 counts as success; any other, such as 201 or 500, raises a plain
        // RuntimeException that carries no business error code.
        if (httpRetBean.getStatus() != 200) {
            log.error(new StringBuilder("付款审批单号调用远光财务接口下发系统失败[http_status=").append(httpRetBean.getStatus())
                    .append("], [http_url=").append(prop.getProperty("ESB_APPLYPAY_SEND_YUANGUANG_URL")).append("]").toString());
            throw new RuntimeException("付款审批单号调用远光财务接口下发系统失败");
        }

        log.info(new StringBuilder("付款审批单号调用远光财务接口下发系统成功响应报文：").append(httpRetBean.getStr()).toString());

        String returnString = httpRetBean.getStr();
        // A null or empty body is a failure; whitespace-only text passes on to the JSON parser.
        if (StringUtils.isEmpty(returnString)) {
            log.info("付款审批单号调用远光财务接口下发系统失败响应报文为空！");
            throw new RuntimeException("付款审批单号调用远光财务接口下发系统失败响应报文为空！");
        }

        BusiTransferApplyPayRspBO rspBO = new BusiTransferApplyPayRspBO();
        resolveRsp(returnString, rspBO);
        return rspBO;
    }

    /**
     * Copies seqid, cwdjid, rspcode and rspmsg from the reply into rspBO; a key missing from the
     * reply leaves its field null. The method returns normally whatever rspcode holds, so judging
     * the remote result is left to the caller.
     */
    private void resolveRsp(String returnString, BusiTransferApplyPayRspBO rspBO) {
        log.debug(new StringBuilder("--接口返回的报文:").append(returnString).toString());
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error(new StringBuilder("付款审批单号调用远光财务接口---->解析响应报文出错, json:").append(returnString).toString(), e);
            // Parse errors map to code 18000, kept apart from 18002, which is used for connection
            // failures.
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        rspBO.setSeqId(rspJsonObject.getString("seqid"));
        rspBO.setFinanceNo(rspJsonObject.getString("cwdjid"));
        rspBO.setResponeCode(rspJsonObject.getString("rspcode"));
        rspBO.setRspMsg(rspJsonObject.getString("rspmsg"));
    }

}

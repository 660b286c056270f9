/*
 * Submits a material summary request to an external finance system and returns the reply's
 * identifiers and result code. transferEntryTotal checks the required fields and converts the
 * request bean to JSON. It posts the JSON as UTF-8 to the URL in the
 * ESB_ENTRYTOTAL_SEND_YUANGUANG_URL property, rejects non-200 or empty replies, and lets
 * resolveRsp copy the parsed fields into a new response object. The injected Environment is the
 * only state, and it is consulted on every call.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiTransferEntryTotalService;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalRspBO;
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
public class BusiTransferEntryTotalServiceImpl implements BusiTransferEntryTotalService {
    private static final Logger log = LoggerFactory.getLogger(BusiTransferEntryTotalServiceImpl.class);

    /**
     * Provides the endpoint URL by property name; the value is not cached, so each call and each
     * error log reads it again.
     */
    @Autowired
    private Environment prop;

    @Override
    public BusiTransferEntryTotalRspBO transferEntryTotal(BusiTransferEntryTotalReqBO reqBO) {
        // toString runs only when debug logging is on; otherwise a null reqBO surfaces as a
        // NullPointerException at getSeqid.
        if (log.isDebugEnabled()) {
            log.debug(new StringBuilder("物质汇总单连接远光财务系统 服务的实现类入参：").append(reqBO.toString()).toString());
        }
        // Validation stops at the first missing field and throws code 0001. seqid and ssdw need
        // non-whitespace text, while yhdm and flowid only need to be non-null.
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
        // Both a null and an empty item list are rejected, so serialisation always sees at least
        // one item.
        if (reqBO.getItems() == null || reqBO.getItems().isEmpty()) {
            log.error(new StringBuilder("请求Item集合不能为空,reqBO=").append(reqBO).toString());
            throw new PfscExternalBusinessException("0001", "请求Item集合不能为空");
        }
        // The serialised request is logged in full at info level before sending.
        String reqStr = JsonUtils.objectBeanToJsonString(reqBO);
        log.info(new StringBuilder("请求报文为：").append(reqStr).toString());
        HttpRetBean httpRetBean;
        // URI construction sits inside the try, so a missing property (new URI(null) throws) or a
        // malformed URL is reported as connection failure 18002, just like a network error.
        try {
            /**
             * 物质汇总单号调用远光财务接口下发系统
             */
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_ENTRYTOTAL_SEND_YUANGUANG_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error(new StringBuilder("物质汇总单连接远光财务系统 失败,汇总单编号为:").append(reqBO.getSeqid()).toString(), e);
            throw new PfscExternalBusinessException("18002", "物质汇总单连接远光财务系统 失败");
        }
        // Any status other than 200 is fatal and is thrown as a plain RuntimeException, so callers
        // cannot tell it from other runtime errors by code.
        if (httpRetBean.getStatus() != 200) {
            log.error(new StringBuilder("物质汇总单号调用远光财务接口下发系统失败[http_status=").append(httpRetBean.getStatus())
                    .append("], [http_url=").append(prop.getProperty("ESB_ENTRYTOTAL_SEND_YUANGUANG_URL")).append("]").toString());
            throw new RuntimeException("物质汇总单号调用远光财务接口下发系统失败");
        }

        log.info(new StringBuilder("物质汇总单号调用远光财务接口下发系统成功响应报文：").append(httpRetBean.getStr()).toString());

        String returnString = httpRetBean.getStr();
        // An empty or null body stops processing here; the body is otherwise handed unchecked to
        // the parser.
        if (StringUtils.isEmpty(returnString)) {
            log.info("物质汇总单号调用远光财务接口下发系统失败响应报文为空！");
            throw new RuntimeException("物质汇总单号调用远光财务接口下发系统失败响应报文为空！");
        }

        BusiTransferEntryTotalRspBO rspBO = new BusiTransferEntryTotalRspBO();
        resolveRsp(returnString, rspBO);
        return rspBO;
    }

    /**
     * Maps the reply keys seqid, cwdjid, rspcode and rspmsg onto rspBO, and absent keys yield null
     * fields. rspcode is only copied, never tested, so a negative answer from the remote side
     * still returns normally.
     */
    private void resolveRsp(String returnString, BusiTransferEntryTotalRspBO rspBO) {
        log.debug(new StringBuilder("--接口返回的报文:").append(returnString).toString());
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error(new StringBuilder("物质汇总单号调用远光财务接口---->解析响应报文出错, json:").append(returnString).toString(), e);
            // Malformed JSON becomes code 18000, separate from the transport code 18002.
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        rspBO.setSeqId(rspJsonObject.getString("seqid"));
        rspBO.setFinanceNo(rspJsonObject.getString("cwdjid"));
        rspBO.setResponeCode(rspJsonObject.getString("rspcode"));
        rspBO.setRspMsg(rspJsonObject.getString("rspmsg"));
    }

}

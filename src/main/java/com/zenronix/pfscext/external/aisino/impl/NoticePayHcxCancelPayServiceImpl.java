/*
 * Asks a payment centre to cancel a payment by posting the request as UTF-8 JSON to the URL in the
 * ESB_NOTICE_CANCEL_PAY_URL property. The body of a 200 reply is deserialised directly into
 * NoticePayHcxCancelPayRspBO, and a non-200 status gives code 8888. Any exception inside the try,
 * including a missing URL property or an unparsable reply, is rethrown as
 * PfscExternalBusinessException instead of being returned.
 */
package com.zenronix.pfscext.external.aisino.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.aisino.api.NoticePayHcxCancelPayService;
import com.zenronix.pfscext.external.aisino.api.bo.NoticePayHcxCancelPayReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.NoticePayHcxCancelPayRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class NoticePayHcxCancelPayServiceImpl implements NoticePayHcxCancelPayService {
    private static final Logger log = LoggerFactory.getLogger(NoticePayHcxCancelPayServiceImpl.class);

    @Autowired
    private Environment prop;

    @Override
    public NoticePayHcxCancelPayRspBO noticePayCenterCancelPay(NoticePayHcxCancelPayReqBO reqBO) {
        NoticePayHcxCancelPayRspBO rspBO = new NoticePayHcxCancelPayRspBO();
        // Serialised outside the try, so a failure here is not wrapped.
        String reqEsbStr = JSONObject.toJSONString(reqBO);
        try {
            log.info("调用支付中心取消支付入参：" + reqEsbStr);
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_NOTICE_CANCEL_PAY_URL")), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            if (httpRetBean.getStatus() == 200) {
                log.info("调用支付中心取消支付出参：" + httpRetBean.getStr());
                // A 200 reply with an empty body returns the blank rspBO created above, with no
                // code set.
                if (!StringUtils.isEmpty(httpRetBean.getStr())) {
                    // fastjson matches reply keys to the BO's property names and by default
                    // ignores keys it does not know.
                    rspBO = JSONObject.parseObject(httpRetBean.getStr(), NoticePayHcxCancelPayRspBO.class);
                }
            } else {
                log.error("获取支付中心取消支付结果失败!");
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("获取支付中心取消支付结果失败！");
            }
            return rspBO;
        } catch (Exception e) {
            // Unlike the non-200 branch, this path returns nothing and always throws with code
            // 8888.
            throw new PfscExternalBusinessException("8888","调用支付中心取消支付失败!");
        }
    }
}

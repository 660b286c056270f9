/*
 * Spring service that checks a signed trade submission, copies its five fields into a JSON body
 * with snake_case keys, and sends it through DoubleLinkCaller.post under the
 * DOUBLE_LINK_SUBMIT_PAY key. fastjson parses the reply. If the encoded_result_obj string is
 * present, it is parsed into the response bean in turn, and the top-level status fields are then
 * copied onto that bean.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiApplyPayInfoSubmitService;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoSubmitReqBo;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoSubmitRspBo;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 双链通付款申请提交（签名后的交易信息）
 */
@Service
public class BusiApplyPayInfoSubmitServiceImpl implements BusiApplyPayInfoSubmitService {

    private static final Logger log = LoggerFactory.getLogger(BusiApplyPayInfoSubmitServiceImpl.class);

    @Override
    public BusiApplyPayInfoSubmitRspBo applyPayInfoSubmit(BusiApplyPayInfoSubmitReqBo reqBo) {
        // A null request or an empty tradeId stops here, before any remote call;
        // StringUtils.isEmpty treats both null and "" as empty.
        if (reqBo == null || StringUtils.isEmpty(reqBo.getTradeId())) {
            throw new PfscExternalBusinessException("0001", "双链通提交付款申请：交易ID[tradeId]不能为空");
        }
        JSONObject req = new JSONObject();
        req.put("trade_id", reqBo.getTradeId());
        // Only tradeId is checked, so the signature fields go in as given; fastjson leaves out
        // keys whose value is null.
        req.put("sign_data", reqBo.getSignData());
        req.put("sign_algorithm", reqBo.getSignAlgorithm());
        req.put("pub_key", reqBo.getPubKey());
        req.put("signature", reqBo.getSignature());
        // The remote call sits outside the try block, so its exceptions pass through unwrapped and
        // only parsing failures get the handling below.
        String returnString = BusiQueryApplyPayInfoServiceImpl.DoubleLinkCaller.post("DOUBLE_LINK_SUBMIT_PAY", req.toJSONString(), "双链通提交付款申请");
        try {
            JSONObject rspJson = JSONObject.parseObject(returnString);
            String encodedResultObj = rspJson.getString("encoded_result_obj");
            // A missing or empty encoded_result_obj yields a blank bean, so callers still receive
            // the status fields set next.
            BusiApplyPayInfoSubmitRspBo rspBo = StringUtils.isEmpty(encodedResultObj) ? new BusiApplyPayInfoSubmitRspBo()
                    : JSONObject.parseObject(encodedResultObj, BusiApplyPayInfoSubmitRspBo.class);
            // These are set after the nested parse, so they replace any fields of the same name
            // that encoded_result_obj supplied.
            rspBo.setCode(rspJson.getString("code"));
            rspBo.setMsg(rspJson.getString("msg"));
            rspBo.setSuccess(rspJson.getBoolean("success"));
            rspBo.setError_code(rspJson.getString("error_code"));
            rspBo.setError_msg(rspJson.getString("error_msg"));
            rspBo.setError_view_msg(rspJson.getString("error_view_msg"));
            return rspBo;
        } catch (RuntimeException e) {
            log.error("双链通提交付款申请解析响应报文出错", e);
            throw new RuntimeException("双链通提交付款申请解析响应报文出错：" + e);
        }
    }
}

/*
 * Spring service that sends a trade ID and payer account ID through DoubleLinkCaller.post under
 * the DOUBLE_LINK_DELETE_PAY key. It returns the same response type as the submit service, built
 * the same way: encoded_result_obj, when present, is parsed into the bean, and the top-level
 * status fields are then copied over it.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiDeleteApplyPayInfoService;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoSubmitRspBo;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoReqBo;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 双链通删除（撤回）付款申请（地址取配置 DOUBLE_LINK_DELETE_PAY）
 */
@Service
public class BusiDeleteApplyPayInfoServiceImpl implements BusiDeleteApplyPayInfoService {

    private static final Logger log = LoggerFactory.getLogger(BusiDeleteApplyPayInfoServiceImpl.class);

    @Override
    public BusiApplyPayInfoSubmitRspBo deleteApplyPayInfo(BusiQueryApplyPayInfoReqBo reqBo) {
        // Only trade_id is required; a null request or an empty trade_id fails here, before any
        // remote call is made.
        if (reqBo == null || StringUtils.isEmpty(reqBo.getTrade_id())) {
            throw new PfscExternalBusinessException("0001", "双链通删除付款申请：交易ID[trade_id]不能为空");
        }
        JSONObject req = new JSONObject();
        req.put("trade_id", reqBo.getTrade_id());
        // payer_acct_id is not checked; a null value is left out of the JSON body by fastjson.
        req.put("payer_acct_id", reqBo.getPayer_acct_id());
        // Exceptions from the remote call are outside the try block and reach the caller
        // unwrapped.
        String returnString = BusiQueryApplyPayInfoServiceImpl.DoubleLinkCaller.post("DOUBLE_LINK_DELETE_PAY", req.toJSONString(), "双链通删除付款申请");
        try {
            JSONObject rspJson = JSONObject.parseObject(returnString);
            String encodedResultObj = rspJson.getString("encoded_result_obj");
            // An empty or missing encoded_result_obj gives an empty bean, so the status fields
            // below are still filled.
            BusiApplyPayInfoSubmitRspBo rspBo = StringUtils.isEmpty(encodedResultObj) ? new BusiApplyPayInfoSubmitRspBo()
                    : JSONObject.parseObject(encodedResultObj, BusiApplyPayInfoSubmitRspBo.class);
            // These values are written last, so they override same-named fields that came from the
            // nested object.
            rspBo.setCode(rspJson.getString("code"));
            rspBo.setMsg(rspJson.getString("msg"));
            rspBo.setSuccess(rspJson.getBoolean("success"));
            rspBo.setError_code(rspJson.getString("error_code"));
            rspBo.setError_msg(rspJson.getString("error_msg"));
            rspBo.setError_view_msg(rspJson.getString("error_view_msg"));
            return rspBo;
        } catch (RuntimeException e) {
            log.error("双链通删除付款申请解析响应报文出错", e);
            throw new RuntimeException("双链通删除付款申请解析响应报文出错：" + e);
        }
    }
}

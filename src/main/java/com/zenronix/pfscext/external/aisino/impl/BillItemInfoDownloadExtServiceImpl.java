/*
 * Calls a bill-item download endpoint over HTTP and maps its JSON reply into a
 * BillItemInfoExtRspBO. billItemInfoExt turns the request into JSON through initReqStr, posts it
 * as UTF-8 to the URL in the ESB_BILL_ITEM_DOWNLOAD_EXTERNAL_URL property, and passes the body of
 * a 200 reply to resolveRspMsg. Any other status, and any exception inside the try, becomes a
 * response with code 8888. resolveRspMsg copies the fields of the RESPONSE_FPMXXZ object into one
 * BillItemInfoExtBO and turns each entry of the nested FPMXXZ_XMXXS.FPMXXZ_XMXX array into a
 * BillItemBO. The only state between calls is the injected Environment.
 */
package com.zenronix.pfscext.external.aisino.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.aisino.api.BillItemInfoDownloadExtService;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtRspBO;
import com.zenronix.pfscext.external.utils.JsonUtils;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BillItemInfoDownloadExtServiceImpl implements BillItemInfoDownloadExtService {
    private static final Logger log = LoggerFactory.getLogger(BillItemInfoDownloadExtServiceImpl.class);
    /**
     * The endpoint URL is looked up in this Environment on each call rather than being cached in a
     * field.
     */
    @Autowired
    private Environment prop;

    @Override
    public BillItemInfoExtRspBO billItemInfoExt(BillItemInfoExtReqBO billItemInfoExtReqBO) {
        // Starts empty and is filled only by the failure branches, because a 200 reply replaces it
        // with the object built by resolveRspMsg.
        BillItemInfoExtRspBO extRspBO = new BillItemInfoExtRspBO();
        String reqEsbStr = initReqStr(billItemInfoExtReqBO);
        log.error("获取发发票明细信息接口业务信息服务请求报文："+reqEsbStr);
        try{
            // A missing property makes new URI(null) throw NullPointerException, which the catch
            // below reports as 8888.
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_BILL_ITEM_DOWNLOAD_EXTERNAL_URL")), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            // Only status 200 counts as success; any other status, including other 2xx codes, is
            // reported as 8888 and the body is not read.
            if(httpRetBean.getStatus() != 200){
                log.error("获取发票明细信息业务业务失败-接口返回失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_BILL_ITEM_DOWNLOAD_EXTERNAL_URL") + "]" + reqEsbStr);
                extRspBO.setRespCode("8888");
                extRspBO.setRespDesc("获取发票明细信息业务业务失败");
            }else{
                String returnString = httpRetBean.getStr();
                log.error("获取发发票明细信息接口业务信息服务响应报文："+returnString);
                // The parsed object replaces extRspBO, so parsed data is never mixed with the
                // failure codes set in the other branches.
                extRspBO = resolveRspMsg(returnString);
            }
            return extRspBO;
        }catch (Exception e){
            log.error("获取发票明细信息接口业务业务调用失败",e);
            extRspBO.setRespCode("8888");
            extRspBO.setRespDesc("获取发票明细信息接口业务业务调用失败");
            return extRspBO;
        }
    }


    /**
     * Called before the try in billItemInfoExt, so a serialisation failure here reaches the caller
     * as an exception.
     */
    private String initReqStr(BillItemInfoExtReqBO reqBO){
        return JsonUtils.objectBeanToJsonString(reqBO);
    }

    /**
     * There are three outcomes: a null or zero-length reply gives 8888, a returnCode equal to the
     * string "0000" gives a filled response with code 0000, and any other returnCode is passed
     * through together with returnMessage.
     */
    private BillItemInfoExtRspBO resolveRspMsg(String returnString){
        BillItemInfoExtRspBO extRspBO = new BillItemInfoExtRspBO();
        if(StringUtils.isEmpty(returnString)){
            extRspBO.setRespCode("8888");
            extRspBO.setRespDesc("获取发票明细信息接口业务信息服务响应报文为空");
            return extRspBO;
        }
        JSONObject jsonObject = JSONObject.parseObject(returnString);
        // equals is applied to the raw JSON value, so only the string "0000" succeeds; a numeric
        // code falls through to the else branch.
        if("0000".equals(jsonObject.get("returnCode"))){
            // The cast expects a JSON object; if RESPONSE_FPMXXZ is absent, the toString call on
            // the next line throws NullPointerException.
            JSONObject RFObject = (JSONObject) jsonObject.get("RESPONSE_FPMXXZ");
            log.error("新增发票和发票明细失败" + RFObject.toString());
            BillItemInfoExtBO itemInfoExtBO = new BillItemInfoExtBO();
            itemInfoExtBO.setDDH(RFObject.getString("DDH"));
            itemInfoExtBO.setFPQQLSH(RFObject.getString("FPQQLSH"));
            log.error("新增发票和发票明细失败" + itemInfoExtBO.getFPQQLSH());
            itemInfoExtBO.setKPLSH(RFObject.getString("KPLSH"));
            itemInfoExtBO.setFPZL_DM(RFObject.getString("FPZL_DM"));
            itemInfoExtBO.setFP_DM(RFObject.getString("FP_DM"));
            itemInfoExtBO.setFP_HM(RFObject.getString("FP_HM"));
            itemInfoExtBO.setFPZL_DM(RFObject.getString("FPZL_DM"));
            // fastjson's getDate, getInteger and getDouble convert the raw values and return null
            // for an absent key; a value that cannot be converted throws and ends up as 8888 in
            // billItemInfoExt.
            itemInfoExtBO.setKPRQ(RFObject.getDate("KPRQ"));
            itemInfoExtBO.setKPLX(RFObject.getInteger("KPLX"));
            itemInfoExtBO.setHJBHSJE(RFObject.getDouble("HJBHSJE"));
            itemInfoExtBO.setKPHJSE(RFObject.getDouble("KPHJSE"));
            itemInfoExtBO.setKCE(RFObject.getDouble("KCE"));
            itemInfoExtBO.setKPHJJE(RFObject.getDouble("KPHJJE"));
            itemInfoExtBO.setWJLX(RFObject.getString("WJLX"));
            itemInfoExtBO.setGHFMC(RFObject.getString("GHFMC"));
            itemInfoExtBO.setPDF_URL(RFObject.getString("PDF_URL"));
            itemInfoExtBO.setPDF_FILE(RFObject.getString("PDF_FILE"));
            itemInfoExtBO.setGHF_NSRSBH(RFObject.getString("GHF_NSRSBH"));
            itemInfoExtBO.setGHF_DZDH(RFObject.getString("GHF_DZDH"));
            itemInfoExtBO.setGHF_YHZH(RFObject.getString("GHF_YHZH"));
            itemInfoExtBO.setGHF_SJ(RFObject.getString("GHF_SJ"));
            itemInfoExtBO.setGHF_EMAIL(RFObject.getString("GHF_EMAIL"));
            itemInfoExtBO.setXHF_NSRSBH(RFObject.getString("XHF_NSRSBH"));
            itemInfoExtBO.setXHFMC(RFObject.getString("XHFMC"));
            itemInfoExtBO.setXHF_DZDH(RFObject.getString("XHF_DZDH"));
            itemInfoExtBO.setXHF_YHZH(RFObject.getString("XHF_YHZH"));
            itemInfoExtBO.setKPY(RFObject.getString("KPY"));
            itemInfoExtBO.setSKY(RFObject.getString("SKY"));
            itemInfoExtBO.setFHR(RFObject.getString("FHR"));
            itemInfoExtBO.setBZ(RFObject.getString("BZ"));
            itemInfoExtBO.setYFP_DM(RFObject.getString("YFP_DM"));
            itemInfoExtBO.setYFP_HM(RFObject.getString("YFP_HM"));
            itemInfoExtBO.setFPMW(RFObject.getString("FPMW"));
            itemInfoExtBO.setJYM(RFObject.getString("JYM"));
            itemInfoExtBO.setJQBH(RFObject.getString("JQBH"));
            itemInfoExtBO.setBMB_BBH(RFObject.getString("BMB_BBH"));
            itemInfoExtBO.setWJLX(RFObject.getString("WJLX"));
            extRspBO.setRESPONSE_FPMXXZ(itemInfoExtBO);

            // Line items must sit under an object FPMXXZ_XMXXS that holds an array FPMXXZ_XMXX; a
            // single item sent as an object instead of an array fails the JSONArray cast.
            List<BillItemBO> FPMXXZ_XMXXS = new ArrayList<>();
            JSONObject fxObjects = (JSONObject) RFObject.get("FPMXXZ_XMXXS");
            JSONArray fpmxxzXmxxs = (JSONArray) fxObjects.get("FPMXXZ_XMXX");
            // Each array element becomes one BillItemBO, in array order; an empty array gives an
            // empty list and the response still succeeds.
            for (Object obj:fpmxxzXmxxs) {
                BillItemBO billItemBO = new BillItemBO();
                JSONObject fpmxxzXmxx = (JSONObject) obj;
                billItemBO.setXMMC(fpmxxzXmxx.getString("XMMC"));
                billItemBO.setXMDW(fpmxxzXmxx.getString("XMDW"));
                billItemBO.setGGXH(fpmxxzXmxx.getString("GGXH"));
                billItemBO.setXMDJ(fpmxxzXmxx.getDouble("XMDJ"));
                billItemBO.setXMJE(fpmxxzXmxx.getDouble("XMJE"));
                billItemBO.setSE(fpmxxzXmxx.getDouble("SE"));
                // SL and XMSL are kept as strings, while XMDJ, XMJE and SE above are read as
                // doubles.
                billItemBO.setSL(fpmxxzXmxx.getString("SL"));
                billItemBO.setXMSL(fpmxxzXmxx.getString("XMSL"));
                billItemBO.setSWBM(fpmxxzXmxx.getString("SWBM"));
                billItemBO.setZXBM(fpmxxzXmxx.getString("ZXBM"));
                FPMXXZ_XMXXS.add(billItemBO);
            }
            extRspBO.setFPMXXZ_XMXXS(FPMXXZ_XMXXS);
            extRspBO.setRespCode("0000");
            extRspBO.setRespDesc("成功");
            return extRspBO;
        }else{
            // These casts require returnCode and returnMessage to be strings or absent; a numeric
            // returnCode throws ClassCastException here.
            extRspBO.setRespCode((String) jsonObject.get("returnCode"));
            extRspBO.setRespDesc((String) jsonObject.get("returnMessage"));
            return extRspBO;
        }
    }
}

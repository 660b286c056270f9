/*
 * Sends an invoice-issue request as JSON by HTTP POST to the endpoint named by the
 * ESB_PAPER_INVOICE_ISSUE_EXTERNAL_URL property, and turns the reply into a response BO.
 * sajtIssueInvoiceExternal serializes the request with initReqStr and posts it. On HTTP 200 it
 * hands the body to resolveRspMsg, which reads the returnCode and message and, when the code is
 * "0000", the invoice header and its item lines. The parsed result is then copied onto the
 * caller's response. A non-200 status or any exception thrown along the way, parsing included,
 * yields code "8888".
 */
package com.zenronix.pfscext.external.aisino.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.aisino.api.SajtIssueInvoiceExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BuisSajtIssueInvoiceBO;
import com.zenronix.pfscext.external.aisino.api.bo.BuisSajtIssueInvoiceDetailsBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalRspBO;
import com.zenronix.pfscext.external.utils.JsonUtils;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description: 发票开具API接口
 */
@Service
public class SajtIssueInvoiceExternalServiceImpl implements SajtIssueInvoiceExternalService {

    private static final Logger log = LoggerFactory.getLogger(SajtIssueInvoiceExternalServiceImpl.class);
    /**
     * The endpoint URL is looked up from this Environment on every call, and again when a failure
     * is logged, so it is never cached here.
     */
    @Autowired
    private Environment prop;
    /**
     * 1、组装请求报文
     * 2、将请求报文转换成json串
     * 3、通过发送请求报文到外部接口
     * 4、解析返回报文，转换成REBO
     * 5、成功时封装成功信息
     */
    @Override
    public SajtIssueInvoiceExternalRspBO sajtIssueInvoiceExternal(SajtIssueInvoiceExternalReqBO sajtIssueInvoiceExternalReqBO) {
        // Created before the try so every path, including the catch, returns this same object.
        SajtIssueInvoiceExternalRspBO extRspBO = new SajtIssueInvoiceExternalRspBO();
        //拼接发送参数
        String reqEsbStr = initReqStr(sajtIssueInvoiceExternalReqBO);
        log.error("发票开具API接口业务信息服务响应报文：" + reqEsbStr);
        //发送请求报文
        try {
            // URISyntaxException, UnsupportedEncodingException and the NullPointerException from
            // new URI(null) when the property is unset all fall to the catch below.
            HttpRetBean httpRetBean = HSHttpHelper
                    .doUrlPostRequest(new URI(prop.getProperty("ESB_PAPER_INVOICE_ISSUE_EXTERNAL_URL")),
                            HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"),
                            "UTF-8", false);
            // Only exactly 200 counts as success, so any other status, including other 2xx codes,
            // is reported as "8888".
            if (httpRetBean.getStatus() != 200) {
                log.error("发票开具API接口业务业务失败-接口返回失败[http_status=" + httpRetBean.getStatus()
                        + "], [http_url=" + prop.getProperty("ESB_PAPER_INVOICE_ISSUE_EXTERNAL_URL") + "]" + reqEsbStr);
                extRspBO.setRespCode("8888");
                extRspBO.setRespDesc("发票开具API接口业务业务失败");
            } else {
                String returnString = httpRetBean.getStr();
                log.error("发票开具API接口业务信息服务响应报文：" + returnString);
                //解析返回信息
                BuisSajtIssueInvoiceBO billDownloadExtRspBO = resolveRspMsg(returnString);
                // resolveRspMsg as shown always returns a non-null BO, so this branch is taken
                // whenever it returns normally.
                if (billDownloadExtRspBO != null) {
                    extRspBO.setRespCode(billDownloadExtRspBO.getRespCode());
                    extRspBO.setRespDesc(billDownloadExtRspBO.getRespDesc());
                    // Spring copies each property whose name and type match between the two beans,
                    // so the response BO receives whatever invoice fields it shares with the
                    // parsed result.
                    BeanUtils.copyProperties(billDownloadExtRspBO, extRspBO);
                }
            }
            return extRspBO;
        } catch (Exception e) {
            log.error("发票开具API接口业务业务调用失败", e);
            extRspBO.setRespCode("8888");
            extRspBO.setRespDesc("发票开具API接口业务业务失败");
            return extRspBO;
        }

    }

    /**
     * 组装请求报文
     */
    private String initReqStr(SajtIssueInvoiceExternalReqBO reqBO) {
        // The whole request BO is serialized as it is, with no field mapping or wrapper added.
        return JsonUtils.objectBeanToJsonString(reqBO);
    }


    /**
     * 解析返回信息
     */
    private BuisSajtIssueInvoiceBO resolveRspMsg(String returnString) {
        BuisSajtIssueInvoiceBO extRspBO = new BuisSajtIssueInvoiceBO();
        // isEmpty is true for both null and "", so an empty 200 body is reported as "8888" with
        // its own message instead of being parsed.
        if (StringUtils.isEmpty(returnString)) {
            extRspBO.setRespCode("8888");
            extRspBO.setRespDesc("发票开具API接口业务信息服务响应报文为空");
            return extRspBO;
        }
        //解析string成json对象
        JSONObject jsonObject = JSONObject.parseObject(returnString);
        //判断结果是否成功
        if ("0000".equals((String) jsonObject.get("returnCode"))) {
            //新增发票返回bo
            JSONObject rFObject = (JSONObject) jsonObject.get("content");
            log.error("新增发票和发票明细失败"+rFObject.toString());
            // invType is required: Integer.valueOf throws NumberFormatException for a missing or
            // non-numeric value, which ends the parse.
            extRspBO.setInvType(Integer.valueOf(rFObject.getString("invType")));
            extRspBO.setCode(rFObject.getString("code"));
            extRspBO.setNr(rFObject.getString("nr"));
            extRspBO.setDocumentNr(rFObject.getString("documentNr"));
            extRspBO.setIssueDate(rFObject.getString("issueDate"));
            //作废标识
            if (rFObject.getString("isCanceled")!=null) {
                extRspBO.setIsCanceled(Integer.valueOf(rFObject.getString("isCanceled")));
            }
            extRspBO.setEquipmentCode(rFObject.getString("equipmentCode"));
            extRspBO.setTaxCode(rFObject.getString("taxCode"));
            extRspBO.setBranchNr(rFObject.getString("branchNr"));
            extRspBO.setCustomerName(rFObject.getString("customerName"));
            extRspBO.setCustomerTaxNr(rFObject.getString("customerTaxNr"));
            extRspBO.setCustomerAddressTel(rFObject.getString("customerAddressTel"));
            extRspBO.setCustomerBankAccount(rFObject.getString("customerBankAccount"));
            extRspBO.setMemo(rFObject.getString("memo"));
            extRspBO.setSellerAddressTel(rFObject.getString("sellerAddressTel"));
            extRspBO.setSellerBankAccount(rFObject.getString("sellerBankAccount"));
            extRspBO.setIssuer(rFObject.getString("issuer"));
            extRspBO.setChecker(rFObject.getString("checker"));
            if (rFObject.getString("taxDeduction")!=null) {
                // Parsed from its decimal string, so "150" becomes 150 with scale 0 and "12.5" keeps
                // its fraction.
                extRspBO.setTaxDeduction(new BigDecimal(rFObject.getString("taxDeduction")));
            }
            extRspBO.setGoodsListName(rFObject.getString("goodsListName"));

            //发票明细
            List<BuisSajtIssueInvoiceDetailsBO> items = new ArrayList<>();
            // When items is absent or empty, the loop is skipped and an empty list, never null, is
            // set at the end.
            JSONArray items1 =rFObject.get("items")==null?null: (JSONArray)rFObject.get("items");
            if (items1 != null && !items1.isEmpty()) {
                for (Object obj : items1) {
                    BuisSajtIssueInvoiceDetailsBO buisSajtIssueInvoiceDetailsBO = new BuisSajtIssueInvoiceDetailsBO();
                    // Each array element must be a JSON object. Any other element makes the cast
                    // fail and aborts the parse.
                    JSONObject fpmxxzXmxx = (JSONObject) obj;
                    if (fpmxxzXmxx.getString("lineType")!=null) {
                        buisSajtIssueInvoiceDetailsBO.setLineType(Integer.valueOf(fpmxxzXmxx.getString("lineType")));
                    }
                    buisSajtIssueInvoiceDetailsBO.setProductName(fpmxxzXmxx.getString("productName"));
                    buisSajtIssueInvoiceDetailsBO.setSpec(fpmxxzXmxx.getString("spec"));
                    buisSajtIssueInvoiceDetailsBO.setUnit(fpmxxzXmxx.getString("unit"));
                    if (fpmxxzXmxx.getString("quantity")!=null) {
                        // Amounts go through a double and BigDecimal.valueOf, which uses
                        // Double.toString, so "2.50" becomes 2.5 with scale 1. This differs from
                        // taxDeduction, which keeps the exact string.
                        buisSajtIssueInvoiceDetailsBO.setQuantity(BigDecimal.valueOf(fpmxxzXmxx.getDouble("quantity")));
                    }
                    if (fpmxxzXmxx.getString("price")!=null) {
                        buisSajtIssueInvoiceDetailsBO.setPrice(BigDecimal.valueOf(fpmxxzXmxx.getDouble("price")));
                    }
                    if (fpmxxzXmxx.getString("value")!=null) {
                        buisSajtIssueInvoiceDetailsBO.setValue(BigDecimal.valueOf(fpmxxzXmxx.getDouble("value")));
                    }
                    if (fpmxxzXmxx.getString("tax")!=null) {
                        buisSajtIssueInvoiceDetailsBO.setTax(BigDecimal.valueOf(fpmxxzXmxx.getDouble("tax")));
                    }
                    if (fpmxxzXmxx.getString("taxRate")!=null) {
                        buisSajtIssueInvoiceDetailsBO.setTaxRate(BigDecimal.valueOf(fpmxxzXmxx.getDouble("taxRate")));
                    }
                    buisSajtIssueInvoiceDetailsBO.setGoodsNoVer(fpmxxzXmxx.getString("goodsNoVer"));
                    buisSajtIssueInvoiceDetailsBO.setGoodsTaxNo(fpmxxzXmxx.getString("goodsTaxNo"));
                    buisSajtIssueInvoiceDetailsBO.setTaxPre(fpmxxzXmxx.getString("taxPre"));
                    buisSajtIssueInvoiceDetailsBO.setTaxPreCon(fpmxxzXmxx.getString("taxPreCon"));
                    buisSajtIssueInvoiceDetailsBO.setZeroTax(fpmxxzXmxx.getString("zeroTax"));
                    buisSajtIssueInvoiceDetailsBO.setGoodsNo(fpmxxzXmxx.getString("goodsNo"));
                    items.add(buisSajtIssueInvoiceDetailsBO);
                }
            }
            // The item list is attached and the code is set only after every line has parsed, so a
            // failure midway leaves no partial success.
            extRspBO.setItems(items);
            extRspBO.setRespCode("0000");
            // On success the code is the literal "0000", and the description is the server's
            // message.
            extRspBO.setRespDesc((String) jsonObject.get("message"));
        } else {
            // A non-success reply passes the server's code and message through unchanged, and
            // every invoice field stays null.
            extRspBO.setRespCode((String) jsonObject.get("returnCode"));
            extRspBO.setRespDesc((String) jsonObject.get("message"));
        }
        return extRspBO;
    }
}

/*
 * Asks a portal controller over HTTP to download an issued electronic invoice and reports whether
 * the portal accepted the request. Two inner Runnable classes let a caller run blue or red invoice
 * requests on worker threads. Each task counts down a shared CountDownLatch when it ends, so the
 * caller can await the latch for the whole batch. The portal address comes from a Spring property,
 * and the download method creates and closes its own HTTP client on each call, so calls share no
 * connection state.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.api.busi.bo.DownloadElectronicInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyRedInvoiceAtomReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.bo.BusiApplyElectronicInvoiceExtRspBO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.sf.json.JSONObject;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ElectronicInvoiceAtomService {

    private static final Logger logger = LoggerFactory.getLogger(ElectronicInvoiceAtomService.class);

    @Autowired
    private BillSNService billSNService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Autowired
    private SmsService smsService;

    @Value("${PORTAL_ETHERNET_URL}")
    private String portalEthernetUrl;

    @Value("${PERFORM_NOTIC_URL}")
    private String shopUrl;
    private String getShopUrl(){
        return shopUrl.replace("http://", "").replace("https://", "");
    }

    private static final int ERR_MSG_MAX_LENGTH = 150;
    private static final int HTTP_SUCCESS = 200;

    /**
     * Runs one red invoice request on a worker thread, reporting completion through the latch it
     * was given.
     */
    class ApplyRedInvoiceRunnable implements Runnable {

        private final CountDownLatch latch;

        private final InvoiceReturnApplyRedInvoiceAtomReqBO reqBO;

        public ApplyRedInvoiceRunnable(final CountDownLatch latch, final InvoiceReturnApplyRedInvoiceAtomReqBO reqBO) {
            this.latch = latch;
            this.reqBO = reqBO;
        }

        @Override
        public void run() {
            try {
                applyRedInvoice(this.reqBO);
            } catch (final Exception e) {
                // The whole request object is logged with the stack trace, because the business
                // exception thrown next carries only a fixed code and text.
                logger.error("申请红字发票失败。入参：" + this.reqBO, e);
                throw new PfscExtBusinessException("18000", "申请红字发票失败");
            } finally {
                // Counting down in finally means the latch still reaches zero when the request
                // throws, so a thread awaiting the batch is not left waiting on a task that
                // failed.
                this.latch.countDown();
            }
        }
    }

    /**
     * Runs one blue invoice request for a single apply number on a worker thread, passing the
     * message flag through unchanged.
     */
    class TaskRunnable implements Runnable {

        private final CountDownLatch latch;

        private final boolean isSendMessage;

        private final String applyNo;

        public TaskRunnable(final CountDownLatch latch, final boolean isSendMessage, final String applyNo) {
            this.latch = latch;
            this.isSendMessage = isSendMessage;
            this.applyNo = applyNo;
        }

        @Override
        public void run() {
            try {
                applyBlueInvoice(this.applyNo, this.isSendMessage);
            } catch (final Exception e) {
                // Only the message is logged here, without the stack trace, while the exception
                // thrown next names the apply number that failed.
                logger.error(e.getMessage());
                throw new PfscExtBusinessException("18000", "开票申请单" + this.applyNo + "开具电子发票出错");
            } finally {
                // As in the red task, the countdown happens whether applyBlueInvoice returns or
                // throws.
                this.latch.countDown();
            }
        }
    }

    public PfscExtRspBaseBO applyBlueInvoice(final List<String> applyNos) {
        return null;
    }

    public BusiApplyElectronicInvoiceExtRspBO applyBlueInvoice(String applyNo, boolean isSendMessage) {
        return null;
    }

    public void applyRedInvoice(List<InvoiceReturnApplyRedInvoiceAtomReqBO> reqBOs) {
    }

    public String applyRedInvoice(final InvoiceReturnApplyRedInvoiceAtomReqBO reqBO) {
        return null;
    }
    
    /**
     * 通过门户控制器下载电子发票
     */
    public boolean downloadElectronicInvoice(DownloadElectronicInvoiceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("下载电子发票入参："+reqBO);
        }
        // The result becomes true only for HTTP 200 with respCode "0000". Empty inputs, other
        // statuses, other codes and any exception all return false, so callers get a boolean and
        // never an exception.
        boolean success = false;
        String downloadUrl = reqBO.getDownloadUrl();
        String filename = reqBO.getOssFilename();
        // hasText rejects null, empty and whitespace-only values, so no request is sent for them.
        if(!StringUtils.hasText(downloadUrl)){
            logger.error("电子发票的下载地址不能为空");
            return success;
        }
        if(!StringUtils.hasText(filename)){
            logger.error("电子发票的文件名称不能为空");
            return success;
        }
        CloseableHttpClient httpClient = HttpClients.createDefault();
        String url = portalEthernetUrl + "/rest/download/downloadElectronicInvoiceController";
        logger.debug("控制器地址："+url);
        HttpPost httpPost = new HttpPost(url);
        CloseableHttpResponse httpResponse = null;
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("downloadUrl", downloadUrl));
        params.add(new BasicNameValuePair("ossFilename", filename));
        try {
            // The two fields go as a UTF-8 form-encoded body, so a file name with non-ASCII
            // characters is encoded intact.
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            httpResponse = httpClient.execute(httpPost);
            logger.debug("返回状态："+httpResponse.getStatusLine().getStatusCode());

            // The body is read before the status is checked, so the reply is logged for failed
            // statuses as well.
            String result = EntityUtils.toString(httpResponse.getEntity());
            logger.debug("返回报文："+result);
            if(httpResponse.getStatusLine().getStatusCode() == HTTP_SUCCESS){
                JSONObject jsonResult = JSONObject.fromObject(result);
                // respCode must be a JSON string. A numeric value makes this cast throw, and the
                // catch below turns that into false. For example, a 200 reply of
                // {"respCode":"0001"} also returns false.
                String respCode = (String) jsonResult.get("respCode");
                if("0000".equals(respCode)){
                    success = true;
                }
            }
        } catch (Exception e) {
            logger.error("调用控制器失败。入参："+reqBO, e);
        }finally {
            // The response is closed before the client. Each close is null-checked and wrapped
            // separately, so a failure closing one is logged and neither stops the other nor
            // changes the returned result.
            if(httpResponse != null){
                try {
                    httpResponse.close();
                } catch (IOException e) {
                    logger.error("调用控制器失败。入参："+reqBO, e);
                }
            }
            if(httpClient != null){
                try {
                    httpClient.close();
                } catch (IOException e) {
                    logger.error("关闭http连接失败", e);
                }
            }
        }
        return success;
    }
    
    
    private void recordErrorLog(String applyNo, String remark) {
        BillApplyInfo billApplyInfo = new BillApplyInfo();
        billApplyInfo.setApplyNo(applyNo);
        if (remark.length() > ERR_MSG_MAX_LENGTH) {
            remark = remark.substring(0, ERR_MSG_MAX_LENGTH);
        }
        billApplyInfo.setRemark(remark);
        billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo);
    }
}

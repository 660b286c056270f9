/*
 * Turns the invoicing service's reply into stored invoice data and moves the linked apply record
 * and pay orders on to the billed state. processReturnData reads the JSON reply and, on the
 * success code, parses the invoice XML carried in msg. From that XML it inserts a sale invoice
 * header and one detail row per item, then sets the bill and pay order statuses. It spreads the
 * invoice tax over the pay orders, starts an approval workflow, and finally tries to copy the
 * invoice PDF to file storage. The steps share one applyNo, taken from the XML, which ties the
 * header, the apply record and the pay orders together.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileProcessing;
import com.zenronix.pfscext.api.busi.BusiApplyElectronicInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyElectronicInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyElectronicInvoiceRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;
import com.zenronix.pfscext.utils.holytax.SeqUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiApplyElectronicInvoiceServiceImpl implements BusiApplyElectronicInvoiceService {

    private static final Logger logger= LoggerFactory.getLogger(BusiApplyElectronicInvoiceServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    @Autowired
    private FscWfStartAtomService fscWfStartAtomService;

    private String url;
    private String appid;
    private String appsecret;

    /**
     * The same code is checked twice, once against the invoicing reply's code field and once
     * against the workflow start response.
     */
    private final static String RESP_CODE_SUCCESS = "0000";

    @Override
    public BusiApplyElectronicInvoiceRspBO processApplyInvoice(BusiApplyElectronicInvoiceReqBO reqBO) {

        return null;
    }

    /**
     * Any other code throws with msg as the message. On success, every step after XML parsing runs
     * inside one try block, so a missing element, a bad number or a failed workflow start all end
     * as one wrapped exception. The PDF copy is the only step whose failure is just logged.
     */
    private void processReturnData(Map<String, String> returnData) {
        String responseVal = returnData.get("response");
        logger.debug("合力中税返回数据="+responseVal);
        JSONObject jObject = JSONObject.parseObject(responseVal);
        String code = (String)jObject.get("code");
        String msg = (String)jObject.get("msg");
        if(RESP_CODE_SUCCESS.equals(code)) {
            Date invoiceDate = null;
            try {
                // DOCTYPE declarations are rejected to prevent external entity resolution
                SAXReader reader = new SAXReader();
                reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                Document document = reader.read(new StringReader(msg));
                Element rootElement = document.getRootElement();
                // dom4j's element() returns null for a missing child, so any absent tag here or
                // below causes a NullPointerException. The outer catch then wraps it.
                Element returndata = rootElement.element("body").element("returndata");
                String fpdm = returndata.element("fpdm").getText();
                String fphm = returndata.element("fphm").getText();
                String kprq = returndata.element("kprq").getText();
                String jmbbh = returndata.element("jmbbh").getText();
                String hjje = returndata.element("hjje").getText();
                String hjse = returndata.element("hjse").getText();
                String jshj = returndata.element("jshj").getText();

                // kprq must match the 14-digit pattern. This exception is itself caught by the
                // outer catch and rewrapped with the generic parse-error message, which keeps it
                // as the cause.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                try {
                    invoiceDate = sdf.parse(kprq);
                } catch (Exception e) {
                    throw new PfscExtBusinessException("18000", "开票日期[" + kprq + "]解析出错");
                }
                SaleInvoiceInfo saleInvoiceInfo = new SaleInvoiceInfo();
                saleInvoiceInfo.setInvoiceNo(fphm);
                saleInvoiceInfo.setInvoiceCode(fpdm);
                // Formatting and reparsing with a date-only pattern drops the time of day, so the
                // stored invoice date is midnight of the issue day.
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                String invoiceDateStr = sdf.format(invoiceDate);
                saleInvoiceInfo.setInvoiceDate(sdf.parse(invoiceDateStr));
                // applyNo is got from jmbbh through SeqUtil.unpack. The bill update, the pay order
                // query and the workflow request below all key on this value.
                String applyNo = SeqUtil.unpack(jmbbh);
                saleInvoiceInfo.setApplyNo(applyNo);
                saleInvoiceInfo.setUntaxAmt(new BigDecimal(hjje));
                saleInvoiceInfo.setTaxAmt(new BigDecimal(hjse));
                saleInvoiceInfo.setAmt(new BigDecimal(jshj));
                // The header, the apply record and each pay order are all set to their SEND_BILL
                // status in this one pass.
                saleInvoiceInfo.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());
                saleInvoiceInfoMapper.insertSelective(saleInvoiceInfo);

                // Each child of fyxm becomes one detail row keyed by the invoice number fphm. A
                // missing fyxm element throws before any detail row is written, but after the
                // header has been inserted.
                List list = returndata.element("fyxm").elements();
                if (list != null && list.size() > 0) {
                    for (Object o : list) {
                        Element group = (Element) o;
                        String spmc = group.element("spmc").getText();
                        String ggxh = group.element("ggxh").getText();
                        String dw = group.element("dw").getText();
                        String spsl = group.element("spsl").getText();
                        String je = group.element("je").getText();
                        String se = group.element("se").getText();
                        String sl = group.element("sl").getText();
                        String spbm = group.element("spbm").getText();
                        SaleInvoiceDetail saleInvoiceDetail = new SaleInvoiceDetail();
                        saleInvoiceDetail.setItemName(spmc);
                        saleInvoiceDetail.setSpecModel(ggxh);
                        saleInvoiceDetail.setUnitName(dw);
                        // A blank quantity defaults to 1, so the BigDecimal parse succeeds and the
                        // unit price division below has a nonzero divisor.
                        if (!StringUtils.hasText(spsl)) {
                            spsl = "1";
                        }
                        saleInvoiceDetail.setQuantity(new BigDecimal(spsl));
                        saleInvoiceDetail.setTaxAmt(new BigDecimal(se));
                        saleInvoiceDetail.setAmount(new BigDecimal(je).add(new BigDecimal(se)));
                        // je is the untaxed amount and the amount is je plus se, so the untaxed
                        // amount works out to je. For example, 113.00 - 13.00 = 100.00.
                        saleInvoiceDetail.setUntaxAmt(saleInvoiceDetail.getAmount().subtract(saleInvoiceDetail.getTaxAmt()));
                        saleInvoiceDetail.setTaxRate(new BigDecimal(sl));
                        saleInvoiceDetail.setTaxClassCode("");
                        saleInvoiceDetail.setInspectionId(null);
                        saleInvoiceDetail.setItemNo(null);
                        saleInvoiceDetail.setInvoiceNo(fphm);
                        // Unit price is the tax-inclusive amount over quantity. For example,
                        // 113.00 / 2 gives 56.50. The two-argument divide keeps the amount's
                        // scale, and it throws if the quantity is zero.
                        saleInvoiceDetail.setSaleUnitPrice(saleInvoiceDetail.getAmount().divide(saleInvoiceDetail.getQuantity(), 4));
                        saleInvoiceDetailMapper.insertSelective(saleInvoiceDetail);
                    }
                }
                // Only applyNo and the new status are set on this record, so the update changes
                // just the bill status of that apply record.
                BillApplyInfo billApplyInfo1 = new BillApplyInfo();
                billApplyInfo1.setApplyNo(applyNo);
                billApplyInfo1.setBillStatus(BillStatus.SEND_BILL.getCode());
                billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo1);

                //查询申请单下的支付单计算税额
                InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
                inquiryPayOrderExt.setApplyNo(applyNo);
                // With no pay orders for applyNo the loop does nothing, and the workflow is still
                // started.
                List<InquiryPayOrder> orders = inquiryPayOrderMapper.getList(inquiryPayOrderExt);
                for (InquiryPayOrder order : orders) {
                    BigDecimal payMoney = order.getPayMoney();
                    // Each order's tax share is its payment's fraction of the invoice total,
                    // rounded to 4 places, times the invoice tax. For example, pay 50.00, total
                    // 113.00, tax 13.00 gives 0.4425 × 13.00 = 5.7525, which becomes 5.75 at 2
                    // places, leaving 44.25 untaxed. A zero invoice total makes divide throw,
                    // which the outer catch wraps.
                    BigDecimal taxAmt = payMoney.divide(saleInvoiceInfo.getAmt(), 4, BigDecimal.ROUND_HALF_UP)
                            .multiply(saleInvoiceInfo.getTaxAmt());
                    taxAmt = taxAmt.setScale(2, BigDecimal.ROUND_HALF_UP);
                    // The untaxed part is the remainder of the payment, so tax plus untaxed always
                    // equals payMoney for each order.
                    BigDecimal untaxAmt = payMoney.subtract(taxAmt);
                    //更新支付单
                    inquiryPayOrderExt = new InquiryPayOrderExt();
                    inquiryPayOrderExt.setPayOrderNo(order.getPayOrderNo());
                    inquiryPayOrderExt.setOrderStatus(OrderStatus.SEND_BILL.getCode());
                    inquiryPayOrderExt.setTaxAmt(taxAmt);
                    inquiryPayOrderExt.setUntaxAmt(untaxAmt);
                    inquiryPayOrderMapper.updateByPrimaryKeySelective(inquiryPayOrderExt);
                }

                //调用工作流发起审批
                BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
                FscWfStartAtomReqBO req = new FscWfStartAtomReqBO();
                req.setUserId(enumsService.querySupplierPayIncomeCalcUserId(billApplyInfo.getOperUnitNo()));
                req.setBillNo(applyNo);
                req.setBillType(WFBillType.SUPPLIER_PAY_INCOME_CALC);
                // This string is passed to the workflow as the id of the service to call when the
                // approval finishes.
                req.setFinishEvtServiceId("supplierPayIncomeCalcWorkFlowFinishEventImpl");
                FscWfStartAtomRspBO rspBO = null;
                try {
                    rspBO = fscWfStartAtomService.dealStartApproval(req);
                } catch (Exception e) {
                    logger.error("发起审批流失败。入参=" + req, e);
                    throw new PfscExtBusinessException("18000", "发起审批流失败");
                }
                // A call that returns normally but has a non-success code is treated the same as
                // one that throws.
                if (!RESP_CODE_SUCCESS.equals(rspBO.getRespCode())) {
                    logger.error("发起审批流失败。入参=" + req);
                    throw new PfscExtBusinessException("18000", "发起审批流失败");
                }

                //下载pdf文件，上传到oss上保存
                Element pdfUrlElement = returndata.element("pdfUrl");
                // The PDF is optional. Without pdfUrl, or when the download or upload fails, the
                // invoice stays saved with no electronic file name.
                if(pdfUrlElement != null) {
                    String pdfUrl = pdfUrlElement.getText();
                    HttpGet httpGet = new HttpGet(pdfUrl);
                    String newFileName = null;
                    InputStream inputStream = null;
                    // The stored file name is the invoice code and number joined by a hyphen, with
                    // a .pdf suffix.
                    String electronicInvoiceName = new StringBuilder(String.valueOf(fpdm)).append("-").append(fphm).append(".pdf").toString();
                    try (CloseableHttpClient httpClient = HttpClients.createDefault();) {
                        try (CloseableHttpResponse httpResponse = httpClient.execute(httpGet);) {
                            HttpEntity httpEntity = httpResponse.getEntity();
                            if (httpEntity != null) {
                                inputStream = httpEntity.getContent();
                                // A non-empty returned name is the only signal of a successful
                                // upload, and it is checked below.
                                newFileName = FileProcessing.uploadFileByInputStream(electronicInvoiceName, inputStream, "", "PAY", false);
                            }
                        }
                    } catch (Exception e) {
                        logger.error("上传文件到OSS失败。", e);
                    } finally {
                        // The entity stream is closed here even though the response and client are
                        // closed by try-with-resources, so it is released whether or not the
                        // upload threw.
                        if(inputStream!=null){
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                logger.error("关闭输入流出错", e);
                            }
                        }
                    }
                    // The header row is keyed by invoice number, and only the file name is written
                    // onto it.
                    if (StringUtils.hasText(newFileName)) {
                        SaleInvoiceInfo record = new SaleInvoiceInfo();
                        record.setInvoiceNo(fphm);
                        record.setElectronicInvoiceName(electronicInvoiceName);
                        saleInvoiceInfoMapper.updateByPrimaryKeySelective(record);
                    }
                }
            } catch (Exception e) {
                // Every exception from the steps above, including the 18000 ones thrown inside,
                // ends here under one message with the original as cause.
                throw new PfscExtBusinessException("18000", "解析合力中税返回的电子发票信息异常", e);
            }
        } else {
            // A non-success code from the invoicing service is raised with that service's msg as
            // the error text.
            throw new PfscExtBusinessException("18000", msg);
        }
    }
}

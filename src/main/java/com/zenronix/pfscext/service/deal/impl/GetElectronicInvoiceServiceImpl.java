/*
 * Fetches an electronic invoice file and stores it on the configured file server, returning the
 * stored file name and URL. getElectronicInvoice takes the URL from the request or, when that is
 * null or empty, asks an ESB endpoint for it through getFileUrl. getFileByUrl then downloads the
 * bytes into a temporary .pdf file. The File-based upload reads that file into a ComFscFileAppBO
 * and passes it to the second upload, which stores it and builds the public URL. Any exception
 * along the way reaches the caller as a ZTBusinessException.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.pfscext.api.deal.GetElectronicInvoiceService;
import com.zenronix.pfscext.api.deal.bo.InvoiceInfoBO;
import com.zenronix.pfscext.base.ComFscFileAppBO;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Published as an HSF service, so callers must use this interface, group and version to reach it.
 */
@HSFProvider(serviceInterface = GetElectronicInvoiceService.class,serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class GetElectronicInvoiceServiceImpl implements GetElectronicInvoiceService {

    private static final Logger log = LoggerFactory.getLogger(GetElectronicInvoiceServiceImpl.class);

    @Autowired
    private Environment prop;

    @Autowired
    private FileClient fileClient;

    /**
     * Storage folder handed to fileClient; the local variable path in the second upload hides this
     * field.
     */
    private static final String path="fsc";


    /**
     * Chooses how the public URL is built: "OSS" or "FASTDFS"; any other value makes every upload
     * fail.
     */
    @Value("${plugin.file.type}")
    private String fileType;

    /**
     * Placed between the scheme and the stored path when building OSS URLs; defaults to empty when
     * the property is absent.
     */
    @Value("${fastdfs.downloadUrl:}")
    private String ossFileUrl;

    @Value("${fastdfs.httpTrackerHttpPort:}")
    private  String fastdfsHttpTrackerHttpPort;

    @Value("${fastdfs.trackerServers:}")
    private  String fastdfsTrackerServers;

    /**
     * Base prefix of FASTDFS URLs, followed by /group/fileName.
     */
    @Value("${fastdfs.fastdfsAccessUrl:}")
    private  String fastdfsAccessUrl;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Override
    public InvoiceInfoBO getElectronicInvoice(InvoiceInfoBO invoiceInfoReqBO) {

        try {
            log.error("发票url："+invoiceInfoReqBO.getElectronicInvoiceUrl());
            InvoiceInfoBO invoiceInfoBO = new InvoiceInfoBO();
            String fileUrl = invoiceInfoReqBO.getElectronicInvoiceUrl();
            // A null or empty URL triggers the remote lookup, which picks its lookup id by the
            // request's flag.
            if(fileUrl==null|| "".equals(fileUrl))
            {
                fileUrl = getFileUrl(invoiceInfoReqBO);
            }

            //请求电子发票url下载文件
            log.error("发票url："+fileUrl);
            // The remote file is downloaded first so that a copy can be placed on this system's
            // own file server.
            File file = getFileByUrl(fileUrl);
            //上传文件
            log.error("发票file："+file);
            try {
                // upload returns the request object it was given, so the response carries the
                // request's fields plus the new name and URL.
                invoiceInfoBO = upload(file,invoiceInfoReqBO);
            } finally {
                // Deletion sits in finally so the temporary file goes away even when upload
                // throws; a failed delete is only logged and does not fail the request.
                if (file != null && !file.delete()) {
                    log.error("临时文件删除失败：" + file);
                }
            }

            // Response codes are set only on success; every failure throws instead of returning a
            // BO.
            invoiceInfoBO.setRespCode("0000");
            invoiceInfoBO.setRespDesc("成功");
            return invoiceInfoBO;
        } catch (Exception e) {
            log.error("获取电子发票失败", e);
            throw new ZTBusinessException("获取电子发票失败");
        }
    }

    private  InvoiceInfoBO upload(File file,InvoiceInfoBO invoiceInfoBO) {
        InputStream inputStream=null;
        try {
            log.error("发票file1："+file);
            FileInputStream fileInputStream=new FileInputStream(file);

            // The temporary file's own name is used, such as file123.pdf, so the original name and
            // the suffix come from the download step.
            MultipartFile multipartFile = new MockMultipartFile(file.getName(),file.getName(),
                    ContentType.APPLICATION_OCTET_STREAM.toString(), fileInputStream);
            inputStream=multipartFile.getInputStream();

            String fileName = multipartFile.getOriginalFilename();
            // The suffix keeps its dot; for file123.pdf it is ".pdf", which later completes the
            // stored file name.
            String suffix = fileName.substring(fileName.lastIndexOf("."));
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            ComFscFileAppBO comFscFileAppBO = new ComFscFileAppBO();
            comFscFileAppBO.setFile(bytes);
            comFscFileAppBO.setFileName(fileName);
            comFscFileAppBO.setFileType(suffix);
            log.error("发票comFscFileAppBO："+comFscFileAppBO);
            return upload(comFscFileAppBO,invoiceInfoBO);
        } catch (Exception e) {
            log.error("文件上传失败",e);
            throw new ZTBusinessException("文件上传失败");
        } finally {
            try {
                if(inputStream!=null){
                    inputStream.close();
                }
            } catch (IOException e) {
                log.error("文件上传关闭流失败");
            }
        }
    }

    private InvoiceInfoBO upload(ComFscFileAppBO file,InvoiceInfoBO invoiceInfoBO) {
        try {
            InputStream inputStream = new ByteArrayInputStream(file.getFile());
            String fileName = null;
            // A flag of 1 names the file by notification number, any other value by apply number;
            // notification N01 with suffix ".pdf" gives N01.pdf.
            if(invoiceInfoBO.getFlag()==1)
            {
              fileName = invoiceInfoBO.getNotificationNo() + file.getFileType();
            }
            else
            {
               fileName = invoiceInfoBO.getApplyNo() + file.getFileType();
            }

            // The class name is needed because the local variable being declared here hides the
            // static field; the returned value is the storage path used to build the URL.
            String path = fileClient.uploadFileByInputStream(GetElectronicInvoiceServiceImpl.path, fileName, inputStream);
            String fileUrl;
            if ("OSS".equals(fileType)) {
                String httphead = "https://";
                if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".pdf")) {
                    httphead = "http://";
                }
                fileUrl = httphead + ossFileUrl + path;
            }

            else if ("FASTDFS".equals(fileType)) {
                // The FASTDFS storage path is split into group and file name, which are joined as
                // fastdfsAccessUrl/group/fileName.
                FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(path);
                String httphead = "http://";
                fileUrl = fastdfsAccessUrl + "/" + fastdfsFileInfo.getGroupName() + "/" + fastdfsFileInfo.getFileName();
            } else {
                throw new ZTBusinessException("暂不支持的文件服务器类型");
            }
            log.error("发票fileUrl："+fileUrl);
            // Name and URL are written onto the caller's object, not a new one.
            invoiceInfoBO.setElectronicInvoiceName(fileName);
            invoiceInfoBO.setElectronicInvoiceUrl(fileUrl);
            return invoiceInfoBO;
        } catch (Exception e) {
            log.error("发票fileUrl：",e);
            throw new ZTBusinessException("文件上传失败");
        }
    }

    /**
     * Asks the ESB for the invoice file URL: builds a one-field JSON body keyed markId, wraps it
     * with ESBParamUtil and posts it to the ESB_ELECTRONIC_INVOICE_URL property, then returns
     * fileUrl from the first entry of the response's result array.
     */
    private  String getFileUrl(InvoiceInfoBO invoiceInfoReqBO) {
        String fileUrl = null;
        StringBuffer sb = new StringBuffer();
        String reqStr = null;
        // Uses the same flag rule as the upload naming, so the lookup id and the stored file name
        // come from the same field.
        if(invoiceInfoReqBO.getFlag()==1) {
          reqStr = sb.append("{")
                .append("\"markId\":").append("\""+invoiceInfoReqBO.getNotificationNo()+"\",")
                .append("}").toString();
        }
        else
        {
            reqStr = sb.append("{")
                    .append("\"markId\":").append("\""+invoiceInfoReqBO.getApplyNo()+"\",")
                    .append("}").toString();
        }
        // The supplier id picks the property to read, such as SUPPLIER_ID_42 for supplier 42.
        String hsn = prop.getProperty("SUPPLIER_ID_" + invoiceInfoReqBO.getSupplierId());
        String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
        log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台报文:" + reqEsbStr);
        HttpRetBean httpRetBean=null;
        try{
            // Transport and URI errors become code "18002"; parsing and business failures further
            // down use "18000".
            httpRetBean=HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_ELECTRONIC_INVOICE_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        }
        catch (Exception e){
            log.error("京东接口获取开票数据接口业务服务--->调用获取发票数据接口失败,开始日期为"+invoiceInfoReqBO.getSupplierId(),e);
            throw new PfscExternalBusinessException("18002", "调用获取对账数据接口失败");
        }

        // Any status other than 200 fails before the body is read.
        if(httpRetBean.getStatus() !=200){
            log.error("调用获取对账数据接口下发系统失败[http_status="
                    + httpRetBean.getStatus() + "], [http_url="
                    + prop.getProperty("ESB_RECONCILITION_QUERY_JD_URL") + "]");
            throw new RuntimeException("调用获取对账数据接口下发系统失败");

        }
        log.info("调用获取对账数据接口下发系统响应报文："+httpRetBean.getStr());
        String returnString=httpRetBean.getStr();
        // An empty or null body fails here rather than during JSON parsing.
        if(StringUtils.isEmpty(returnString)){
            log.info("调用获取对账数据接口下发系统响应报文为空！");
            throw new RuntimeException("调用获取对账数据接口下发系统响应报文为空！");
        }
        log.debug("--接口返回的报文:" + returnString);
        JSONObject rspJsonObject=null;
        try{
            rspJsonObject=JSONObject.parseObject(returnString);
        }
        catch (Exception e){
            log.error("京东接口获取开票数据接口---->解析响应报文出错"+returnString,e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        // resultCode must be a JSON string and success a boolean, or the casts throw; a missing
        // resultCode fails even when success is true.
        String resultCode= (String) rspJsonObject.get("resultCode");
        Boolean success= (Boolean) rspJsonObject.get("success");
        if(null == resultCode){
            log.error("京东接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
            throw new PfscExternalBusinessException("18000","京东接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
        }
        // Either condition alone is enough: success false with resultCode "9000" is still
        // accepted.
        if(Boolean.TRUE.equals(success) || "9000".equals(resultCode)){
            JSONArray resultArray=null;
            try{
                resultArray=JSONObject.parseArray(rspJsonObject.getString("result"));
            }
            catch (Exception e){
                log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误",e);
                throw new PfscExternalBusinessException("18000", "获取开票数据接口---->解析响应报文获取返回开票信息错误");
            }
             // Only the first result entry is read; its fileUrl string is returned as is.
             JSONObject jsonObject = resultArray.getJSONObject(0);
             fileUrl = jsonObject.getString("fileUrl");
        } else {
            log.error("京东接口获取开票数据接口业务服务---->返回失败,resultCode=" + resultCode + ",响应报文:" + returnString);
            throw new PfscExternalBusinessException("18000", "获取开票数据接口返回失败,resultCode=" + resultCode);
        }
        return fileUrl;
    }

    /**
     * Downloads the URL's whole body into memory in 1 KB chunks, then writes it to a new temporary
     * file whose name starts with "file" and ends with ".pdf" whatever the content is; the caller
     * owns the file and must delete it.
     */
    private  File getFileByUrl(String fileUrl) {

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        BufferedOutputStream stream = null;
        InputStream inputStream = null;
        File file =null;
        try {
            URL imageUrl = new URL(fileUrl);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            // A fixed browser-style User-Agent header is sent with every download.
            conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            inputStream = conn.getInputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            // The temporary file is created only after the download finishes, so a failed download
            // leaves no file behind.
            file = File.createTempFile("file", ".pdf");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fileOutputStream);
            stream.write(outStream.toByteArray());
        } catch (Exception e) {
            log.error("url转文件失败：", e);
            throw new ZTBusinessException("url转文件失败");
        } finally {
            // Closing the buffered stream here flushes its bytes into the file before it is
            // returned; errors while closing are ignored.
            try {
                if(inputStream!=null){
                    inputStream.close();
                }
                if(stream!=null){
                    stream.close();
                }
                outStream.close();
            } catch (Exception e) {
            }
        }
        return file;
    }
}

/*
 * Handles a bank-receipt upload in three steps. First the business receipt service is called
 * without the update flag: it checks the request and returns the object-storage file name. Next
 * the multipart file is streamed to storage under that name. Last, a second call with the update
 * flag is made, but only once storage has given back a path. Each failure returns code 18000 with
 * a message, only the full sequence yields 0000, and the same request object is changed and reused
 * across both calls.
 */
package com.zenronix.pfscext.controller.rest.dataimport;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.BusiReceiptUploadService;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@Component
public class FscReceiptUploadService {
    private static final Logger logger = LoggerFactory.getLogger(FscReceiptUploadService.class);
    @Autowired
    private BusiReceiptUploadService busiReceiptUploadService;
    /**
     * Set through the constructor and used only to push the uploaded bytes to object storage.
     */
    private FileClient fileClient;
    /**
     * Folder argument passed to every storage upload.
     */
    private static final String path = "pay";
    /**
     * Prefix of the resulting file path.
     */
    @Value("${oss.accessUrl}")
    private String baseUrl;


    public FscReceiptUploadService(FileClient fileClient){

    this.fileClient = fileClient;
    }

    public PfscExtRspBaseBO receiptUpload(
            HttpServletResponse response,
            @RequestParam("hwFile") MultipartFile file,
            BusiReceiptUploadReqBO reqBO
    ){
        PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
        if (logger.isDebugEnabled()) {
            logger.debug("上传文件入参：" + reqBO.toString());
        }
        // A missing sequence ends the request before any service call or upload happens.
        Long seq = reqBO.getSeq();
        if (seq == null) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("银行回单单号不能为空");
            return rspBo;
        }
        String originalFilename = file.getOriginalFilename();
        // Without the update flag, this first call checks the request and names the stored object.
        reqBO.setIsUpdate(false);
        reqBO.setOriginalFilename(originalFilename);

        BusiReceiptUploadRspBO rspBO = busiReceiptUploadService.process(reqBO);
        // A null reply or any code other than 0000 becomes 18000, carrying the service's own
        // description when there is one.
        if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc(rspBO == null ? null : rspBO.getRespDesc());
            return rspBo;
        }
        String ossFilename = rspBO.getOssFilename();

        InputStream inputStream = null;
        try {
            inputStream = file.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String filepath = null;
        try {
            // If the client returns R, filepath is baseUrl + "/" + R; an exception leaves filepath
            // null, which the text check below turns into an 18000 reply.
            filepath = baseUrl + "/" + fileClient.uploadFileByInputStream(path, ossFilename, inputStream);
            logger.info("filepath=" + filepath);
        } catch (Exception e) {
            logger.error("上传文件到OSS失败。文件名：" + ossFilename, e);
        } finally {
            // The stream is closed in finally so it is released whether or not the upload threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.error("关闭文件流失败。文件名：" + ossFilename, e);
                }
            }
        }
        if (!StringUtils.hasText(filepath)) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("上传文件失败");
            return rspBo;
        }
        // The update pass runs only after storage succeeded, reusing the same request with the
        // flag now true.
        reqBO.setIsUpdate(true);
        rspBO = busiReceiptUploadService.process(reqBO);
        if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc(rspBO == null ? null : rspBO.getRespDesc());
            return rspBo;
        } else {
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("导入操作成功");
            return rspBo;
        }
    }
}

/*
 * Takes a Base64-encoded file, stores it under the fsc/ directory through the file client, and
 * returns a public URL for it. The decoded stream is uploaded under the last segment of the given
 * file name. The client's comma-separated reply becomes a relative path, which is joined to the
 * configured download base and stripped of any ?Expires query. Any exception in the upload step
 * becomes code 18000, while success carries code 0000, the URL and the file name.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.aliyun.oss.ClientException;
import com.aliyun.oss.OSSException;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.FscOssUploadFileService;
import com.zenronix.pfscext.api.busi.bo.FscOssUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOssUploadFileRspBO;
import com.zenronix.pfscext.utils.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传签字oss文件
 */
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscOssUploadFileService")
public class FscOssUploadFileServiceImpl implements FscOssUploadFileService {

    private static final Logger log = LoggerFactory.getLogger(FscOssUploadFileServiceImpl.class);

    @Autowired
    private FileClient fileClient;

    /**
     * Base address put in front of the stored path to form the returned URL.
     */
    @Value("${fastdfs.downloadUrl}")
    private String accessUrl;

    private static String filedir="fsc/";

    @Override
    @PostMapping(value = "uploadFile")
    public FscOssUploadFileRspBO uploadFile(@RequestBody FscOssUploadFileReqBO reqBO) {
        //base64转成文件
        MultipartFile file = Base64.base64ToMultipart(reqBO.getBase64Img());
        String filePath = null;
        FscOssUploadFileRspBO rspBO = new FscOssUploadFileRspBO();
        try {
            String fileUrl = fileClient.uploadFileByInputStream(filedir,baseName(reqBO.getFileName()),file.getInputStream());
            // The reply needs at least one comma. Without one, reading the second element throws
            // and the generic catch reports failure.
            String[] fileStr =  fileUrl.split(",");
            filePath = fileStr[0] + "/" + fileStr[1];
        } catch (OSSException oe) {
            // OSS 服务异常，返回失败。
            log.info("上传oss服务异常，业务ID:{}", reqBO.getBusinessId());
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("失败");
            return rspBO;
        } catch (ClientException ce) {
            // OSS 客户端连接服务异常，返回失败。
            log.info("上传oss客户端连接服务异常，业务ID:{}", reqBO.getBusinessId());
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("失败");
            return rspBO;
        } catch (Exception e) {
            // 其他异常，返回失败。
            log.info("上传文件服务异常，业务ID:{}", reqBO.getBusinessId(),e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("失败");
            return rspBO;
        }
        rspBO.setFileUrl(getUrl(accessUrl + "/" + filePath));
        rspBO.setFileName(reqBO.getFileName());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 取文件名中最后一级名称
     */
    private static String baseName(String fileName) {
        if (fileName == null) {
            return null;
        }
        // Keeps the text after the last / or \. With neither present, both indexes are -1 and the
        // whole name is kept. Example: a/b\c.pdf gives c.pdf.
        String name = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        if (".".equals(name) || "..".equals(name)) {
            // This is thrown while the upload call's arguments are built inside the try block, so
            // it ends as an 18000 response.
            throw new IllegalArgumentException("fileName");
        }
        return name;
    }

    /**
     * 文件访问地址拼装
     */
    public String getUrl(String key) {
        return splitUrl(key);
    }

    /**
     * 去掉地址中?Expires及其后的参数
     */
    public static String splitUrl(String url) {

        if (url.indexOf("?Expires") != -1) {

            // Keeps the text before the first "Expires" and drops its last character, the '?'.
            // Example: h/fsc/x.pdf?Expires=1 gives h/fsc/x.pdf.
            return url.split("Expires")[0].substring(0, url.split("Expires")[0].length() - 1);
        } else {

            return url;
        }
    }
}

/*
 * Uploads streams to object storage and returns a public URL for them. Spring injects the client
 * and the bucket and endpoint properties into this bean, which copies them into static fields so
 * the static upload method can use them. Uploads work only after the container has built the bean.
 */
package com.zenronix.pfscext.utils;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.config.FscProperties;

import java.io.InputStream;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FileUploadUtil {


  @Resource
  FileClient fileClient;

  @Autowired
  private static FscProperties fscProperties;

  private static FileClient staticFileClient;
  private static String bucketName;
  private static String endPoint;

  private static final String BASE_UPLOAD_PATH = "fsc";

  @Value("${oss.bucketName}")
  public void setBucketName(String bucketName) {
    this.bucketName = bucketName;
  }

  @Value("${oss.endpoint}")
  public void setEndPoint(String endPoint) {
    this.endPoint = endPoint;
  }

  @PostConstruct
  public void init() {
    // The static method reaches the client only through this copy, so it stays null until init
    // runs.
    staticFileClient = fileClient;
  }

  //文件上传
  public static String uploadFileToOss(InputStream inputStream, String fileName) {
    // The name returned by the client becomes the URL path.
    String ossFileName = staticFileClient.uploadFileByInputStream(BASE_UPLOAD_PATH,fileName, inputStream);
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("http://");
    strBuf.append(bucketName);
    strBuf.append(".");
    strBuf.append(endPoint);
    strBuf.append("/");
    strBuf.append(ossFileName);
    return strBuf.toString();
  }

}

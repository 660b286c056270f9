/*
 * Uploads a stream to the configured file service under the fixed path "fsc" and returns an HTTP
 * address for it. Spring injects the client and configuration values into this bean, which copies
 * them into static fields so that the static upload method can use them. The upload method only
 * works after Spring has built the bean and run init. The address format depends on the configured
 * file type.
 */
package com.zenronix.pfscext.utils;

import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.io.InputStream;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FileUploadUtil {

	private static final String BASE_UPLOAD_PATH = "fsc";
	
	@Resource
	FileClient fileClient;
	private static String fileType;
	private static FileClient fileClients;
	private static String bucketName;
	private static String endPoint;
	private static String fastdfsTrackerServers;
	private static String fastdfsHttpTrackerHttpPort;	// fastdfs可http访问的文件根路径的端口号。例如http方式文件根路径是http://192.168.0.1:88/,则填88

	@Value("${plugin.file.type}")
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	@Value("${oss.bucketName}")
	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	@Value("${oss.endpoint}")
	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}
	/**
	 * The empty default lets the application start without this property, for example when the
	 * type is OSS.
	 */
	@Value("${fastdfs.httpTrackerHttpPort:}")
	public void setFastdfsHttpTrackerHttpPort(String fastdfsHttpTrackerHttpPort) {
		FileUploadUtil.fastdfsHttpTrackerHttpPort = fastdfsHttpTrackerHttpPort;
	}

	@Value("${fastdfs.trackerServers:}")
	public void setFastdfsTrackerServers(String fastdfsTrackerServers) {
		FileUploadUtil.fastdfsTrackerServers = fastdfsTrackerServers;
	}
	
	/**
	 * Runs after injection and publishes the injected client to the static field that the upload
	 * method reads.
	 */
	@PostConstruct
	public void init() {
		fileClients = fileClient;
	}
	
	/**
	 * 通过io流方式上传文件到OSS
	 * @return 可访问的地址
	 */
	public static String uploadFileToOss(InputStream inputStream, String fileName)  {
		// The returned stored name is the last part of the URL, or, for FASTDFS, the source of the
		// group and file name.
		String ossFileName = fileClients.uploadFileByInputStream(BASE_UPLOAD_PATH, fileName, inputStream);
		StringBuffer strBuf = new StringBuffer();
		if ("OSS".equals(fileType)){
			strBuf.append("http://");
			strBuf.append(bucketName);
			strBuf.append(".");
			strBuf.append(endPoint);
			strBuf.append("/");
			strBuf.append(ossFileName);
		}else if ("FASTDFS".equals(fileType)){
			FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(ossFileName);
			// 取tracker地址中第一个冒号及之前的部分，再拼上http端口
			strBuf.append(fastdfsTrackerServers.substring(0, fastdfsTrackerServers.indexOf(":")+1));
			strBuf.append(fastdfsHttpTrackerHttpPort);
			strBuf.append("/");
			strBuf.append(fastdfsFileInfo.getGroupName());
			strBuf.append("/");
			strBuf.append(fastdfsFileInfo.getFileName());
		}else{
			// Any other type, or an unset type, fails with code "0001" after the upload has
			// already happened.
			throw new PfscExtBusinessException("0001","暂不支持的文件服务器类型");
		}
		return strBuf.toString();
	}
	
	
}

/*
 * Exposes a POST endpoint that stores each uploaded byte array through FileClient under the fsc
 * path and returns one name and url pair per file, in request order.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.deal.bo.OpeUocFileAppBO;
import com.zenronix.pfscext.api.deal.bo.OpeUocFileUploadAppReqBO;
import com.zenronix.pfscext.api.deal.bo.OpeUocFileUploadAppRspBO;
import com.zenronix.pfscext.common.OpeUocFileUploadAbilityService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * UOC文件上传能力
 *
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.common.OpeUocFileUploadAbilityService")
public class OpeUocFileUploadAbilityServiceImpl implements OpeUocFileUploadAbilityService {

	@Autowired
	private FileClient fileClient;

	private static final String path = "fsc";
	
	@Value("${fastdfs.trackerServers:}")
	private String baseUrl;

	@Value("${fastdfs.httpTrackerHttpPort:}")
	private String port;
	
	@PostMapping("upload")
	public OpeUocFileUploadAppRspBO upload(@RequestBody OpeUocFileUploadAppReqBO reqBO) {
		List<Map<String, String>> fileList = new ArrayList<>();
		for(OpeUocFileAppBO file : reqBO.getFiles()) {
			InputStream inputStream = new ByteArrayInputStream(file.getFile());
			// The stored name is a random UUID with its hyphens removed, followed by fileType as
			// given with no separator added; the client's own fileName is only echoed back in the
			// reply.
			String fileName = UUID.randomUUID().toString().replaceAll("-", "") + file.getFileType();
			// The url keeps baseUrl up to and including its first colon, then adds port and the
			// path FileClient returns; for example tracker:22122 with port 8080 gives tracker:8080
			// followed by that path.
			String fileUrl = baseUrl.substring(0, baseUrl.indexOf(":") + 1) + port + fileClient.uploadFileByInputStream(path, fileName, inputStream);
			Map<String, String> map = new HashMap<>();
			map.put("name", file.getFileName());
			map.put("url", fileUrl);
			fileList.add(map);
		}
		OpeUocFileUploadAppRspBO rspBO = new OpeUocFileUploadAppRspBO();
		rspBO.setFileList(fileList);
		return rspBO;
	}

}

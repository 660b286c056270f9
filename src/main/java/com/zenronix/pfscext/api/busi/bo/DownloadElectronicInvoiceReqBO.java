/*
 * Request bean holding a download URL and a file name on top of PfscExtReqBaseBO. Both strings are
 * stored as given without checks.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class DownloadElectronicInvoiceReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 1L;
	
	//下载URL
	private String downloadUrl;
	//文件名
	private String ossFilename;
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public String getOssFilename() {
		return ossFilename;
	}
	public void setOssFilename(String ossFilename) {
		this.ossFilename = ossFilename;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DownloadElectronicInvoiceReqBO [");
		builder.append("downloadUrl=").append(downloadUrl);
		// The base class's text is appended straight after the ossFilename value with no
		// separator. For example, "ossFilename=a.pdf" is followed directly by the base output,
		// then the closing bracket.
		builder.append(", ossFilename=").append(ossFilename).append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}

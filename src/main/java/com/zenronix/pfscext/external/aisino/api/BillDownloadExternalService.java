package com.zenronix.pfscext.external.aisino.api;

/**
 * 发票下载外部服务（税控开票平台）。现有调用方只注入、不调用其方法。
 */
public interface BillDownloadExternalService {
}

package com.zenronix.pfscext.external.aisino.impl;

import com.zenronix.pfscext.external.aisino.api.BillDownloadExternalService;

import org.springframework.stereotype.Service;

/**
 * 发票下载外部服务（税控开票平台）。接口尚无方法，调用方只注入。
 */
@Service
public class BillDownloadExternalServiceImpl implements BillDownloadExternalService {
}

/*
 * Holds only a response code and description as serializable fields with Lombok accessors; no
 * payload is carried.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 发票开具接口返回报文解析结果
 */
@Data
public class BillDownloadExtRspBO implements Serializable {

    private static final long serialVersionUID = 8162128303119647366L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;
}

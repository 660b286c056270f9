/*
 * Detail download response: response code and description, the invoice header as BillItemInfoExtBO
 * and its line items as a list of BillItemBO.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 发票明细下载出参
 */
@Data
public class BillItemInfoExtRspBO implements Serializable {

    private static final long serialVersionUID = 631423712288974655L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 发票头信息
     */
    private BillItemInfoExtBO rESPONSE_FPMXXZ;

    /**
     * 发票项目明细
     */
    private List<BillItemBO> fPMXXZ_XMXXS;
}

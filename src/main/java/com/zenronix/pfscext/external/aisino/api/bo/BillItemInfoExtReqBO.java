/*
 * Detail download request pairing the shared GlobalInfoBO header with the keys that identify which
 * invoice to fetch.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 发票明细下载入参
 */
@Data
public class BillItemInfoExtReqBO implements Serializable {

    private static final long serialVersionUID = 6719584046807203788L;

    /**
     * 全局信息
     */
    private GlobalInfoBO globalInfo;

    /**
     * 发票请求信息
     */
    private FpkjxxFptxxNewBO fpkjxxFptxxNew;
}

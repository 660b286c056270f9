package com.zenronix.pfscext.api.aisino.bo;

/**
 * 开票明细同步接口Req
 *
 */
public class BusiBillItemInfoDownReqBO {
}

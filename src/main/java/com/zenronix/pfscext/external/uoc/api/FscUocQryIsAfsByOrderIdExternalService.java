/*
 * One-method contract mapping a PebExtQryIsAfsByOrderIdReqBO to its response BO, both taken from
 * the order extension package.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdReqBO;
import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdRspBO;

public interface FscUocQryIsAfsByOrderIdExternalService {
    /**
     * 获取售后状态
     * **/
    PebExtQryIsAfsByOrderIdRspBO isAfs(PebExtQryIsAfsByOrderIdReqBO bo);
}

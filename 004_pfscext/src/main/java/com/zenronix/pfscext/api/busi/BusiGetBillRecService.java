/*
 * Declares one update operation that takes a bill request and reports its outcome through the
 * shared base response type PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetBillRecReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * @Description 建行电子回执发票单据数据获取BusiService
 */
public interface BusiGetBillRecService {

    PfscExtRspBaseBO updateSuccBills(BusiGetBillRecReqBO busiGetBillRecReqBO);

}

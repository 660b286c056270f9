/*
 * Declares the SupplierPayRecAmtConfirm detail query as a single method, with no TempServiceInfo
 * annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailSupplierPayRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailSupplierPayRecAmtConfirmRspBO;

/**
 * 信单调用-录入采购发票申请列表数据
 *
 */
public interface BusiQueryDetailSupplierPayRecAmtConfirmService {
     /**
      * Takes one request BO and returns one response BO.
      */
     BusiQueryDetailSupplierPayRecAmtConfirmRspBO queryDetailSupplierPayRecAmtConfirm(BusiQueryDetailSupplierPayRecAmtConfirmReqBO reqBO);
}

/*
 * Groups five remote calls over transport settlement invoices. List, detail, delete and revert all
 * take BusiTranSportInvoiceReqBO, and delete and revert also share BusiTranSportInvoiceDelRspBO as
 * their result.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceAddOrUpdateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceDelRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceSaveRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiTranSportInvoiceService {


    /**
     * 运输结算单列表
     */
    BusiTranSportInvoiceRspBO queryTranSportInvoiceList(BusiTranSportInvoiceReqBO request);


    /**
     * Takes the same request type as the list query but returns a single detail response.
     */
    BusiTranSportInvoiceDetailRspBO queryTranSportInvoiceDetail(BusiTranSportInvoiceReqBO request);

    /**
     * 运输结算单删除
     */
    BusiTranSportInvoiceDelRspBO deleteTranSportInvoice(BusiTranSportInvoiceReqBO request);

    /**
     * 运输结算单撤回
     */
    BusiTranSportInvoiceDelRspBO revertTranSportInvoice(BusiTranSportInvoiceReqBO request);

    /**
     * The only call with its own request type, BusiTranSportInvoiceAddOrUpdateReqBO, covering
     * save, submit and update through one signature.
     */
    BusiTranSportInvoiceSaveRspBO saveSubmitOrUpdateTranSportInvoice(BusiTranSportInvoiceAddOrUpdateReqBO request);

}

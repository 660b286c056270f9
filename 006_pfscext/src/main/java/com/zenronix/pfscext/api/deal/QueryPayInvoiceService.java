package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 对方开票信息管理
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface QueryPayInvoiceService {
    /**
     * 通过通知单号查询对方开票信息
     */
    BusiPayInvoiceInfoRspBO selectByNotifyNo(BusiPayInvoiceInfoReqBO req);

    /**
     * 删除
     */
    BusiPayInvoiceInfoRspBO deleteByPrimaryKey(BusiPayInvoiceInfoReqBO req);
    /**
     * 查询
     */
    BusiPayInvoiceInfoRspBO selectByPrimaryKey(BusiPayInvoiceInfoReqBO req);
    /**
     * 新增
     */
    BusiPayInvoiceInfoRspBO batchInsert(BusiPayInvoiceInfoReqBO req);
    /**
     * 修改
     */
    BusiPayInvoiceInfoRspBO updateByPrimaryKeySelective(BusiPayInvoiceInfoReqBO req);
}

/*
 * Declares the lookup for an inspection record's detail URL. It is published with TempServiceInfo
 * metadata: version 1.0.0, group FSC_GROUP_DEV and the HSF invoke type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryInspectionDetailUrlReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInspectionDetailUrlRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 信单调用-查询验货单服务详情URL接口
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryInspectionDetailUrlService {

     // Returns the response BO of the URL lookup for the criteria in reqBO.
     BusiQueryInspectionDetailUrlRspBO query(BusiQueryInspectionDetailUrlReqBO reqBO);

}

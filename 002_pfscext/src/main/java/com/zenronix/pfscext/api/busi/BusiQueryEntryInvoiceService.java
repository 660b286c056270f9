/*
 * Declares invoice lookups for billing entries in two forms: a plain list keyed by an entry
 * number, and a paged query driven by a request BO. The interface is annotated for HSF in group
 * FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 账期/信单--计费单发票信息查询接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryEntryInvoiceService {

    // Unpaged lookup keyed by a single entry number string; it returns a List of invoice BOs.
    List<EntryInvoiceInfoRspBO> queryEntryInvoice(String entryNo);

    // Paged variant that wraps its results in PfscExtRspPageBaseBO; its criteria come through a
    // request BO rather than a bare entry number.
    PfscExtRspPageBaseBO<EntryInvoiceInfoRspBO> queryPageEntryInvoice(EntryInvoiceInfoRepBO entryInvoiceInfoRepBO);

}

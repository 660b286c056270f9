package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.util.List;

/**
 * 入账发票查询接口
 */
public interface BusiQueryEntryInvoiceService {

    /**
     * 查询入账发票列表
     *
     * @param tokenId 入账单Id
     * @return 入账发票列表
     */
    List<EntryInvoiceInfoRspBO> queryEntryInvoice(String tokenId);

    /**
     * 分页查询入账发票列表
     */
    PfscExtRspPageBaseBO<EntryInvoiceInfoRspBO> queryPageEntryInvoice(EntryInvoiceInfoRepBO entryInvoiceInfoRepBO);

}

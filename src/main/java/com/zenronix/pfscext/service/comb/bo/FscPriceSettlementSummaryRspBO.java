/*
 * Serializable response for a price settlement summary that carries original documents, bill
 * summaries and bill details together.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscPriceSettlementSummaryRspBO implements Serializable {
    private static final long serialVersionUID = -5112687669329532911L;

    private List<OriginalDocumentsInfo> infoList;

    private List<BillSummaryInfo> summaryInfoList;

    /**
     * Only this field has an explicit fastjson key, and the other two use fastjson's default
     * naming from their getters.
     */
    @JSONField(name = "detailInfoList")
    private List<BillDetailInfo> detailInfoList;

}

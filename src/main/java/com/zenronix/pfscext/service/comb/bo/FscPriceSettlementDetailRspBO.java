/*
 * Serializable response for price settlement detail that pairs original document records with bill
 * detail records, and has no summary list and no count.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscPriceSettlementDetailRspBO implements Serializable {
    private static final long serialVersionUID = -6020243018964882440L;

    private List<OriginalDocumentsInfo> infoList;

    private List<BillDetailInfo> detailInfoList;

}

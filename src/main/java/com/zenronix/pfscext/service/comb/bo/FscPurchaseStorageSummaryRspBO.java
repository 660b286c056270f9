/*
 * Pairs original document records with bill summary records in one response, with both JSON keys
 * named explicitly for fastjson.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class structure.
 */
@Data
public class FscPurchaseStorageSummaryRspBO  implements Serializable {

    @JSONField(name = "infoList")
    private List<OriginalDocumentsInfo> infoList;

    @JSONField(name = "summaryInfoList")
    private List<BillSummaryInfo> summaryInfoList;
}

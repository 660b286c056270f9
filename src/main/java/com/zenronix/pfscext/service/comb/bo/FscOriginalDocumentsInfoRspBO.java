/*
 * Serializable response that carries original document records together with bill summary and bill
 * detail lists in one object, with Lombok generating its accessors.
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
public class FscOriginalDocumentsInfoRspBO implements Serializable {
    private static final long serialVersionUID = 233420665174440918L;

    @JSONField(name = "infoList")
    private List<OriginalDocumentsInfo> infoList;

    @JSONField(name = "summaryInfoList")
    private List<BillSummaryInfo> summaryInfoList;

    @JSONField(name = "detailInfoList")
    private List<BillDetailInfo> detailInfoList;
}

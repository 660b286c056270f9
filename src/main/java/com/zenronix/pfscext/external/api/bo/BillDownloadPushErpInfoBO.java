/*
 * Groups a settlement header (number, date, invoice code, supplier code, platform sign) with the
 * inspection ids it covers and its BillDownloadPushErpInfo detail rows.
 */
package com.zenronix.pfscext.external.api.bo;

import java.util.List;
import java.util.Set;

import lombok.Data;

/**
 * inspectionIdList is a Set, so a repeated inspection id is stored only once.
 */
@Data
public class BillDownloadPushErpInfoBO {
    private static final long serialVersionUID = 2645457254450966214L;

    // 结算单号
    private String invoiceNum;

    // 结算日期
    private String invoiceDate;

    // 发票代码
    private String invoiceCode;

    // 发票号码
    private String MallDocNo;

    // 供应商编码
    private String custCode;

    // 平台标识
    private String platformSign;

    // 结算单中的验收单id集合
    private Set<String> inspectionIdList;

    // 推送ERP 明细信息 行
    private List<BillDownloadPushErpInfo> rows;
}

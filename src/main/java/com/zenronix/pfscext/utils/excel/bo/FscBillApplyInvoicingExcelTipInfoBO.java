/*
 * Title-and-content pair whose title is an EasyExcel WriteCellData, so the title cell can carry
 * its own styling, while the content stays plain text.
 */
package com.zenronix.pfscext.utils.excel.bo;

import com.alibaba.excel.metadata.data.WriteCellData;
import java.io.Serializable;
import lombok.Data;

@Data
public class FscBillApplyInvoicingExcelTipInfoBO implements Serializable {

    private static final long serialVersionUID = 688796142814458151L;

    private WriteCellData<String> title;

    private String content;
}

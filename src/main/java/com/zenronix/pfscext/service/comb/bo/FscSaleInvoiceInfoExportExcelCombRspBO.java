package com.zenronix.pfscext.service.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscSaleInvoiceInfoExportExcelCombRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 25730609231784200L;

    private String fileUrl;
}

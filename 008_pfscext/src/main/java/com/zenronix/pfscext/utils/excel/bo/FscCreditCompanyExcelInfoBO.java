package com.zenronix.pfscext.utils.excel.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscCreditCompanyExcelInfoBO implements Serializable {

    private static final long serialVersionUID = 629466085974614085L;
}

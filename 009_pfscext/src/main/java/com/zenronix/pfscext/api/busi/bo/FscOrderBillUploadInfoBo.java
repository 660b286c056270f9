package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscOrderBillUploadInfoBo implements Serializable {

    private static final long serialVersionUID = 422547396423731087L;
}

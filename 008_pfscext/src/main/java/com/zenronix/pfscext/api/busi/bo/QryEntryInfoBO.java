package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class QryEntryInfoBO implements Serializable {

    private static final long serialVersionUID = 612318277072878770L;

    private Long purchaseId;

    private String purchaseName;

    private String statusStr;
}

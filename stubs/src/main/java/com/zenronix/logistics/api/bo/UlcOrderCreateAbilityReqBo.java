// Stand-in for UlcOrderCreateAbilityReqBo of the logistics centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.logistics.api.bo;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class UlcOrderCreateAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 28120984731372610L;

    private String orgCode;
    private String busiCode;
    private String outLogisticsOrderId;
    private String outOrderId;
    private String companyId;
    private String productCode;
    private String extValue1;
    private String extValue2;
    private String extValue3;
    private List<UlcOrderCreateAbilityAddressReqDataBo> addressList;
}

// Stand-in for UlcOrderCreateAbilityAddressReqDataBo of the logistics centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.logistics.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UlcOrderCreateAbilityAddressReqDataBo implements Serializable {
    private static final long serialVersionUID = 329421278403693709L;

    private String type;
    private String province;
    private String userName;
    private String phone;
    private String city;
    private String county;
    private String addressDetail;
}

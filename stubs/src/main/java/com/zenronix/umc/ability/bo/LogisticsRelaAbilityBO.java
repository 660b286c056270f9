// Stand-in for the member centre's (umc) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umc.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class LogisticsRelaAbilityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contactName;

    private String contactMobile;

    private String contactProvinceId;

    private String contactProvinceName;

    private String contactCityId;

    private String contactCityName;

    private String contactCountryId;

    private String contactCountryName;

    private String contactAddress;
}

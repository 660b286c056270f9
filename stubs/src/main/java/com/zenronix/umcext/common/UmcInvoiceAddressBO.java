// Stand-in for the member centre extension's (umcext) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.common;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcInvoiceAddressBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String contactNameWeb;

    private String companyName;

    private String provinceId;

    private String provinceName;

    private String cityId;

    private String cityName;

    private String countyId;

    private String countyName;

    private String townId;

    private String townName;

    private String addrDesc;

    private String tel;

    private String specialPlane;

    private String postCode;

    private String elcInvoiceEmail;

    private String elcInvoiceMobile;
}

// Stand-in for the member centre's (umc) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umc.perf.common;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcSupplierInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private String supplierName;

    private String linkMan;

    private String tel;

    private String phoneNumber;

    private String addrDesc;
}

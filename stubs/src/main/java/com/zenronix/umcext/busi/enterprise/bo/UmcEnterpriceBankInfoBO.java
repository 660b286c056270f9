// Stand-in for the member centre extension's (umcext) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.busi.enterprise.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcEnterpriceBankInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bankAccount;

    private String bankName;

    private String bankLinkNo;
}

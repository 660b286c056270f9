/*
 * Request holding a list of user overdue records; it implements Serializable directly rather than
 * extending the shared base request class.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.service.comb.bo.FscUserOverdueInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscCreditControlUserOverdueBusiReqBO implements Serializable {

    private static final long serialVersionUID = 9094881925141570483L;
    private List<FscUserOverdueInfoBO> infoList;

}

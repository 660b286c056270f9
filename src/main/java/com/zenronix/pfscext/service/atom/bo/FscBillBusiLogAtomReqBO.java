/*
 * Carries one business-log record for a bill, all as strings, on top of the shared request base;
 * Lombok generates the accessors and base-aware equality.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscBillBusiLogAtomReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 906040022482762498L;

    private String busiBillNo;

    private String busiType;

    private String busiName;

    private String busiSystem;

    private String name;

    private String operId;

    private String dealDesc;
}

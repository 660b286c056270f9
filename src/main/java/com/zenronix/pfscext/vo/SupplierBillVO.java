/*
 * Serializable holder of six string fields with Lombok-generated accessors, equals, hashCode and
 * toString; num and tel are strings, so leading zeros are kept.
 */
package com.zenronix.pfscext.vo;

import java.io.Serializable;
import lombok.Data;

/**
 * 供应商开票信息
 */
@Data
public class SupplierBillVO implements Serializable {

    private static final long serialVersionUID = -2384066062982825464L;

    private String address;

    private String bankAcct;

    private String bankName;

    private String compName;

    private String num;

    private String tel;
}

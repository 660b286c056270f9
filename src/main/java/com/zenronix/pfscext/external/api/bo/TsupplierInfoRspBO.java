/*
 * Serializable Lombok bean with four plain strings for contact name, two phone fields and an
 * address.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 供应商信息
 */
@Data
public class TsupplierInfoRspBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = -6466539125938128409L;

    /**
     * 联系人
     */
    private String linkMan;

    /**
     * 联系电话
     */
    private String tel;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 详细地址
     */
    private String addrDesc;
}

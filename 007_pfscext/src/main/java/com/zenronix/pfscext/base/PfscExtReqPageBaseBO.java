package com.zenronix.pfscext.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页入参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PfscExtReqPageBaseBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 页码
     */
    private int pageNo;

    /**
     * 每页条数
     */
    private int pageSize;
}

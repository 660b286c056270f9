/*
 * Serializable Lombok bean holding a memName2 string and two Long IDs, which are boxed so they may
 * be null.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 用户详细信息
 */
@Data
public class UserDetailInfoBO implements Serializable {

    private static final long serialVersionUID = 6079325583835855422L;

    /**
     * 用户姓名
     */
    private String memName2;

    /**
     * 所属机构ID
     */
    private Long orgId;

    /**
     * 所属单位ID
     */
    private Long companyId;
}

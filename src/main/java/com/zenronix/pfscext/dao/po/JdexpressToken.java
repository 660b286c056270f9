/*
 * Serializable bean holding a token string with its creation and expiry dates plus customer, unit
 * and warehouse codes; Lombok @Data supplies every accessor.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 京东快递令牌
 */
@Data
public class JdexpressToken implements Serializable {

    private static final long serialVersionUID = -4820486797389434737L;

    private String custCode;

    private Long operUnitNo;

    private Date tokenCreateDate;

    private Date tokenExpiredDate;

    private String token;

    private String warehouseCode;
}

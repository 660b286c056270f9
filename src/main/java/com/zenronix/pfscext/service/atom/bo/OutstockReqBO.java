/*
 * Serializable request that carries one apply number. Lombok @Data generates its accessors, equals
 * and hashCode.
 */
package com.zenronix.pfscext.service.atom.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 出库入参
 */
@Data
public class OutstockReqBO implements Serializable {

    private static final long serialVersionUID = 5637442478126991432L;

    private String applyNo;
}

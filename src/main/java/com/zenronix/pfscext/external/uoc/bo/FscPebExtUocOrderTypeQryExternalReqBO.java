/*
 * Lombok request BO extending ReqInfoBO, so equality also compares the inherited fields; it adds a
 * list of order codes and a stakeholder flag string.
 */
package com.zenronix.pfscext.external.uoc.bo;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPebExtUocOrderTypeQryExternalReqBO extends ReqInfoBO {
    private static final long serialVersionUID = -3381561650561210967L;
    private List<String> orderCodeList;
    private String stakeholderFlag;
}

/*
 * Request body that names a partner and a serial and carries a list of CorpIdInfo entries. Lombok
 * @Data supplies the accessors and equality.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CustomerAccessibleInfoReqBO implements Serializable {

    private static final long serialVersionUID = -8407735410860876474L;

    private String serial;

    private String partnerId;

    private String partnerName;

    private List<CorpIdInfo> corpIdInfo;
}

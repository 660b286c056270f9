/*
 * Identifies one corporation by id type and code, with its name, registration state, authorisation
 * date and the isCorpCore and pkCore fields. Lombok @Data supplies the accessors and equality.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CorpIdInfo implements Serializable {

    private static final long serialVersionUID = -8407735410860875431L;

    private String corpIdType;

    private String corpIdCode;

    private String corpName;
    
    private String corpRegState;
    
    private Date corpAuthDate;
    
    private String isCorpCore;
    
    private String pkCore;
    
}

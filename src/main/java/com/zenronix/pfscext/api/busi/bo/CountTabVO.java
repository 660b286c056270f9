/*
 * Serializable pair of a pay status string and its count. Equality compares only these two fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class CountTabVO implements Serializable {

    private static final long serialVersionUID = 940984459789295956L;

    private String payStatus;

    private Integer countNum;
}

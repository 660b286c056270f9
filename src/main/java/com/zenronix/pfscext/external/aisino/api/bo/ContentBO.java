/*
 * Plain Lombok data holder pairing a code and an nr string with an integer invType.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ContentBO implements Serializable {

    private String code;

    private String nr;

    private Integer invType;

}

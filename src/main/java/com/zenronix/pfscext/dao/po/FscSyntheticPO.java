/*
 * Serializable record of an id and a text context, with a hash value stored beside them.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscSyntheticPO implements Serializable {

    private static final long serialVersionUID = 512160636900081639L;

    private String id;

    private String context;

    private String hashValue;
}

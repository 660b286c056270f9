/*
 * Carries one file as raw bytes, together with its file name and type string, as a serializable
 * object.
 */
package com.zenronix.pfscext.base;

import java.io.Serializable;
import lombok.Data;

@Data
public class ComFscFileAppBO implements Serializable {

    private static final long serialVersionUID = 441074885751295200L;

    private byte[] file;

    private String fileName;

    private String fileType;
}

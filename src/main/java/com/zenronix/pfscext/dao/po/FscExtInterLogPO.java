/*
 * Serializable interface log entry: an id with the inbound and outbound content as text.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscExtInterLogPO implements Serializable {

    private static final long serialVersionUID = 107912269933165653L;

    private Long id;

    private String inContent;

    private String outContent;
}

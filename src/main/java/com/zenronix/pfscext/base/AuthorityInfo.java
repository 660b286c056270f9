/*
 * Serializable holder of a single String key, with Lombok accessors.
 */
package com.zenronix.pfscext.base;

import java.io.Serializable;
import lombok.Data;

@Data
public class AuthorityInfo implements Serializable {

    private static final long serialVersionUID = 84472408104818263L;

    private String key;
}

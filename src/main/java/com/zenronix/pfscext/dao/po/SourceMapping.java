/*
 * Single-field @Data holder, so equals and hashCode depend only on sourceTarget.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 来源映射
 */
@Data
public class SourceMapping implements Serializable {

    private static final long serialVersionUID = 8409958956868514455L;

    private String sourceTarget;
}

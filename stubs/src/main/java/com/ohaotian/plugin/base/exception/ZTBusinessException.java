// Stand-in for the maker's message-only business exception (not served by any registry): written
// from its callers in this project.
package com.ohaotian.plugin.base.exception;

public class ZTBusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ZTBusinessException(String message) {
        super(message);
    }
}

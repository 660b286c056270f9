/*
 * Runtime exception carrying a message code alongside its message.
 */
package com.zenronix.pfscext.external.exception;

public class PfscExternalBusinessException extends RuntimeException {
    private static final long serialVersionUID = -1814155353569144196L;
    private String msgCode;
    /**
     * Null when the two-argument constructor is used. Otherwise it holds the message as its single
     * element.
     */
    private String[] args;

    public String getMsgCode() {
        return this.msgCode;
    }

    public String[] getArgs() {
        return this.args;
    }

    public String getMsgInfo() {
        return super.getMessage();
    }

    /**
     * Leaves args null and sets no cause.
     */
    public PfscExternalBusinessException(String msgId, String message) {
        super(message);
        this.msgCode = msgId;
    }

    /**
     * Copies the message into args and keeps the cause for the stack trace.
     */
    public PfscExternalBusinessException(String msgId, String message, Throwable cause) {
        super(message, cause);
        this.args = new String[]{message};
        this.msgCode = msgId;
    }
}

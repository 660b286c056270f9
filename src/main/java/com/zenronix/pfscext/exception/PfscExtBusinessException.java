/*
 * Unchecked business exception that carries a message code next to the message, so it needs no
 * throws clause on the methods that raise it.
 */
package com.zenronix.pfscext.exception;

/**
 * 自定义业务异常
 *
 */
public class PfscExtBusinessException extends RuntimeException{

    private static final long serialVersionUID = -1814155353569144196L;
    /**
     * 返回编码
     */
    private String msgCode;

    private String[] args;

    public String getMsgCode() {
        return msgCode;
    }

    public String[] getArgs() {
        return args;
    }

    public String getMsgInfo(){ return super.getMessage(); }

    /**
     * This form leaves args null, so callers of getArgs must handle a null array.
     */
    public PfscExtBusinessException(final String msgId, final String message){
        super(message); this.msgCode = msgId;
    }
    /**
     * 异常
     * @param msgId 异常编码
     * @param message 详细描述
     * @param cause 异常实体传递
     */
    public PfscExtBusinessException(final String msgId, final String message, final Throwable cause) {
        // args becomes a one-element array holding the message, so getArgs()[0] equals
        // getMsgInfo() for exceptions built this way.
        super(message, cause); this.args = new String[1]; this.args[0] = message;
        this.msgCode = msgId;
    }
}

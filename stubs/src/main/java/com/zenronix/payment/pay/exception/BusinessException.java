// Stand-in for the payment centre's BusinessException (outside API, which no registry serves): an unchecked exception carrying a code and a message, as this project's callers throw it.
package com.zenronix.payment.pay.exception;

public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /** 异常编码 */
    private final String msgCode;

    public BusinessException(String msgCode, String message) {
        super(message);
        this.msgCode = msgCode;
    }

    public String getMsgCode() {
        return msgCode;
    }
}

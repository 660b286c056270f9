/*
 * Holds a result record: sub-account number, return code and message, a success flag, request and
 * response serial numbers, and account and transaction dates. Setting the return code also sets
 * the success flag. The two format methods parse yyyyMMdd or yyyyMMddHHmmss text into the date
 * fields and leave a field null after logging the error when parsing fails.
 */
package com.zenronix.pfscext.service.atom.bo;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;

public class PingAnResult implements Serializable {
    private static final Log LOGGER = LogFactory.getLog(PingAnResult.class);
    private static final long serialVersionUID = 1087421547620595702L;

    private String subAcctNo;
    private boolean success;
    private String returnCode;
    private String returnMsg;
    private Date accountDate;
    private Date tranDate;
    private String reqSn;
    private String resSn;


    public String getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    public Date getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(Date accountDate) {
        this.accountDate = accountDate;
    }

    public String getReqSn() {
        return reqSn;
    }

    public void setReqSn(String reqSn) {
        this.reqSn = reqSn;
    }

    public String getResSn() {
        return resSn;
    }

    public void setResSn(String resSn) {
        this.resSn = resSn;
    }

    public Date getTranDate() {
        return tranDate;
    }

    public void setTranDate(Date tranDate) {
        this.tranDate = tranDate;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * A later setReturnCode call overwrites whatever is set here.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        // Success is reset first, so it ends true only when the last six characters of a non-blank
        // code are 000000; for example "E000000" succeeds, while "12345" is too short and fails.
        setSuccess(false);
        if (StringUtils.hasText(returnCode)) {
            int len = returnCode.length();
            if (len >= SUCCESS_CODE_LENGTH) {
                // The stored code becomes this six-character suffix, not the text passed in, so
                // "E000000" is kept as "000000"; shorter or blank codes are stored unchanged.
                returnCode = returnCode.substring(len - SUCCESS_CODE_LENGTH, len);
                if (SUCCESS_CODE.equals(returnCode)) {
                    setSuccess(true);
                }
            }
        }
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void formatAccountDate(String date) {
        // With no time part the pattern is just yyyyMMdd, and a bad string leaves accountDate null
        // instead of throwing.
        this.accountDate = formatDate(date, null);
    }

    public void formatTransDate(String date, String time) {
        this.tranDate = formatDate(date, time);
    }

    private static final String SUCCESS_CODE = "000000";
    private static final Integer SUCCESS_CODE_LENGTH = 6;


    /**
     * A new SimpleDateFormat is built on each call, so no instance of that non-thread-safe class
     * is shared. Its default lenient parsing means an out-of-range day, such as 31 in a February
     * input, rolls over into March instead of failing.
     */
    private static Date formatDate(String date, String time) {
        String fmt = "yyyyMMdd";
        if (time != null) {
            fmt += "HHmmss";
            // The time is concatenated onto the date, so an eight-digit date plus a six-digit time
            // is parsed as one fourteen-character string.
            date += time;
        }
        Date result = null;
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        try {
            result = sdf.parse(date);
        } catch (ParseException e) {
            LOGGER.error("日期转换异常" + e.getMessage(), e);
        }
        return result;
    }

    @Override
    public String toString() {
        return "PingAnResult [subAcctNo=" + subAcctNo + ", success=" + success + ", returnCode=" + returnCode
                + ", returnMsg=" + returnMsg + ", accountDate=" + accountDate + ", tranDate=" + tranDate + ", reqSn="
                + reqSn + ", resSn=" + resSn + "]";
    }

}

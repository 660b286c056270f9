/*
 * Supplies the bank customer ID and builds request serial numbers for bank calls. The customer ID
 * is read lazily from the configuration key accounting.pingan.custID unless a value has been set.
 * Each serial number joins that configured value, the current date and the next value of a
 * database-backed sequence.
 */
package com.zenronix.pfscext.service.atom;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.config.FscProperties;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 平安银行客户ID
 */
@Component
public class PingAnCustIDService {
    private static final Log LOGGER = LogFactory.getLog(PingAnCustIDService.class);
    /**
     * Cached customer ID. A null or empty value makes the next getCustID call reload it from
     * configuration.
     */
    private String custID;
    private String directLinkCustID;
    @Autowired
    @Qualifier("pinganReq")
    private OrderSequence orderSequence;
    @Autowired
    private FscProperties fscProperties;

    /**
     * Configuration is read only when the cache is empty. A value set through setCustID is
     * returned as is, and setting null or empty forces a reload.
     */
    String getCustID() {
        if (StringUtils.isEmpty(custID)) {
            custID = fscProperties.getConfig("accounting.pingan.custID");
        }
        return custID;
    }

    public void setCustID(String custID) {
        this.custID = custID;
    }

    public String getDirectLinkCustID() {
        return directLinkCustID;
    }

    public void setDirectLinkCustID(String directLinkCustID) {
        this.directLinkCustID = directLinkCustID;
    }

    /**
     * @return 20位流水号
     */
    String genReqSn() {
        // Reads configuration directly rather than through getCustID, so a value set with
        // setCustID does not change the serial prefix.
        String enpCode = fscProperties.getConfig("accounting.pingan.custID");
        // A new formatter is created on each call, since SimpleDateFormat instances are not safe
        // to share between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        String dtFmt = sdf.format(new Date());
        long seqNo = 0;
        try {
            // On SQLException the error is logged and a business exception (18000) is thrown, so
            // no number is returned.
            seqNo = orderSequence.nextId();
        } catch (SQLException e) {
            LOGGER.error("产生20位请求流水号异常" + e.getMessage(), e);
            throw new PfscExtBusinessException("18000", "产生20位请求流水号异常");
        }
        // The sequence value is zero-padded to eight digits and placed after the six date digits,
        // so 42 becomes 00000042. Values above 99999999 are printed in full, which makes the
        // serial longer.
        return String.format("%s%s%08d", enpCode, dtFmt, seqNo);
    }

}

/*
 * Writes sub-account transaction log rows. The seven-argument addLog builds an AcctTranInfo from
 * its arguments and hands it to the single-argument addLog. That method takes the next id from the
 * acctTransInfoSeq sequence, stamps it and the current time on the record, inserts the record
 * through AcctTranInfoMapper, and returns the id.
 */
package com.zenronix.pfscext.service.atom;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.dao.AcctTranInfoMapper;
import com.zenronix.pfscext.dao.po.AcctTranInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("subAccountTransLogService")
public class SubAccountTransLogService {
	
	@Autowired
	private AcctTranInfoMapper mapper;
	
	@Autowired
    @Qualifier(value = "acctTransInfoSeq")
    private OrderSequence acctTransInfoSeq;
	
	
	public long addLog(String subAccountNo, String drCr, String amountClass, long transSsn, BigDecimal tranAmt, BigDecimal startBalance, BigDecimal endBalance) {
		AcctTranInfo acctTranInfo = new AcctTranInfo();
		acctTranInfo.setSubAcctNo(subAccountNo);
		// The amountClass argument is stored in the currency field.
		acctTranInfo.setCcy(amountClass);
		acctTranInfo.setDrcrFlag(drCr);
		acctTranInfo.setTranAmt(tranAmt);
		acctTranInfo.setStartBalance(startBalance);
		acctTranInfo.setEndBalance(endBalance);
		acctTranInfo.setTxnNo(transSsn);
		return addLog(acctTranInfo);
	}

	
	public long addLog(AcctTranInfo acctTranInfo) {
		long seqNo = 0L;
        try {
            seqNo = acctTransInfoSeq.nextId();
        } catch (SQLException e) {
        	throw new PfscExtBusinessException("18000", "产生记账流水失败");
        }
		
		// A result of -1 from the sequence also counts as failure, and nothing is inserted.
		if(seqNo == -1L) {
			throw new PfscExtBusinessException("18000", "产生记账流水失败");
		} else {
			// Both values set here overwrite any date or seq the caller put on the record.
			acctTranInfo.setTranDate(new Date());
			acctTranInfo.setSeq(seqNo);
			mapper.insert(acctTranInfo);
			return seqNo;
		}
	}
	
}

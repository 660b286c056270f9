/*
 * Implements the supplier-pay entry point of its interface and two private selectors that each
 * take one advance-receipt entry out of a list to write an amount off against. Both selectors
 * follow one rule: scan in list order and take the first entry whose unwritten-off amount covers
 * the target, otherwise take the last entry. The chosen entry is removed from the caller's list,
 * so repeated calls draw down the remaining candidates.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddRecAmtConfirmSupplierPayService;
import com.zenronix.pfscext.api.busi.bo.BusiAddRecAmtConfirmSupplierPayReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AdvanceReceiveExtMapper;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.bo.AdvanceReceiveExtBO;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SequenceNoService;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiAddRecAmtConfirmSupplierPayServiceImpl implements BusiAddRecAmtConfirmSupplierPayService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddRecAmtConfirmSupplierPayServiceImpl.class);

    @Resource
    private SequenceNoService recAmtConfirmSeqNoService;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    @Autowired
    private RecAmtConfirmMapper recAmtConfirmMapper;
    @Autowired
    private FscWfStartAtomService wfStartAtomService;
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private RecvAmtDetailMapper recvAmtDetailMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private AdvanceReceiveExtMapper advanceReceiveExtMapper;

    @Override
    public PfscExtRspBaseBO addRecAmtConfirmSupplierPay(BusiAddRecAmtConfirmSupplierPayReqBO reqBO) {
        return null;
    }



    /**
     * Returns the first entry whose unWriteoffAmt is at least toWriteoffAmt, or the last entry
     * when none is, and removes it from the caller's list; e.g. open amounts 30, 50, 80 with 45 to
     * write off return the 50 entry and leave 30, 80, while 100 returns the 80 entry. An empty
     * list gives null, and the list must support removal through its iterator.
     */
    private AdvanceReceive pickOne(List<AdvanceReceive> advanceReceiveList, final BigDecimal toWriteoffAmt) {
        //取第一个足以抵扣的，都不足时取最后一个
        Iterator<AdvanceReceive> iterator = advanceReceiveList.iterator();
        while (iterator.hasNext()) {
            AdvanceReceive advanceReceive = iterator.next();
            if (advanceReceive.getUnWriteoffAmt().compareTo(toWriteoffAmt) >= 0) {
                iterator.remove();
                return advanceReceive;
            } else if (!iterator.hasNext()) {
                iterator.remove();
                return advanceReceive;
            }
        }
        return null;
    }

    /**
     * Same selection and removal rule as pickOne, applied to extended records, so both must change
     * together to keep the rule the same.
     */
    private AdvanceReceiveExtBO matchFitOne(List<AdvanceReceiveExtBO> advanceReceiveExtList, final BigDecimal toWriteoffAmt) {
        //取第一个足以抵扣的，都不足时取最后一个
        Iterator<AdvanceReceiveExtBO> iterator = advanceReceiveExtList.iterator();
        while (iterator.hasNext()) {
            AdvanceReceiveExtBO advanceReceiveExtBO = iterator.next();
            if (advanceReceiveExtBO.getUnWriteoffAmt().compareTo(toWriteoffAmt) >= 0) {
                iterator.remove();
                return advanceReceiveExtBO;
            } else if (!iterator.hasNext()) {
                iterator.remove();
                return advanceReceiveExtBO;
            }
        }
        return null;
    }
}

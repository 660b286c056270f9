package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiReceiptObtainService;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptObtainReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.service.atom.PingAnAcTranDataService;
import com.zenronix.pfscext.service.atom.PingAnCustIDService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class BusiReceiptObtainServiceImpl implements BusiReceiptObtainService {

    private static final Logger logger = LoggerFactory.getLogger(BusiReceiptObtainServiceImpl.class);

    /**
     * With required = false the context starts even without a PingAnCustIDService bean, and the
     * field then stays null.
     */
    @Autowired(required = false)
    private PingAnCustIDService pingAnCustIDService;
    @Autowired
    private PingAnAcTranDataService pingAnAcTranDataService;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    /**
     * Startup fails if the sftp.accounting.directLinkDir property cannot be resolved, since the
     * placeholder has no default.
     */
    @Value("${sftp.accounting.directLinkDir}")
    private String directLinkDir;


    @Override
    public PfscExtRspBaseBO process(BusiReceiptObtainReqBO reqBO) {
        return null;
    }
}

/*
 * Registered as a Spring service bean, so it is injected wherever a BusiPreReceiptWriteOffService
 * is required, and handles write-off requests through processWriteOff.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPreReceiptWriteOffService;
import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffRspBO;

import org.springframework.stereotype.Service;

/**
 * 预收核销服务实现
 */
@Service
public class BusiPreReceiptWriteOffServiceImpl implements BusiPreReceiptWriteOffService {

    @Override
    public BusiPreReceiptWriteOffRspBO processWriteOff(BusiPreReceiptWriteOffReqBO reqBO) {
        return null;
    }

}

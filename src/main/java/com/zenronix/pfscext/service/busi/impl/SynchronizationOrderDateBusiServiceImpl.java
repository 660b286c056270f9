/*
 * Saves payment and payable data pulled from K3 in one transaction, then marks the pulled records
 * as read in K3. sync hands the whole job to the lazily injected fetching service and returns its
 * response. insertK3OrderDate receives the fetched data as a map of five named lists. It inserts
 * the three local lists, then calls K3 to write back read status for the other two lists.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.SynchronizationOrderDateBusiService;
import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateReqBO;
import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateRspBO;
import com.zenronix.pfscext.api.comb.FscGetOrderDateComdService;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.external.api.BusiK3Service;
import com.zenronix.pfscext.external.api.bo.UpPayableDetailReqBO;
import com.zenronix.pfscext.external.api.bo.UpPaybillInfoReqBO;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 同步K3付款单、应付单数据
 */
@HSFProvider(serviceInterface = SynchronizationOrderDateBusiService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class SynchronizationOrderDateBusiServiceImpl implements SynchronizationOrderDateBusiService {

    private static final Logger log = LoggerFactory.getLogger(SynchronizationOrderDateBusiServiceImpl.class);

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private BusiK3Service busiK3Service;

    /**
     * 取数的组合服务反过来调用本服务保存数据，所以延迟取用
     */
    @Lazy
    @Autowired
    private FscGetOrderDateComdService fscGetOrderDateComdService;

    @Override
    public SynchronizationOrderDateRspBO sync(SynchronizationOrderDateReqBO reqBO) {
        // The request is not used; the response comes entirely from the fetching service.
        return fscGetOrderDateComdService.insertK3OrderDate();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @SuppressWarnings("unchecked")
    public SynchronizationOrderDateRspBO insertK3OrderDate(HashMap<String, List> data) {
        // Each list is looked up by an exact key. A missing key yields null, which the checks
        // below treat the same as an empty list. The unchecked casts do not verify element types,
        // so a wrong type only fails when the elements are used.
        List<ApplyPayInfoPO> applyPayInfoPOS = data.get("applyPayInfoPOS");
        List<PayableDetailPO> payableDetailPOS = data.get("payableDetailPOS");
        List<ApplyDetail> applyDetails = data.get("applyDetails");
        List<UpPaybillInfoReqBO> upPaybillInfoReqBOs = data.get("upPaybillInfoReqBOs");
        List<UpPayableDetailReqBO> upPayableDetailReqBOs = data.get("upPayableDetailReqBOs");

        if (!CollectionUtils.isEmpty(applyPayInfoPOS)) {
            applyPayInfoMapper.insertBatch(applyPayInfoPOS);
        }
        if (!CollectionUtils.isEmpty(payableDetailPOS)) {
            payableDetailMapper.insertBatch(payableDetailPOS);
        }
        // Payment and payable rows go through one batch insert each, while apply details are
        // inserted one row at a time.
        if (!CollectionUtils.isEmpty(applyDetails)) {
            for (ApplyDetail applyDetail : applyDetails) {
                applyDetailMapper.insert(applyDetail);
            }
        }
        log.info("保存K3数据：付款单{}条，应付单{}条，付款明细{}条", size(applyPayInfoPOS), size(payableDetailPOS), size(applyDetails));

        // 回写K3已读状态：一条也未回写成功时回滚本地数据，K3下次照常下发；已有回写成功的，
        // K3不会再下发，本地数据照常保存以免丢失
        int marked = 0;
        // marked counts the write-back calls that finished before any failure. For example, if
        // three paybill calls succeed and the fourth throws, marked is 3, so the error is logged
        // and the inserts commit. If the first call throws, marked is 0, so the exception is
        // rethrown and rollbackFor undoes the inserts.
        try {
            if (upPaybillInfoReqBOs != null) {
                for (UpPaybillInfoReqBO upPaybillInfoReqBO : upPaybillInfoReqBOs) {
                    busiK3Service.updatePaybillReadStatus(upPaybillInfoReqBO);
                    marked++;
                }
            }
            if (upPayableDetailReqBOs != null) {
                for (UpPayableDetailReqBO upPayableDetailReqBO : upPayableDetailReqBOs) {
                    busiK3Service.updatePayableDetailReadStatus(upPayableDetailReqBO);
                    marked++;
                }
            }
        } catch (RuntimeException e) {
            if (marked == 0) {
                throw e;
            }
            log.error("回写K3已读状态失败，已回写{}批，本地数据照常保存", marked, e);
        }
        // The response reports success even when only part of the write-back finished.
        SynchronizationOrderDateRspBO rspBO = new SynchronizationOrderDateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Null counts as zero, so the log line works when a key was absent from the map.
     */
    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}

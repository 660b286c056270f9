/*
 * Serves invoice records linked to a billing notification over HSF: it looks them up by
 * notification number or by the three-part key of invoice code, number and date, deletes or
 * batch-inserts them, and selectively updates a pay item. Each method first checks the part of the
 * request it needs. It then copies between business objects and persistence objects with Spring's
 * BeanUtils.copyProperties and makes one call to a mapper. It answers with response code 0000, and
 * failures surface as PfscExtBusinessException with code 0001. After a successful batch insert, a
 * background thread asks the remote SendReceiptInvoiceService to send a notice for the inserted
 * notification.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.api.deal.QueryPayInvoiceService;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoRspBO;
import com.zenronix.pfscext.api.deal.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoBO;
import com.zenronix.pfscext.api.notify.SendReceiptInvoiceService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Published over HSF as QueryPayInvoiceService with version 1.0.0 and group FSC_GROUP_DEV; a
 * consumer reaches it only when it uses the same version and group.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = QueryPayInvoiceService.class)
public class QueryPayInvoiceByNotifiNoServiceImpl implements QueryPayInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(QueryPayInvoiceByNotifiNoServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    /**
     * Remote proxy for the notification service; only the background thread started in batchInsert
     * calls it.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private SendReceiptInvoiceService sendReceiptInvoiceService;

    @Override
    public BusiPayInvoiceInfoRspBO selectByNotifyNo(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {
        //验证入参
        if (null == busiPayInvoiceInfoReqBO.getNotificationNo()) {
            // Only the notification number is checked here, so the request object itself has to be
            // non-null before this point.
            throw new PfscExtBusinessException("0001", "\u5165\u53c2\u4e0d\u80fd\u4e3a\u7a7a");
        }
        //获取通知单编号
        String notificationNo = busiPayInvoiceInfoReqBO.getNotificationNo();
        List<PayInvoiceInfoBO> boList = new ArrayList<>();
        // A null or empty mapper result yields an empty list in a success response rather than an
        // error, so callers must check the list size themselves.
        List<PayInvoiceInfo> ls = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
        if (null != ls && ls.size() > 0) {
            for (PayInvoiceInfo payInvoiceInfo : ls) {
                PayInvoiceInfoBO bo = new PayInvoiceInfoBO();
                // Properties are copied by matching name and compatible type, so a field that
                // exists on only one side is silently left out.
                BeanUtils.copyProperties(payInvoiceInfo, bo);
                boList.add(bo);
            }
        }

        BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
        busiPayInvoiceInfoRspBO.setPayInvoiceInfoBOs(boList);
        busiPayInvoiceInfoRspBO.setRespCode("0000");
        busiPayInvoiceInfoRspBO.setRespDesc("\u6210\u529f");
        return busiPayInvoiceInfoRspBO;
    }

    @Override
    public BusiPayInvoiceInfoRspBO deleteByPrimaryKey(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {
        //验证入参
        if (null != busiPayInvoiceInfoReqBO && null != busiPayInvoiceInfoReqBO.getPayInvoiceInfoBO()) {
            //删除发票信息
            PayInvoiceInfoBO payInvoiceInfoBO = busiPayInvoiceInfoReqBO.getPayInvoiceInfoBO();
            try {
                // Deletes by the composite key; only the request and its PayInvoiceInfoBO are
                // checked, not the three key fields.
                payInvoiceInfoMapper.deleteByPrimaryKey(payInvoiceInfoBO.getInvoiceCode(), payInvoiceInfoBO.getInvoiceNo(), payInvoiceInfoBO.getInvoiceDate());
            } catch (Exception e) {
                // The caught exception is not passed on, so a database error and any other failure
                // reach the caller as the same code 0001.
                throw new PfscExtBusinessException("0001", "\u5220\u9664\u53d1\u7968\u4fe1\u606f\u5931\u8d25");
            }
            BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
            busiPayInvoiceInfoRspBO.setRespCode("0000");
            busiPayInvoiceInfoRspBO.setRespDesc("\u6210\u529f");
            return busiPayInvoiceInfoRspBO;
        } else {
            throw new PfscExtBusinessException("0001", "\u5165\u53c2\u4e0d\u80fd\u4e3a\u7a7a");

        }
    }

    public BusiPayInvoiceInfoRspBO selectByPrimaryKey(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {

        //校验入参
        if (null != busiPayInvoiceInfoReqBO && null != busiPayInvoiceInfoReqBO.getInvoiceInfoVO()) {

            InvoiceInfoVO ivVo = busiPayInvoiceInfoReqBO.getInvoiceInfoVO();
            PayInvoiceInfoBO bo = new PayInvoiceInfoBO();
            // Uses the same three-part key as the delete, but here it comes from the request's
            // InvoiceInfoVO instead of a PayInvoiceInfoBO.
            PayInvoiceInfo payInvoiceInfo = payInvoiceInfoMapper.selectByPrimaryKey(ivVo.getInvoiceCode(), ivVo.getInvoiceNo(), ivVo.getInvoiceDate());
            // When no row matches, the response still carries a new, empty PayInvoiceInfoBO rather
            // than null, so "not found" shows only as unset fields.
            if(payInvoiceInfo != null){
                BeanUtils.copyProperties(payInvoiceInfo,bo);
            }
            BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
            busiPayInvoiceInfoRspBO.setPayInvoiceInfoBO(bo);
            busiPayInvoiceInfoRspBO.setRespCode("0000");
            busiPayInvoiceInfoRspBO.setRespDesc("\u6210\u529f");
            return busiPayInvoiceInfoRspBO;
        } else {

            throw new PfscExtBusinessException("0001", "\u5165\u53c2\u4e0d\u80fd\u4e3a\u7a7a");

        }
    }

    @Override
    public BusiPayInvoiceInfoRspBO batchInsert(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {

        //校验入参
        if (null != busiPayInvoiceInfoReqBO && null != busiPayInvoiceInfoReqBO.getNewIvDetails()) {
            //新增发票信息
            List<PayInvoiceInfoBO> newIvDetails = busiPayInvoiceInfoReqBO.getNewIvDetails();
            // An empty newIvDetails list passes the null check above, and it leaves this list
            // empty for the insert and the thread.
            List<PayInvoiceInfo> list = new ArrayList<>();

            BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();

            try {
                if (null != newIvDetails && newIvDetails.size() > 0) {
                    for (PayInvoiceInfoBO bo : newIvDetails) {
                        logger.error("bo" + bo);
                        PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
                        BeanUtils.copyProperties(bo, invoiceInfo);
                        logger.error("invoiceInfo" + invoiceInfo);
                        list.add(invoiceInfo);
                    }
                }

                try {
                    // The whole list goes to the mapper in a single call; on failure the current
                    // time is logged and a 0001 exception is thrown, which the outer catch then
                    // replaces with its own 0001 exception.
                    payInvoiceInfoMapper.batchInsert(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error("\u6279\u91cf\u63d2\u5165\u53d1\u7968\u4fe1\u606f\u5931\u8d25\uff1a{}", LocalDateTime.now());
                    throw new PfscExtBusinessException("0001", "\u6279\u91cf\u63d2\u5165\u53d1\u7968\u5931\u8d25");
                }

                /*
                 * 开票通知对象存储成功之后，回调通知中心接口 , 发送通知（发票送达）
                 */
                // 开启线程调用通知中心接口
                new Thread() {
                    @Override
                    public void run() {
                        // This runs on a new plain thread after the insert, so the method reports
                        // success without waiting for the notice, and a failure in the notice
                        // never reaches the caller; only the first record's notification number is
                        // sent.
                        FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();
                        fscRemindReqBO.setNotificationNo(list.get(0).getNotificationNo());
                        logger.info("\u8c03\u7528\u901a\u77e5\u4e2d\u5fc3,\u53d1\u7968\u7b7e\u6536\u901a\u77e5\u670d\u52a1,\u8fdb\u5165\u7ebf\u7a0b\u6210\u529f\u5f00\u7968\u7f16\u53f7\uff1a" + list.get(0).getNotificationNo());
                        sendReceiptInvoiceService.send(fscRemindReqBO);
                    }
                }.start();

                // Success is set as soon as the insert returns and the thread has been started.
                busiPayInvoiceInfoRspBO.setRespCode("0000");
                busiPayInvoiceInfoRspBO.setRespDesc("\u6210\u529f");
                return busiPayInvoiceInfoRspBO;
            } catch (Exception e) {
                // Every exception from the try block, including the insert's own business
                // exception, ends here with code 0001.
                throw new PfscExtBusinessException("0001", "\u65b0\u589e\u53d1\u7968\u4fe1\u606f\u5931\u8d25");
            }

        } else {

            throw new PfscExtBusinessException("0001", "\u5165\u53c2\u4e0d\u80fd\u4e3a\u7a7a");

        }
    }

    /**
     * rollbackFor = Exception.class makes checked as well as unchecked exceptions leaving this
     * method roll the update back.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public BusiPayInvoiceInfoRspBO updateByPrimaryKeySelective(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {

        //验证入参
        if (null != busiPayInvoiceInfoReqBO && null != busiPayInvoiceInfoReqBO.getPayItemInfoBO()) {

            try {
                PayItemInfo payItemInfo = new PayItemInfo();
                PayItemInfoBO payItemInfoBO = busiPayInvoiceInfoReqBO.getPayItemInfoBO();
                BeanUtils.copyProperties(payItemInfoBO, payItemInfo);
                // The mapper returns the number of affected rows, so a count below one means no
                // row matched the key of the copied PayItemInfo.
                int cnt = payItemInfoMapper.updateByPrimaryKeySelective(payItemInfo);
                //验证结果
                if (cnt < 1) {
                    // The surrounding catch also catches this exception and rethrows the same
                    // code, so a missing row and a database error look identical to the caller.
                    throw new PfscExtBusinessException("0001", "\u4fee\u6539\u8ba2\u5355\u660e\u7ec6\u4fe1\u606f\u5931\u8d25");
                }
            } catch (Exception e) {
                throw new PfscExtBusinessException("0001", "\u4fee\u6539\u8ba2\u5355\u660e\u7ec6\u4fe1\u606f\u5931\u8d25");
            }

            BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
            busiPayInvoiceInfoRspBO.setRespCode("0000");
            busiPayInvoiceInfoRspBO.setRespDesc("\u6210\u529f");
            return busiPayInvoiceInfoRspBO;
        } else {

            throw new PfscExtBusinessException("0001", "\u5165\u53c2\u4e0d\u80fd\u4e3a\u7a7a");

        }
    }
}

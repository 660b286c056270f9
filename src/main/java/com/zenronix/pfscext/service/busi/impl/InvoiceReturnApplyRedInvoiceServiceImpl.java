/*
 * Requests red invoices for one return bill, then hands its status update to a thread pool. The
 * request must carry exactly one bill number. A first pass checks that the bill is TO_RETURN and
 * that each detail's original application is an electronic invoice. Only then does a second pass
 * send red invoice requests, taking only the details that still lack a red invoice number and
 * making one request per original application. A status update is then queued per bill, and the
 * reply goes back without waiting for it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnApplyRedInvoiceService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyRedInvoiceAtomReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyRedInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyRedInvoiceRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnVO;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.ElectronicInvoiceAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.InvoiceReturnAtomService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 红字开票申请服务（平台使用费退票）
 */
@Service
public class InvoiceReturnApplyRedInvoiceServiceImpl implements InvoiceReturnApplyRedInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnApplyRedInvoiceServiceImpl.class);

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private ElectronicInvoiceAtomService electronicInvoiceAtomService;

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private InvoiceReturnAtomService invoiceReturnAtomService;

    /**
     * Applies red invoices for one return bill, then asynchronously marks it RETURNED once every
     * detail has its red invoice number.
     */
    @Override
    public InvoiceReturnApplyRedInvoiceRspBO process(InvoiceReturnApplyRedInvoiceReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("红字开票申请服务（平台使用费退票）入参：" + reqBO);
        }

        List<String> billNos = reqBO.getBillNos();

        // A null or empty list is rejected before the size limit below, so only a single number
        // gets through.
        if (CollectionUtils.isEmpty(billNos)) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        // 一次只能处理一个退票申请单
        if (billNos.size() > 1) {
            throw new PfscExtBusinessException("0001", "目前建议一个一个申请红字发票，待税控稳定后批量操作");
        }

        // The lookup takes a list of numbers even though at most one is allowed here.
        InvoiceReturnVO invoiceReturnVO = new InvoiceReturnVO();
        invoiceReturnVO.setBillNos(billNos);
        // Bill numbers with no matching row are left out of the result; with none left, the bill is
        // reported missing below.
        List<InvoiceReturn> invoiceReturns = invoiceReturnMapper.selectListBy(invoiceReturnVO);

        // This pass only validates and writes nothing, so a failure here happens before any red
        // invoice request is sent.
        for (InvoiceReturn invoiceReturn : invoiceReturns) {
            String billNo = invoiceReturn.getBillNo();

            // The bill must be TO_RETURN; the message shows that status's description.
            if (!InvoiceReturnStatus.TO_RETURN.getCode().equals(invoiceReturn.getStatus())) {
                throw new PfscExtBusinessException("0001", "状态必须是：" + enumsService.getDescr(InvoiceReturnStatus.TO_RETURN));
            }

            InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
            vo.setBillNo(billNo);
            // 退票申请明细
            List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(vo);


            for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                // Each detail loads its original application, so details that share one are
                // checked again against the same row.
                BillApplyInfo apply = billApplyInfoMapper.selectByPrimaryKey(invoiceReturnDetail.getApplyNo1());
                // 原发票必须是电子发票
                if (!InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(apply.getInvoiceClasses())) {
                    throw new PfscExtBusinessException("0001", "原票的发票类别必须是：" + enumsService.getDescr(InvoiceClasses.ELECTRONIC_INVOICE));
                }
            }
        }

        for (InvoiceReturn invoiceReturn : invoiceReturns) {

            String billNo = invoiceReturn.getBillNo();

            InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
            vo.setBillNo(billNo);
            // On a retry, details that already have a red invoice number are left out, so only the
            // remaining ones are requested again.
            vo.setInvoiceNo2IsNull("1"); // 只查询invoiceNo2为null的

            // 退票申请明细：只看还没红字发票的数据
            List<InvoiceReturnDetail> details = invoiceReturnDetailMapper.selectList(vo);
            // A bill with nothing left to request skips the call, but it still gets a status
            // update queued below.
            if (details.isEmpty()) {
                continue;
            }

            Map<String, InvoiceReturnApplyRedInvoiceAtomReqBO> atomReqBOs = new HashMap<>();
            // Details are grouped by original application, e.g. (A, I1), (A, I2), (B, I3) gives
            // two requests: A with [I1, I2] and B with [I3]. Each request carries the caller's
            // user id.
            for (InvoiceReturnDetail detail : details) {

                if (atomReqBOs.containsKey(detail.getApplyNo1())) {
                    atomReqBOs.get(detail.getApplyNo1()).getInvoiceNo1s().add(detail.getInvoiceNo1());
                } else {
                    InvoiceReturnApplyRedInvoiceAtomReqBO atomReqBO = new InvoiceReturnApplyRedInvoiceAtomReqBO();
                    atomReqBO.setBillNo(detail.getBillNo());
                    atomReqBO.setApplyNo1(detail.getApplyNo1());

                    List<String> invoiceNo1s = new ArrayList<>();
                    invoiceNo1s.add(detail.getInvoiceNo1());
                    atomReqBO.setInvoiceNo1s(invoiceNo1s);

                    atomReqBO.setUserId(reqBO.getUserId());
                    atomReqBOs.put(detail.getApplyNo1(), atomReqBO);
                }

            }

            // All groups of one bill go to the atom service in a single call.
            List<InvoiceReturnApplyRedInvoiceAtomReqBO> reqBOs = new ArrayList<>(atomReqBOs.values());
            electronicInvoiceAtomService.applyRedInvoice(reqBOs);
        }

        // 状态更新异步执行
        int size = invoiceReturns.size();
        // An empty result means the number matched no bill. Both loops above did nothing in that
        // case, so this is where the call fails.
        if (size == 0) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }
        int maxThreadSize = this.enumsService.queryMaxThreadSize();
        // The pool size is the smaller of the bill count and the configured maximum, e.g. 1 bill
        // with a maximum of 5 gives 1 thread. A maximum of zero or less that is picked makes
        // newFixedThreadPool throw IllegalArgumentException.
        ExecutorService executorService = Executors.newFixedThreadPool(size > maxThreadSize ? maxThreadSize : size);

        for (InvoiceReturn invoiceReturn : invoiceReturns) {

            // 状态修改为已退票
            InvoiceReturnVO invoiceReturnVO2 = new InvoiceReturnVO();
            invoiceReturnVO2.setBillNo(invoiceReturn.getBillNo());
            invoiceReturnVO2.setStatus(InvoiceReturnStatus.RETURNED.getCode());
            // The user name is looked up on the calling thread before the task is submitted, and
            // the task uses the VO built here.
            invoiceReturnVO2.setProcessUser(userInfoService.queryUserNameByUserId(reqBO.getUserId()));
            // updateStatus sets RETURNED only when every detail has its red invoice number; else the
            // bill stays TO_RETURN, so the retry that the reply message advises is accepted.
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    invoiceReturnAtomService.updateStatus(invoiceReturnVO2);
                }
            });

        }
        // shutdown lets queued tasks run to the end but does not wait for them, so the reply below
        // can go out before any status changes.
        executorService.shutdown();

        InvoiceReturnApplyRedInvoiceRspBO rspBO = new InvoiceReturnApplyRedInvoiceRspBO();
        // The reply is the same fixed text whatever the outcome of the red invoice requests or the
        // queued updates.
        String msg = "成功。如果部分原票申请红字发票失败，请稍后重试";
        rspBO.setMsg(msg);
        return rspBO;
    }

}

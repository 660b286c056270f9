/*
 * Submits a payment order identified by its payment number. It first checks the request, then
 * loads the payables linked to that number and copies them into the request. Any matching
 * service-fee payables for the same orders get a status change and are submitted through the
 * apply-pay service. It then sets the payment order to APPLYING and passes the filled-in request
 * to the double-link apply service, whose response becomes the result. The request object carries
 * state between these steps, and any failure stops the flow with a PfscExtBusinessException coded
 * 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.jd.open.api.sdk.internal.JSON.JSON;
import com.zenronix.pfscext.api.busi.FscApplyPaySubmitService;
import com.zenronix.pfscext.api.busi.FscCreateDoubleLinkApplyService;
import com.zenronix.pfscext.api.busi.FscPayApplyOrderSubmitService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitRspBo;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 结算中心付款单付款
 */
@HSFProvider(serviceInterface = FscPayApplyOrderSubmitService.class,
        serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
public class FscPayApplyOrderSubmitServiceImpl implements FscPayApplyOrderSubmitService {

    private static final Logger logger = LoggerFactory.getLogger(FscPayApplyOrderSubmitServiceImpl.class);

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    /**
     * Receives the request after both payable lists are set, and its response is returned to the
     * caller.
     */
    @Autowired
    private FscCreateDoubleLinkApplyService fscCreateDoubleLinkApplyService;
    /**
     * Used only to submit the service-fee payables found for the payment order's orders.
     */
    @Autowired
    private FscApplyPaySubmitService fscApplyPaySubmitService;

    /**
     * Validation runs before any database work, so a bad request changes nothing.
     */
    @Override
    public FscPayApplyOrderSubmitRspBo submit(FscPayApplyOrderSubmitReqBo reqBo) {
        if (logger.isDebugEnabled()) {
            logger.debug("结算中心付款单付款 入参：" + JSON.toString(reqBo));
        }
        //参数校验
        initParam(reqBo);
        logger.debug("==================================+进入了service");

        FscPayApplyOrderSubmitRspBo rspBo = new FscPayApplyOrderSubmitRspBo();

        //回写付款单的状态，调用单据关联服务
        PfscExtRspBaseBO pfscExtRspBaseBO = updateApplyPayInfo(reqBo);

        // Properties are copied by matching name from the double-link response. A response code
        // other than 0000 never gets here, because updateApplyPayInfo throws first.
        BeanUtils.copyProperties(pfscExtRspBaseBO, rspBo);

        return rspBo;
    }

    /**
     * 成交服务费逻辑
     */

    private List<PayableDetailPO> updateServiceFeePayableStatus(List<PayableDetailPO> payableDetailPOS) {

        // Stays null for empty input, and the method then returns null.
        List<Long> orderIds = null;
        //查询当前订单是否有成交服务费，查找到成交服务费后，修改应付单状态
        if (payableDetailPOS != null && payableDetailPOS.size() > 0) {
            orderIds = new ArrayList<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                // Order ids are collected as they are, one for each payable, so duplicates and
                // nulls pass into the query.
                orderIds.add(payableDetailPO.getOrderId());
            }
            PayableDetailVO payableDetailVO = new PayableDetailVO();
            payableDetailVO.setOrderIdList(orderIds);
            // Filters the rows of these orders by payable type 11 and status "01". The meaning of
            // these codes is not shown here.
            payableDetailVO.setPayableType(11);
            payableDetailVO.setPayableStatus("01");
            List<Long> serviceFeeOrderIds = new ArrayList<>();
            List<PayableDetailPO> payableDetailPOS1 = payableDetailMapper.selectList(payableDetailVO);
            if (payableDetailPOS1.size() > 0 && payableDetailPOS1 != null) {
                for (PayableDetailPO payableDetailPO : payableDetailPOS1) {
                    if (payableDetailPO.getOrderId() != null) {
                        // Rows without an order id are left out of the status update but are still
                        // submitted below by payable number.
                        serviceFeeOrderIds.add(payableDetailPO.getOrderId());
                    }
                }
                logger.debug("==================================payableDetailPOS1" + payableDetailPOS1);
                logger.debug("==================================orderIds" + serviceFeeOrderIds);
                logger.debug("================================存在未缴纳的成交服务费修改成交服务费状态");
                // The update is keyed by order ids and sets status "05". If it affects no rows it
                // throws, so nothing is submitted.
                int i = payableDetailMapper.updateStatusByNos(serviceFeeOrderIds, "05");
                if (i < 1) {
                    throw new PfscExtBusinessException("18000", "成交服务费修改失败");
                }
                logger.debug("================================创建付款中的成交服务费付款单");
                FscPayApplyOrderSubmitReqBo fscPayApplyOrderSubmitReqBo = new FscPayApplyOrderSubmitReqBo();
                BusiApplyPayReqBO busiApplyPayReqBO = new BusiApplyPayReqBO();
                List<String> serviceFeePayableNos = new ArrayList<>();
                for (PayableDetailPO payableDetailPO : payableDetailPOS1) {
                    serviceFeePayableNos.add(payableDetailPO.getPayableNo());
                }
                // All service-fee payable numbers go out in one submission.
                busiApplyPayReqBO.setPayableNos(serviceFeePayableNos);
                fscApplyPaySubmitService.submit(busiApplyPayReqBO);

                // The caller turns these rows into the request's service-fee list. A null return
                // means no service fee was found.
                return payableDetailPOS1;
            }
        }
        return null;
    }

    private PfscExtRspBaseBO updateApplyPayInfo(FscPayApplyOrderSubmitReqBo reqBo) {
        String payno = reqBo.getPayno();

        //查找付款单下的应付单流程
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(reqBo.getPayno());
        List<String> payableNos = new ArrayList<>();
        for (ApplyDetail applyDetail : applyDetails) {
            payableNos.add(applyDetail.getPayableNo());
        }
        logger.debug("==================================payableNos" + payableNos);
        // Loads the full payable rows for the collected payable numbers.
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListByIds(payableNos);//应付单详情
        List<PayableDetailBO> payableDetailBOS = new ArrayList<>();
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            PayableDetailBO payableDetailBO = new PayableDetailBO();
            // Fields are copied by matching property name from the persistence object to the
            // business object.
            BeanUtils.copyProperties(payableDetailPO, payableDetailBO);
            payableDetailBOS.add(payableDetailBO);
        }
        // The request is changed in place, and the double-link service reads this list later.
        reqBo.setPayableDetailBOS(payableDetailBOS);

        //成交服务费业务处理
        List<PayableDetailPO> payableDetailServicePOS = null;
        if (payableDetailPOS.size() > 0 && payableDetailPOS != null) {
            // Service-fee handling runs only when the payment order has payables.
            payableDetailServicePOS = updateServiceFeePayableStatus(payableDetailPOS);
        }

        List<PayableDetailBO> payableDetailServiceBOS = new ArrayList<>();
        logger.debug("===================================payableDetailServicePOS" + payableDetailServicePOS);
        if (payableDetailServicePOS != null) {
            for (PayableDetailPO payableDetailPO : payableDetailServicePOS) {
                PayableDetailBO payableDetailBO = new PayableDetailBO();
                BeanUtils.copyProperties(payableDetailPO, payableDetailBO);
                payableDetailServiceBOS.add(payableDetailBO);
            }
        }
        // Always set, as an empty list when there are no service fees, so the double-link service
        // gets a list.
        reqBo.setPayableDetailServiceBOS(payableDetailServiceBOS);

        //修改付款单状态
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        applyPayInfoPO.setPayno(payno);
        // The status is written after service-fee handling and before the double-link call.
        String payStatus = ApplyPayStatus.APPLYING.getCode();
        applyPayInfoPO.setPayStatus(payStatus);
        logger.debug("================================修改付款单状态");
        applyPayInfoMapper.updateStatuses(applyPayInfoPO);

        //调用申请推送关联服务
        PfscExtRspBaseBO doubleLinkApplyOrder = fscCreateDoubleLinkApplyService.createDoubleLinkApplyOrder(reqBo);

        // Any response code other than "0000" is raised as error 18000, carrying the remote
        // description.
        if (!("0000".equals(doubleLinkApplyOrder.getRespCode()))) {
            throw new PfscExtBusinessException("18000", doubleLinkApplyOrder.getRespDesc());
        }
        return doubleLinkApplyOrder;

    }

    /**
     * 参数校验
     *
     * @param reqBo
     */
    private void initParam(FscPayApplyOrderSubmitReqBo reqBo) {
        // Null checks run in order: request, then payment number, then payment type. The first
        // failure is the one reported.
        if (null == reqBo) {
            throw new PfscExtBusinessException("18000", "入参对象为空");
        }
        if (null == reqBo.getPayno()) {
            throw new PfscExtBusinessException("18000", "入参对象付款单号不能为空");
        }
        // The payment type is only checked for presence and is not read elsewhere in this class.
        if (null == reqBo.getPayType()) {
            throw new PfscExtBusinessException("18000", "入参对象付款方式不能为空");
        }
    }
}

/*
 * Handles advance-receipt write-off requests. The request is rejected if it is empty or if any row
 * comes from a consult-price source. The remaining rows are grouped by purchase project, each
 * group is turned into accounting-engine requests, and every collected request is then executed in
 * turn. The class also has helpers that insert a prepay payable record, insert an advance
 * receivable record and build its accounting request, and check that rows share a compatible
 * source and purchasing unit, hold no duplicate order ids, and add up to a write-off total. The
 * injected mappers and services are the only state.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPreReceiptWriteOffExtService;
import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffExtReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffRspBO;
import com.zenronix.pfscext.api.busi.vo.PrepayOrderVO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.RecvAbleInfo;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.OrderCenterApiService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 *
 * @Description: 预收核销
 */
@Service
public class BusiPreReceiptWriteOffExtServiceImpl implements BusiPreReceiptWriteOffExtService {

    private static final Logger logger = LoggerFactory.getLogger(BusiPreReceiptWriteOffExtServiceImpl.class);

    @Autowired
    private SubAccountService subAccountService;

    @Autowired
    private OrderCenterApiService orderCenterApiService;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private RecvAbleInfoMapper recvAbleInfoMapper;

    /**
     * Optional injection: Spring leaves this field null when no bean of this type exists;
     * createPreReceivableBill uses it to map the source.
     */
    @Autowired(required = false)
    private SourceMappingService sourceMappingService;

    /**
     * Supplies the generated numbers for both prepay payables and advance receivables.
     */
    @Autowired
    private BillSNService billSNService;

    /**
     * Receives each accounting request that processWriteOff collects, one call per request.
     */
    @Autowired
    private AccountantEngineService accountantEngineService;

    @Override
    public BusiPreReceiptWriteOffRspBO processWriteOff(BusiPreReceiptWriteOffExtReqBO reqBO) {

        // The guard skips building the concatenated string from reqBO when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("预收核销服务入参:" + reqBO);
        }

        // CollectionUtils.isEmpty treats null as empty, so a null list is rejected here before
        // checkSource iterates it.
        if (CollectionUtils.isEmpty(reqBO.getWriteOffDatas())) {
            throw new PfscExtBusinessException("0001", "核销数据不能为空");
        }

        // 校验不允许核销来源
        checkSource(reqBO.getWriteOffDatas());

        // Yields one request per distinct purchase project id, in HashMap iteration order rather
        // than input order.
        List<BusiPreReceiptWriteOffReqBO> writeOffDatasList = groupByProjectId(reqBO);

        List<AccountantEngineReqBO> accountantEngineReqBOList = new ArrayList<>();
        // All requests are built before any is executed, so an exception thrown while building
        // means no engine call has run yet.
        for (BusiPreReceiptWriteOffReqBO busiPreReceiptWriteOffReqBO : writeOffDatasList) {
            List<AccountantEngineReqBO> engineReqBOS = dealWithWriteOff(busiPreReceiptWriteOffReqBO);
            // A group that yields null or an empty list adds nothing and is skipped.
            if (CollectionUtils.isEmpty(engineReqBOS)) {
                continue;
            }
            accountantEngineReqBOList.addAll(engineReqBOS);
        }

        // Requests run in collection order; if one throws, the ones before it have already
        // executed and the rest are not run.
        for (AccountantEngineReqBO accountantEngineReqBO : accountantEngineReqBOList) {
            accountantEngineService.executeAccountantEngine(accountantEngineReqBO);
        }

        // Returned with no fields set; success is signalled only by the absence of an exception.
        return new BusiPreReceiptWriteOffRspBO();
    }

    private List<BusiPreReceiptWriteOffReqBO> groupByProjectId(BusiPreReceiptWriteOffExtReqBO reqBO) {

        List<BusiPreReceiptWriteOffReqBO> writeOffList = new LinkedList<>();

        // HashMap accepts a null key, so rows without a project id end up together in one group.
        Map<Long, List<PrepayOrderVO>> writeOffMap = new HashMap<Long, List<PrepayOrderVO>>(16);

        for (PrepayOrderVO prepayOrderVO : reqBO.getWriteOffDatas()) {
            Long projectId = prepayOrderVO.getPurchaseProjectId();
            // Rows keep their input order within a group; e.g. rows with project ids 7, 9, 7 give
            // groups 7:[row1,row3] and 9:[row2].
            if (writeOffMap.containsKey(projectId)) {
                writeOffMap.get(projectId).add(prepayOrderVO);
                continue;
            }

            List<PrepayOrderVO> newWriteOffList = new LinkedList<>();
            newWriteOffList.add(prepayOrderVO);
            writeOffMap.put(projectId, newWriteOffList);
        }

        for (Map.Entry<Long, List<PrepayOrderVO>> entry : writeOffMap.entrySet()) {
            BusiPreReceiptWriteOffReqBO preWriteOff = new BusiPreReceiptWriteOffReqBO();
            preWriteOff.setWriteOffDatas(new LinkedList<>());
            preWriteOff.getWriteOffDatas().addAll(entry.getValue());

            // Project id and purchasing unit come from the group's first row only; Long.parseLong
            // throws NumberFormatException if that purchaseNo is null or not numeric.
            preWriteOff.setProjectId(entry.getValue().get(0).getPurchaseProjectId());
            preWriteOff.setPurchaseNo(Long.parseLong(entry.getValue().get(0).getPurchaseNo()));
            // Company and user come from the outer request and are copied unchanged into every
            // group.
            preWriteOff.setCompanyId(reqBO.getCompanyId());
            preWriteOff.setUserId(reqBO.getUserId());

            writeOffList.add(preWriteOff);
        }

        return writeOffList;
    }

    private List<AccountantEngineReqBO> dealWithWriteOff(BusiPreReceiptWriteOffReqBO preWriteOffReqBO) {

        return null;
    }

    /**
     * Checks the inputs, inserts a new prepay payable and returns the inserted object.
     */
    public PayableDetailPO createPrepayBill(PayItemInfo ord, Long operUnitNo, Long supNo, BigDecimal payableAmt, String source) {

        // Step1 : 入参校验
        if (ord == null || ord.getOrderId() == null) {
            // A null order and an order without an id are both rejected with the same message.
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "采购订单号必须输入");
        }

        if (supNo == null) {
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "供应商必须输入");
        }

        if (operUnitNo == null) {
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "专业公司ID必须输入");
        }

        if (source == null) {
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "所属来源必须输入");
        }

        // Zero is rejected as well as negatives, e.g. 0.00 compares equal to ZERO and gives 0,
        // which fails the check.
        if (payableAmt == null || payableAmt.compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "预付金额必须大于0");
        }

        // Step2 : 创建预付单
        PayableDetailPO po = new PayableDetailPO();

        // Step3 : 单号由系统生成,通知单为null
        Long snNo = billSNService.getSn(BillType.PAYABLE_ACCOUNT);
        // The numeric serial is stored as its decimal string; no notification is linked at
        // creation.
        po.setPayableNo(String.valueOf(snNo));
        po.setNotificationNo(null);

        // Step4 : 设置执行单位、订单信息、供应商
        po.setOperatorId(operUnitNo);

        po.setOrderId(ord.getOrderId());
        // The order fields are mapped as they stand: spec to purchase order code, item name to
        // order name, unit name to agreement code.
        po.setPurchaseOrderCode(ord.getSpec());
        po.setPurchaseOrderName(ord.getItemName());
        po.setPlaAgreementCode(ord.getUnitName());
        po.setSupplierId(supNo);

        // A new prepay starts with nothing paid or pending, and the whole amount is still to be
        // offset, so needAgainstAmt equals payableAmt.
        po.setPayableAmt(payableAmt);
        po.setPaidAmt(BigDecimal.ZERO);
        po.setPendingAmt(BigDecimal.ZERO);
        po.setPayType(PayablePayType.PREPAY.getCode());
        po.setNeedAgainstAmt(payableAmt);
        po.setSource(source);
        po.setPayableStatus(PayableStatus.PENDING.getCode());
        po.setPaidDate(null);

        // Step5 : 持久化
        payableDetailMapper.insert(po);

        logger.info("产生预(应)付单成功,应付单号=" + snNo + ",金额=" + payableAmt + ",通知单=" + null + ",订单号=" + ord.getOrderId());
        return po;
    }

    /**
     * Performs no input checks; it inserts an advance receivable and returns an accounting request
     * for the same amount, which the caller must execute.
     */
    public AccountantEngineReqBO createPreReceivableBill(Long saleOrderId, String saleOrderCode, Long operUnitNo, Long purchaseNo, Long projectId,
                                                         Long supNo, BigDecimal recvAmt, String payAcctNo, String recvAcctNo, Long recConfirDocNum, Long oprLoginId, String source) {

        // Step1 :创建应收对象
        RecvAbleInfo recv = new RecvAbleInfo();
        recv.setRecvType(RecvAbleInfoRecvType.ADVANCE_RECV.getCode());
        // The receivable is marked received at creation, with the full amount still to be offset
        // and nothing written off yet.
        recv.setRecvStatus(RecvAbleInfoRecvStatus.RECEIVED.getCode());
        recv.setSource(source);

        recv.setSupplierNo(supNo);
        recv.setOperUnitNo(operUnitNo);
        recv.setPurchaseNo(purchaseNo);
        recv.setOrderId(saleOrderId);
        recv.setSaleOrderCode(saleOrderCode);
        recv.setPurchaseProjectId(projectId);

        recv.setRecvableAmt(recvAmt);
        recv.setNeedAgainstAmt(recvAmt);
        recv.setWriteoffAmt(BigDecimal.ZERO);
        recv.setCreateDate(new Date());

        // The receivable number is assigned just before the insert, so the stored record and the
        // log line carry it.
        String sn = billSNService.getSnAsString(BillType.RECVABLE_ACCOUNT);
        recv.setRecvableNo(sn);

        recvAbleInfoMapper.insert(recv);

        logger.info("产生应收单成功,应收单号=" + recv.getRecvableNo() + ",金额=" + recv.getRecvableAmt());

        // The receivable keeps the original source, while the accounting request carries the
        // mapped target source.
        String targetSource = sourceMappingService.queryAccountingTargetSource(source);

        AccountantEngineReqBO accBo = new AccountantEngineReqBO();
        // The business type is order payment, the client account is the payer's account, and the
        // sale order code serves as the service number.
        accBo.setBusinessType(BusinessType.ORDER_PAY.getCode());
        accBo.setSource(targetSource);

        accBo.setClientAcctNo(payAcctNo);
        accBo.setOperUnit(operUnitNo);

        accBo.setServiceNo(saleOrderCode);
        accBo.setRemark("销售订单预收核销");

        // Exactly one amount is sent: the receivable amount.
        accBo.setAmounts(Collections.singletonList(recvAmt));

        return accBo;
    }

    /**
     * Validates every row and returns a map with "source" (the normalised common source) and
     * "totWriteOffAmt" (the sum of write-off amounts as a string).
     */
    private Map<String, String> checkReqData(List<PrepayOrderVO> datas) {
        Map<String, String> data = new HashMap<>(16);
        Map<String, String> repeatCheck = new HashMap<>(16);
        String purchaseNo = null;
        BigDecimal tot = BigDecimal.ZERO;
        String source = null;

        for (PrepayOrderVO vo : datas) {
            // The reference source is taken from the first row that has one, with the framework
            // consult-price code normalised to plain consult price.
            if (!StringUtils.hasText(source)) {
                source = OrderSource.CONSULT_PRICE_FRAME.getCode().equals(vo.getSource()) ? OrderSource.CONSULT_PRICE.getCode() : vo.getSource();
            } else {
                // A later row must match the reference, except that a framework row is allowed
                // when the reference is consult price; e.g. [FRAME, CONSULT_PRICE] and
                // [CONSULT_PRICE, FRAME] both pass.
                if (!vo.getSource().equals(source) && !(OrderSource.CONSULT_PRICE_FRAME.getCode().equals(vo.getSource()) && OrderSource.CONSULT_PRICE.getCode().equals(source))) {
                    throw new PfscExtBusinessException("18000", "不同来源的订单不能一起核销（询比价和询比价框架协议例外）");
                }
            }


            if (!StringUtils.hasText(vo.getPurchaseOrderId())) {
                throw new PfscExtBusinessException("0001", "采购订单号必须输入");
            }

            if (!StringUtils.hasText(vo.getSaleOrderId())) {
                throw new PfscExtBusinessException("0001", "销售订单号必须输入");
            }

            if (!StringUtils.hasText(vo.getSupplierNo())) {
                throw new PfscExtBusinessException("0001", "供应商ID必须输入");
            }

            if (!StringUtils.hasText(vo.getPurchaseNo())) {
                throw new PfscExtBusinessException("0001", "采购单位ID必须输入");
            }

            // The write-off amount must be strictly positive, while the prepay amount may be zero.
            if (vo.getWriteOffAmt() == null || vo.getWriteOffAmt().compareTo(BigDecimal.ZERO) <= 0) {
                throw new PfscExtBusinessException("0001", "本次预收金额必须大于0");
            }

            if (vo.getThePrePayAmt() == null || vo.getThePrePayAmt().compareTo(BigDecimal.ZERO) < 0) {
                throw new PfscExtBusinessException("0001", "本次预付金额必须大于等于0");
            }

            // The first row sets the purchasing unit, and every row must carry the same value.
            if (purchaseNo == null) {
                purchaseNo = vo.getPurchaseNo();
            }

            if (!vo.getPurchaseNo().equals(purchaseNo)) {
                throw new PfscExtBusinessException("0001", "采购单位ID不一致");
            }

            // 校验核销订单号是否重复
            if (repeatCheck.containsKey("P" + vo.getPurchaseOrderId())) {
                throw new PfscExtBusinessException("0001", "采购订单不能重复生成预付");
            }
            repeatCheck.put("P" + vo.getPurchaseOrderId(), null);

            if (repeatCheck.containsKey("S" + vo.getSaleOrderId())) {
                throw new PfscExtBusinessException("0001", "销售订单不能重复核销");
            }
            repeatCheck.put("S" + vo.getSaleOrderId(), null);
            //校验结束

            // 计算本次核销总金额
            tot = tot.add(vo.getWriteOffAmt());
        }
        repeatCheck.clear();
        data.put("source", source);
        data.put("totWriteOffAmt", String.valueOf(tot));
        return data;
    }

    /**
     * 检查来源
     *
     * @param writeOffDatas
     */
    private void checkSource(List<PrepayOrderVO> writeOffDatas) {
        // A single consult-price or framework row rejects the whole request, before grouping and
        // before any accounting call.
        for (PrepayOrderVO prepayOrder : writeOffDatas) {
            if (OrderSource.CONSULT_PRICE.getCode().equals(prepayOrder.getSource()) || OrderSource.CONSULT_PRICE_FRAME.getCode().equals(prepayOrder.getSource())) {
                throw new PfscExtBusinessException("18000", "询比价配送类订单不能办理预收核销业务");
            }
        }
    }
}

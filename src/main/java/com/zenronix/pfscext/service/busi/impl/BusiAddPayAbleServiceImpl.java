/*
 * Creates payable records over two POST endpoints. createPayAble validates the request and copies
 * it into a PayableDetailPO under a new payable number. It then inserts the payable, one change
 * record and the request's penalty rates sorted by start day, in batches of 50.
 * createNotificationPayAble builds payables from a bill notification only when none exists yet for
 * that notification number. It then hands the first payable built and the notification's
 * inspection IDs to the overdue-penalty update service.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddPayAbleService;
import com.zenronix.pfscext.api.busi.FscCreatePayableNoService;
import com.zenronix.pfscext.api.busi.bo.BusiAddPayAbleReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddPayAbleRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddPayableRateInfoBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentPenaltyRateMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailChangeMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.FscPaymentPenaltyRatePO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailChange;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.busi.FscPayableDetailUpdateBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddPayAbleService")
public class BusiAddPayAbleServiceImpl implements BusiAddPayAbleService {

    /**
     * log is used only by the penalty update helper, and logger only by createPayAble; both write
     * under this class's name.
     */
    private static final Logger log = LoggerFactory.getLogger(BusiAddPayAbleServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(BusiAddPayAbleServiceImpl.class);

    @Autowired
    private BillSNService billSNService;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private FscPaymentPenaltyRateMapper fscPaymentPenaltyRateMapper;

    @Autowired
    private PayableDetailChangeMapper payableDetailChangeMapper;

    @Autowired
    private PayableService payableService;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private FscCreatePayableNoService fscCreatePayableNoService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Reached only through updatePayableDetailOverduePenalty, after payables have been built from
     * a notification.
     */
    @Autowired
    private FscPayableDetailUpdateBusiService fscPayableDetailUpdateBusiService;

    /**
     * Validation runs before the try block, so a missing field raises its own specific business
     * exception instead of the generic failure thrown from the catch.
     */
    @Override
    @PostMapping("createPayAble")
    public BusiAddPayAbleRspBO createPayAble(@RequestBody BusiAddPayAbleReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("生成应付单服务入参：" + reqBO);
        }

        if (reqBO.getSource() == null || "".equals(reqBO.getSource()))
            throw new PfscExtBusinessException("0001", "来源信息不能为空");
        if (null == reqBO.getOrderId()) {
            throw new PfscExtBusinessException("0001", "订单ID不能为空");
        }
        if (null == reqBO.getPayType() || "".equals(reqBO.getPayType())) {
            throw new PfscExtBusinessException("0001", "付款类型不能为空");
        }
        if (null == reqBO.getPayableType()) {
            throw new PfscExtBusinessException("0001", "应付类型不能为空");
        }
        if (null == reqBO.getPayableAmt()) {
            throw new PfscExtBusinessException("0001", "应付金额不能为空");
        }
        if (null == reqBO.getPurchaserId()) {
            throw new PfscExtBusinessException("0001", "下单人不能为空");
        }
        // hasText also rejects a whitespace-only payment type, whereas source and payType are
        // rejected only when null or exactly empty.
        if (!StringUtils.hasText(reqBO.getPaymentType())) {
            throw new PfscExtBusinessException("0001", "支付类型不能为空");
        }
        if (null == reqBO.getBusiModel()) {
            throw new PfscExtBusinessException("0001", "结算模式不能为空");
        }
        // Each rate entry needs startDay because it is the sort key below, and
        // Comparator.comparing throws on a null key.
        if (!CollectionUtils.isEmpty(reqBO.getPayableRateInfoList())) {
            for (BusiAddPayableRateInfoBO payableRateInfoBO : reqBO.getPayableRateInfoList()) {
                ValUtil.isEmpty(payableRateInfoBO.getBusiId()).exception("合同或协议ID不能为空");
                ValUtil.isEmpty(payableRateInfoBO.getStartDay()).exception("计费起始天数不能为空");
                ValUtil.isEmpty(payableRateInfoBO.getRate()).exception("费率不能为空");
            }
        }
        BusiAddPayAbleRspBO rspBO = new BusiAddPayAbleRspBO();
        try {
            PayableDetailPO po = new PayableDetailPO();
            BeanUtils.copyProperties(reqBO, po);
            // A request value of "4" is stored as "7" and "5" as "8"; any other value stays as
            // copied from the request.
            if (reqBO.getPayBusiType() != null && !"".equals(reqBO.getPayBusiType())){
                if ("4".equals(reqBO.getPayBusiType())){
                    po.setPayBusiType("7");
                }
                else if ("5".equals(reqBO.getPayBusiType())){
                    po.setPayBusiType("8");
                }
            }
            if (!CollectionUtils.isEmpty(reqBO.getChildPurchaseOrderCodeList())) {
                // Null and blank codes are dropped and repeats removed before joining, so
                // ["A","A"," ","B"] is stored as "A,B".
                String childPurchaseOrderCode = reqBO.getChildPurchaseOrderCodeList().stream().distinct().filter(item-> StrUtil.isNotBlank(item)).collect(Collectors.joining(","));
                po.setChildPurchaseOrderCode(childPurchaseOrderCode);
            }

            //生成业务单据
            String snNo = fscCreatePayableNoService.createPayableNoByType(po.getPayableType());
            // The number comes from the payable type and is reused as the key of the change record
            // and of every penalty-rate row.
            po.setPayableNo(snNo);
            // Overwrites whatever payType copyProperties took from the request, so the required
            // request value is never stored.
            po.setPayType(PayablePayType.PAY.getCode());

            // A new payable starts with nothing paid, pending or awaiting offset, whatever amounts
            // the request carried.
            po.setPaidAmt(BigDecimal.ZERO);
            po.setPendingAmt(BigDecimal.ZERO);
            po.setNeedAgainstAmt(BigDecimal.ZERO);

            // 付款天数 = 账期天数 + 延期天数
            Integer num = 0;
            // Null day counts add nothing, so paymentDays 30 with delayDays 5 gives a date 35 days
            // from now, and both null give today.
            if (null != po.getPaymentDays()) {
                num = num + po.getPaymentDays();
            }
            if (po.getDelayDays() != null) {
                num = num + po.getDelayDays();
            }
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            //设置为n天
            now.add(Calendar.DAY_OF_MONTH, num);

            // Only the EXPIRE type gets this computed date; other types keep any paidDate copied
            // from the request.
            if (PayableType.EXPIRE.getCode().equals(po.getPayableType().toString())) {
                po.setPaidDate(now.getTime());
            }

            po.setSendGoodsNo(reqBO.getSendGoodsNo());
            po.setPaymentType(reqBO.getPaymentType());

            // supplierId is not among the checked fields, so a null value throws here and reaches
            // the catch as the generic failure.
            po.setSupplierNoList(reqBO.getSupplierId().toString());
            payableDetailMapper.insert(po);

            // 应付单变更表添加记录
            PayableDetailChange payableDetailChange = new PayableDetailChange();
            payableDetailChange.setPayableNo(snNo);
            payableDetailChange.setChangeType("1");
            // The change record logs the full payable amount against the new payable number and
            // the order code.
            payableDetailChange.setChangeAmt(po.getPayableAmt());
            payableDetailChange.setUpdateTime(new Date());
            payableDetailChange.setChangeReason(reqBO.getChangeReason());
            payableDetailChange.setOrderCode(po.getPurchaseOrderCode());
            payableDetailChangeMapper.insert(payableDetailChange);

            rspBO.setPayableNo(snNo);



            //处理付款罚息费率信息
            List<FscPaymentPenaltyRatePO> rateInsertList = new ArrayList<FscPaymentPenaltyRatePO>();
            List<BusiAddPayableRateInfoBO> payableRateInfoList = reqBO.getPayableRateInfoList();
            if (!CollectionUtils.isEmpty(payableRateInfoList)) {
                //排序
                Collections.sort(payableRateInfoList, Comparator.comparing(BusiAddPayableRateInfoBO::getStartDay));
                for (int i=0; i< payableRateInfoList.size(); i++) {
                    FscPaymentPenaltyRatePO ratePo = FscRu.js(payableRateInfoList.get(i), FscPaymentPenaltyRatePO.class);
                    // Each rate row gets a fresh sequence ID rather than any ID the request
                    // carried.
                    ratePo.setRateId(Sequence.getInstance().nextId());
                    ratePo.setSortNo(i);
                    ratePo.setPayableNo(snNo);
                    rateInsertList.add(ratePo);
                }
                if (!CollectionUtils.isEmpty(rateInsertList)) {
                    // Rows go in chunks of at most 50, so 120 rates take three inserts of 50, 50
                    // and 20.
                    List<List<FscPaymentPenaltyRatePO>>  batchList = ListUtil.batchList(rateInsertList, 50);
                    for (List<FscPaymentPenaltyRatePO> subList : batchList) {
                        fscPaymentPenaltyRateMapper.insertBatch(subList);
                    }
                }


            }


        } catch (Exception e) {
            // Any exception in the body, including mapper failures, ends here; the caller gets
            // only code 0001 with a fixed message, and the cause is only in the log.
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("新增应付记录失败:" + e.toString());
            logger.error("新增应付记录失败:", e);
            throw new PfscExtBusinessException("0001", "新增应付记录失败");
        }
        return rspBO;
    }

    /**
     * 根据通知单生成应付数据
     *
     * @param busiAddPayAbleReqBO 服务入参
     */
    @Override
    @PostMapping("createNotificationPayAble")
    public BusiAddPayAbleRspBO createNotificationPayAble(@RequestBody BusiAddPayAbleReqBO busiAddPayAbleReqBO) {
        // isEmpty treats both null and the empty string as missing.
        if (StringUtils.isEmpty(busiAddPayAbleReqBO.getNotificationNo())) {
            throw new PfscExtBusinessException("0001", "通知单号不能为空！");
        }
        PayableDetailPO po = new PayableDetailPO();
        po.setNotificationNo(busiAddPayAbleReqBO.getNotificationNo());
        // An existing payable for this notification skips all creation below, so repeated calls
        // still answer success without making duplicates.
        PayableDetailPO payableDetailPO = payableDetailMapper.getModelBy(po);
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(busiAddPayAbleReqBO.getNotificationNo());
        if (null == payableDetailPO) {
            // The notification's operNo is passed on as the company ID of the payables built.
            Long companyId = billNotificationInfo.getOperNo();
            List<PayableDetailPO> payLs = payableService.createPayableBill(busiAddPayAbleReqBO.getNotificationNo(), companyId, "1", "1");

            if (!CollectionUtils.isEmpty(payLs)) {
                //同步通知单下的违约金
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(busiAddPayAbleReqBO.getNotificationNo());
                if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                    // Nulls and duplicates are removed, so each inspection is sent to the penalty
                    // update once.
                    List<Long> inspectionIds = payPurchaseOrderInfos.stream().map(PayPurchaseOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                    // Only the first payable returned receives the penalty update, even when
                    // several are built.
                    updatePayableDetailOverduePenalty(payLs.get(0), inspectionIds);
                }

            }
        }

        // Success is reported whether payables were built or an existing one was found.
        BusiAddPayAbleRspBO payAbleRspBO = new BusiAddPayAbleRspBO();
        payAbleRspBO.setRespCode("0000");
        payAbleRspBO.setRespDesc("成功");
        return payAbleRspBO;
    }

    /**
     * 更新应付单的违约金
     * @param payableDetailPo
     * @param inspectionIds
     */
    private void updatePayableDetailOverduePenalty(PayableDetailPO payableDetailPo, List<Long> inspectionIds) {
        // With no inspection IDs the penalty service is not called at all.
        if (!CollectionUtils.isEmpty(inspectionIds)) {
            FscPayableDetailUpdateOverduePenaltyBusiReqBO reqBo = new FscPayableDetailUpdateOverduePenaltyBusiReqBO();
            reqBo.setPayableNo(payableDetailPo.getPayableNo());
            reqBo.setInspectionIds(inspectionIds);
            FscPayableDetailUpdateOverduePenaltyBusiRspBO rspBo = fscPayableDetailUpdateBusiService.dealOverduePenaltyUpdate(reqBo);
            // The result is only logged at debug, with null fields included; it does not affect
            // the response of the calling endpoint.
            log.debug("更新违约金执行结果：{}",JSON.toJSONString(rspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        }
    }

}

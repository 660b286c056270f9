/*
 * Answers a query for one payment application. It validates the request, loads the non-deleted
 * application row and converts it into a detail object with formatted dates, plain-text amounts
 * and an advance-payment label. It then attaches the application's file records and lists its
 * non-deleted line items. When the request type is "1", each item that carries an external detail
 * key also triggers a call to the ERP amount service. The entry with the latest payment time
 * supplies that item's cumulative paid and unpaid amounts and sets the detail's payment date. Type
 * "2" returns the same data without ERP calls, and validation or lookup failures raise business
 * exceptions with code 0001.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.common.util.DateUtils;
import com.zenronix.pfscext.api.busi.BusiQueryPaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryAttachmentInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoDetailBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoItemBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoRspBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.FscAccessoryMapper;
import com.zenronix.pfscext.dao.PaymentApplyInfoItemMapper;
import com.zenronix.pfscext.dao.PaymentApplyInfoMapper;
import com.zenronix.pfscext.dao.po.FscAccessoryPO;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoItemPO;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoPO;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.esb.api.FscExtErpPaymentApplyInfoService;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoRspBO;
import com.zenronix.pfscext.utils.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Desc 查询付款申请详情及明细信息对外服务接口实现
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryPaymentApplyInfoService.class)
public class BusiQueryPaymentApplyInfoServiceImpl implements BusiQueryPaymentApplyInfoService {

    private static final Logger log = LoggerFactory.getLogger(BusiQueryPaymentApplyInfoServiceImpl.class);
    /**
     * Mappers and the ERP client are field-injected, and no method writes to them, so the shared
     * instance keeps no per-call state.
     */
    @Autowired
    private PaymentApplyInfoMapper paymentApplyInfoMapper;
    @Autowired
    private FscAccessoryMapper fscAccessoryMapper;
    @Autowired
    private PaymentApplyInfoItemMapper paymentApplyInfoItemMapper;
    @Autowired
    private FscExtErpPaymentApplyInfoService fscExtErpPaymentApplyInfoService;
    /**
     * These are the only two accepted operation types: validation rejects any other value, and
     * only TYPE_CHECK changes behaviour, by enabling the ERP amount lookup per item.
     */
    private static final String TYPE_CHECK = "1";
    private static final String TYPE_EDIT = "2";

    /**
     * Order matters: validation must run first, because the id arrives as text and is parsed with
     * Long.valueOf only after it is known to be non-blank.
     */
    @Override
    public BusiQueryPaymentApplyInfoRspBO queryPaymentApplyInfo(BusiQueryPaymentApplyInfoReqBO reqBO) {
        //返回值
        BusiQueryPaymentApplyInfoRspBO rspBO = new BusiQueryPaymentApplyInfoRspBO();
        //参数校验
        parameterVerification(reqBO);
        //查询付款申请详情
        Long paymentApplyId = Long.valueOf(reqBO.getPaymentApplyId());
        // This call throws when no non-deleted application exists for the id, so everything below
        // can assume a row.
        PaymentApplyInfoPO paymentApplyInfo = getPaymentApplyInfo(paymentApplyId);

        //org.springframework.beans复制拷贝
        BusiQueryPaymentApplyInfoDetailBO paymentApplyInfoDetail = new BusiQueryPaymentApplyInfoDetailBO();
        // After the bulk copy, fields that need renaming or conversion are set by hand. For
        // example, the creator name becomes billMaker, BigDecimal amounts become text and Date
        // values become formatted strings.
        BeanUtils.copyProperties(paymentApplyInfo, paymentApplyInfoDetail);
        paymentApplyInfoDetail.setMoneyTypeName(paymentApplyInfo.getMoneyTypeName());
        paymentApplyInfoDetail.setMoneyTypeCode(paymentApplyInfo.getMoneyTypeCode());
        paymentApplyInfoDetail.setExternalPrimaryKey(paymentApplyInfo.getExternalPrimaryKey());
        paymentApplyInfoDetail.setBillMaker(paymentApplyInfo.getCreateName());
        paymentApplyInfoDetail.setPaymentApplyPlanPrimaryKey(paymentApplyInfo.getPaymentApplyPlanPrimaryKey());
        // toPlainString avoids exponent notation, so a value held as 1E+3 is returned as "1000". A
        // null arrears value leaves the field unset.
        if (null != paymentApplyInfo.getArrears()) {
            paymentApplyInfoDetail.setArrears(paymentApplyInfo.getArrears().toPlainString());
        }
        // The label is set only when the flag has text. A value equal to the YES code gets the YES
        // description, and any other non-blank value gets the NO description.
        if (StringUtils.hasText(paymentApplyInfoDetail.getAdvancePaymentFlag())) {
            if (YesNo.YES.getCtrantType().equals(paymentApplyInfo.getAdvancePaymentFlag())) {
                paymentApplyInfoDetail.setAdvancePaymentFlagStr(YesNo.YES.getCodeDescr());
            } else {
                paymentApplyInfoDetail.setAdvancePaymentFlagStr(YesNo.NO.getCodeDescr());
            }
        }
        // Both timestamps are rendered to the second with the same pattern used for ERP payment
        // times further down.
        paymentApplyInfoDetail.setApplyDate(DateUtils.dateToStr(paymentApplyInfo.getApplyDate(), "yyyy-MM-dd HH:mm:ss"));
        paymentApplyInfoDetail.setPreparationTime(DateUtils.dateToStr(paymentApplyInfo.getPreparationTime(),
                "yyyy-MM-dd HH:mm:ss"));
        // Attachments are keyed by the application id alone, so they are loaded once per request,
        // not per item.
        rspBO.setAttachmentInfos(getAttachmentInfos(paymentApplyId));


        List<BusiQueryPaymentApplyInfoItemBO> paymentApplyInfoItems = new ArrayList<>();

        // The item filter combines the application id with the normal delete flag, so soft-deleted
        // items are excluded.
        PaymentApplyInfoItemPO paymentApplyInfoItemPO = new PaymentApplyInfoItemPO();
        paymentApplyInfoItemPO.setPaymentApplyId(paymentApplyId);
        paymentApplyInfoItemPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        //查询付款明细列表
        List<PaymentApplyInfoItemPO> paymentApplyInfoItemPOS = paymentApplyInfoItemMapper.listPaymentApplyInfoItem(paymentApplyInfoItemPO);
        if (!CollectionUtils.isEmpty(paymentApplyInfoItemPOS)) {
            for (PaymentApplyInfoItemPO applyInfoItemPO : paymentApplyInfoItemPOS) {
                BusiQueryPaymentApplyInfoItemBO busiQueryPaymentApplyInfoItemBO = new BusiQueryPaymentApplyInfoItemBO();
                BeanUtils.copyProperties(applyInfoItemPO, busiQueryPaymentApplyInfoItemBO);
                // Numeric ids are sent as strings in the response.
                busiQueryPaymentApplyInfoItemBO.setPaymentApplyId(String.valueOf(applyInfoItemPO.getPaymentApplyId()));
                busiQueryPaymentApplyInfoItemBO.setPaymentApplyItemId(String.valueOf(applyInfoItemPO.getPaymentApplyItemId()));
                BigDecimal contractAmount = applyInfoItemPO.getContractAmount();
                if (null != contractAmount) {
                    busiQueryPaymentApplyInfoItemBO.setContractAmount(contractAmount.toPlainString());
                }
                //1:查看详情，调用ERP查询付款金额信息
                if (TYPE_CHECK.equals(reqBO.getType())) {
                    //时间序列化转换
                    final String pattern = "yyyy-MM-dd HH:mm:ss";
                    // dataTime collects epoch milliseconds of every payment time that DateUtil
                    // parses to a non-null Date; unparseable strings are skipped instead of
                    // failing the request.
                    List<Long> dataTime = new ArrayList<>();
                    String externalDetailPrimaryKey = applyInfoItemPO.getExternalDetailPrimaryKey();
                    if (StringUtils.hasText(externalDetailPrimaryKey)) {
                        // The helper already throws on any result code other than "0", so a
                        // response reaching this point has passed that check, and the branch then
                        // depends only on the list being non-empty.
                        FscExtApplyAmountInfoRspBO fscExtApplyAmountInfoRspBO = getFscExtApplyAmountInfoRspBO(externalDetailPrimaryKey);
                        List<FscExtApplyAmountInfoBO> dataList = fscExtApplyAmountInfoRspBO.getDataList();
                        if ("0".equals(fscExtApplyAmountInfoRspBO.getCode()) && !CollectionUtils.isEmpty(dataList)) {
                            List<String> fksjList = dataList.stream().filter(i -> i != null && StringUtils.hasText(i.getPaymentTime()))
                                    .map(FscExtApplyAmountInfoBO::getPaymentTime).collect(Collectors.toList());
                            log.debug("付款时间：{}", fksjList);
                            if (!CollectionUtils.isEmpty(fksjList)) {
                                for (String fksj : fksjList) {
                                    Date date = DateUtil.strToDate(fksj, pattern);
                                    if (date != null) {
                                        dataTime.add(date.getTime());
                                    }
                                }
                            }
                        }
                        //取最新付款时间对应的金额信息
                        if (!CollectionUtils.isEmpty(dataTime)) {
                            // Example: for entries with times T1 < T2, the maximum millis gives
                            // T2, which is reformatted with the same pattern and matched back by
                            // exact text. With duplicate times, findAny may return either entry.
                            // If the stored text differs from the reformatted form, no entry
                            // matches and only the payment date is set.
                            Date maxDate = new Date(dataTime.stream().max(Long::compareTo).get());
                            String dateToStr = DateUtil.dateToStr(maxDate, pattern);
                            FscExtApplyAmountInfoBO fscExtApplyAmountInfoBO = dataList.stream()
                                    .filter(item -> item != null && StringUtils.hasText(item.getPaymentTime()) && item.getPaymentTime().equals(dateToStr))
                                    .findAny().orElse(null);
                            log.debug("最新付款fscExtApplyAmountInfoBO：{}", fscExtApplyAmountInfoBO);
                            if (null != fscExtApplyAmountInfoBO) {
                                //累计已付金额
                                busiQueryPaymentApplyInfoItemBO.setCumulativePaymentAmount(fscExtApplyAmountInfoBO.getCumulativePaymentAmount());
                                //累计未付金额
                                busiQueryPaymentApplyInfoItemBO.setUnpaidAmount(fscExtApplyAmountInfoBO.getUnpaidAmount());
                            }
                            // The payment date is written on the shared detail object at day
                            // precision. With several items, each later item that has ERP times
                            // overwrites it, so the last such item wins.
                            paymentApplyInfoDetail.setPaymentTime(DateUtil.dateToStr(maxDate, "yyyy-MM-dd"));
                        }
                    }
                }
                // applyDetailAmt is rendered for every item regardless of type, after any ERP
                // amounts have been filled.
                busiQueryPaymentApplyInfoItemBO.setApplyDetailAmt(applyInfoItemPO.getApplyDetailAmt().toPlainString());
                paymentApplyInfoItems.add(busiQueryPaymentApplyInfoItemBO);
            }

        }

        rspBO.setPaymentApplyInfoDetail(paymentApplyInfoDetail);
        rspBO.setPaymentApplyInfoItems(paymentApplyInfoItems);
        // Success always returns "0000", even when the item or attachment lists are empty.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");

        return rspBO;
    }
    /**
     * Wraps the item's external detail key as pkApplyB and calls the ERP service. A result code
     * other than "0" becomes a 0001 exception that carries the ERP message, which aborts the whole
     * query, not just the item.
     */
    private FscExtApplyAmountInfoRspBO getFscExtApplyAmountInfoRspBO(String pkApplyB) {
        //入参为付款明细ERP外部主键
        FscExtApplyAmountInfoReqBO fscExtApplyAmountInfoReqBO = new FscExtApplyAmountInfoReqBO();
        fscExtApplyAmountInfoReqBO.setPkApplyB(pkApplyB);
        FscExtApplyAmountInfoRspBO amountInfoRspBO =
                fscExtErpPaymentApplyInfoService.listExtApplyAmountInfo(fscExtApplyAmountInfoReqBO);
        String SUCCESS = "0";
        if (!SUCCESS.equals(amountInfoRspBO.getCode())) {
            throw new PfscExtBusinessException("0001", "调用ERP外部接口查询金额信息失败" + amountInfoRspBO.getMsg());
        }
        return amountInfoRspBO;
    }

    //获取附件列表
    private List<BusiQueryAttachmentInfoBO> getAttachmentInfos(Long paymentApplyId) {
        // Returns an empty list, never null, when no attachments exist. Attachments are matched by
        // the application id as text plus object type "0" and the normal delete flag, and each
        // record maps to id, name and URL.
        List<BusiQueryAttachmentInfoBO> attachmentInfos = new ArrayList<>();
        FscAccessoryPO fscAccessoryPO = new FscAccessoryPO();
        //查询付款申请附件
        fscAccessoryPO.setObjectId(String.valueOf(paymentApplyId));
        //附件对象类型：0
        fscAccessoryPO.setObjectType("0");
        fscAccessoryPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        List<FscAccessoryPO> fscAccessoryPOS = fscAccessoryMapper.listFscAccessory(fscAccessoryPO);
        if (!CollectionUtils.isEmpty(fscAccessoryPOS)) {
            for (FscAccessoryPO accessoryPO : fscAccessoryPOS) {
                BusiQueryAttachmentInfoBO busiQueryAttachmentInfoBO = new BusiQueryAttachmentInfoBO();
                busiQueryAttachmentInfoBO.setAttachmentInfoId(String.valueOf(accessoryPO.getId()));
                busiQueryAttachmentInfoBO.setName(accessoryPO.getAccessoryName());
                busiQueryAttachmentInfoBO.setPath(accessoryPO.getAccessoryUrl());
                attachmentInfos.add(busiQueryAttachmentInfoBO);
            }
        }
        return attachmentInfos;
    }

    //查询付款详情
    private PaymentApplyInfoPO getPaymentApplyInfo(Long paymentApplyId) {
        // The lookup matches on id plus the normal delete flag, so a soft-deleted application is
        // reported as not found with code 0001.
        PaymentApplyInfoPO paymentApplyInfoPO = new PaymentApplyInfoPO();
        paymentApplyInfoPO.setPaymentApplyId(paymentApplyId);
        paymentApplyInfoPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        //查询付款详情
        PaymentApplyInfoPO paymentApplyInfo = paymentApplyInfoMapper.getPaymentApplyInfoBy(paymentApplyInfoPO);
        if (null == paymentApplyInfo) {
            throw new PfscExtBusinessException("0001", "付款申请信息查询异常，根据付款申请主键为查询到数据");
        }
        return paymentApplyInfo;
    }

    //参数校验
    private void parameterVerification(BusiQueryPaymentApplyInfoReqBO reqBO) {
        //非空校验
        if (null == reqBO) {
            // Checks run in a fixed order and stop at the first failure: null request, blank id,
            // blank type, then a type other than "1" or "2". All four use code 0001.
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPaymentApplyId())) {
            throw new PfscExtBusinessException("0001", "付款申请主键不能为空");
        }
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("0001", "操作类型不能为空");
        }
        if (!Arrays.asList(TYPE_CHECK, TYPE_EDIT).contains(reqBO.getType())) {
            throw new PfscExtBusinessException("0001", "操作类型未知");
        }
    }
}

/*
 * Lists payment-apply bills page by page for one applying organisation, adding to each row the
 * latest payment time reported by an external payment service. queryPaymentApplyInfoList turns the
 * request filters into a query PO and runs the paged mapper query, newest apply number first. It
 * converts each record into a display row with formatted dates, status and flag descriptions, and
 * a plain-text amount. For bills that are approved or archived, getPaymentTime loads the bill's
 * items with the normal delete flag and asks the external service, item by item, for payment
 * records, keeping the latest time it can parse.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryPaymentApplyInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoListInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoListRspBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.PaymentApplyInfoItemMapper;
import com.zenronix.pfscext.dao.PaymentApplyInfoMapper;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoItemPO;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoPO;
import com.zenronix.pfscext.enums.ApplyStatus;
import com.zenronix.pfscext.enums.ApplyYesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.esb.api.FscExtErpPaymentApplyInfoService;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoRspBO;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryPaymentApplyInfoListService.class)
public class BusiQueryPaymentApplyInfoListServiceImpl implements BusiQueryPaymentApplyInfoListService {

    private static final Logger log = LoggerFactory.getLogger(BusiQueryPaymentApplyInfoListServiceImpl.class);

    @Autowired
    private PaymentApplyInfoMapper paymentApplyInfoMapper;

    @Autowired
    private PaymentApplyInfoItemMapper paymentApplyInfoItemMapper;

    @Autowired
    private FscExtErpPaymentApplyInfoService fscExtErpPaymentApplyInfoService;

    /**
     * Full date-time format shared by the request date filters and the external payment times.
     * Output dates use only the yyyy-MM-dd day part.
     */
    private final String pattern = "yyyy-MM-dd HH:mm:ss";

    @Override
    public BusiQueryPaymentApplyInfoListRspBO queryPaymentApplyInfoList(BusiQueryPaymentApplyInfoListReqBO reqBO) {
        //1、入参校验
        this.parameterVerification(reqBO);

        //2、分页查询付款申请单列表
        BusiQueryPaymentApplyInfoListRspBO rspBO = new BusiQueryPaymentApplyInfoListRspBO();
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(0);
        rspBO.setTotal(0);

        List<BusiQueryPaymentApplyInfoListInfoBO> rows = new ArrayList<>();

        // The mapper receives this Page, and the response's page number and totals are read back
        // from it afterwards.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        PaymentApplyInfoPO qryPaymentApplyInfo = new PaymentApplyInfoPO();
        qryPaymentApplyInfo.setPaymentApplyOrgCode(reqBO.getPaymentApplyOrgCode());
        qryPaymentApplyInfo.setBusinessProcessCode(reqBO.getBusinessProcessCode());
        qryPaymentApplyInfo.setFundTypeId(reqBO.getFundTypeId());
        qryPaymentApplyInfo.setSupplierId(reqBO.getSupplierId());
        qryPaymentApplyInfo.setHandlingDepartmentId(reqBO.getHandlingDepartmentId());
        qryPaymentApplyInfo.setHandlingPersonId(reqBO.getHandlingPersonId());
        qryPaymentApplyInfo.setContractNo(reqBO.getContractNo());
        // Both bounds are parsed with the full date-time pattern, so the request sends them as
        // yyyy-MM-dd HH:mm:ss text.
        qryPaymentApplyInfo.setApplyDateStart(DateUtil.strToDate(reqBO.getApplyDateStart(), pattern));
        qryPaymentApplyInfo.setApplyDateEnd(DateUtil.strToDate(reqBO.getApplyDateEnd(), pattern));
        qryPaymentApplyInfo.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        qryPaymentApplyInfo.setCreateId(reqBO.getCreateId());
        qryPaymentApplyInfo.setPaymentApplyNo(reqBO.getPaymentApplyNo());
        // The order is fixed, newest apply number first; the request carries no sort fields.
        qryPaymentApplyInfo.setOrderBy(" PAYMENT_APPLY_NO DESC ");
        List<PaymentApplyInfoPO> pos = paymentApplyInfoMapper.listPagePaymentApplyInfo(qryPaymentApplyInfo, page);
        if (!CollectionUtils.isEmpty(pos)) {
            for (PaymentApplyInfoPO po : pos) {
                BusiQueryPaymentApplyInfoListInfoBO bo = new BusiQueryPaymentApplyInfoListInfoBO();
                // Copies properties with matching names first; the setters that follow replace or
                // fill the fields that need formatting.
                BeanUtils.copyProperties(po, bo);
                bo.setApplyDate(DateUtil.dateToStr(po.getApplyDate(), "yyyy-MM-dd"));
                bo.setPreparationTime(DateUtil.dateToStr(po.getPreparationTime(), "yyyy-MM-dd"));
                // A null from getInstance becomes an empty description instead of a failure.
                bo.setAdvancePaymentFlagStr(Optional.ofNullable(ApplyYesOrNo.getInstance(po.getAdvancePaymentFlag())).map(i -> i.getDescr()).orElse(""));
                bo.setApplyStatusStr(Optional.ofNullable(ApplyStatus.getInstance(po.getApplyStatus())).map(i -> i.getDescr()).orElse(""));
                bo.setBillMaker(po.getCreateName());
                // toPlainString avoids exponent notation; for example, an amount held as 1.2E+3 is
                // sent as "1200". A null amount becomes an empty string.
                bo.setTotalAppliedPaymentAmount(Optional.ofNullable(po.getTotalAppliedPaymentAmount()).map(i -> i.toPlainString()).orElse(""));
                // Called once per row. It may run an item query plus one external call per keyed
                // item, so the cost of a page grows with its item count.
                bo.setPaymentTime(this.getPaymentTime(po.getPaymentApplyId(), po.getApplyStatus()));
                rows.add(bo);
            }
        }
        rspBO.setPageNo(page.getPageNo());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setRows(rows);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        log.debug("查询结果：{}", JSON.toJSONString(rspBO));

        return rspBO;
    }

    /**
     * Returns the day part of the latest payment time across the bill's items. It returns null
     * when the id is null, the status is neither approval succeeded nor archived, there are no
     * items, or no time can be parsed. For example, times at 09:30 on one day and 16:05 on a later
     * day yield only the later day, as yyyy-MM-dd.
     */
    private String getPaymentTime(Long paymentApplyId, String applyStatus) {
        if (paymentApplyId == null || !Arrays.asList(ApplyStatus.APPROVAL_SUCCEED.getCode(), ApplyStatus.ARCHIVED.getCode()).contains(applyStatus)) {
            return null;
        }
        PaymentApplyInfoItemPO paymentApplyInfoItemQry = new PaymentApplyInfoItemPO();
        paymentApplyInfoItemQry.setPaymentApplyId(paymentApplyId);
        paymentApplyInfoItemQry.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        List<PaymentApplyInfoItemPO> paymentApplyInfoItemPOS = paymentApplyInfoItemMapper.listPaymentApplyInfoItem(paymentApplyInfoItemQry);
        if (CollectionUtils.isEmpty(paymentApplyInfoItemPOS)) {
            return null;
        }
        List<Long> dataTime = new ArrayList<>();
        for (PaymentApplyInfoItemPO item : paymentApplyInfoItemPOS) {
            // Items without an external detail key are skipped, because the external query is
            // keyed on it.
            if (!StringUtils.hasText(item.getExternalDetailPrimaryKey())) {
                continue;
            }
            FscExtApplyAmountInfoReqBO reqBO = new FscExtApplyAmountInfoReqBO();
            reqBO.setPkApplyB(item.getExternalDetailPrimaryKey());
            FscExtApplyAmountInfoRspBO rspBO = fscExtErpPaymentApplyInfoService.listExtApplyAmountInfo(reqBO);
            // Only response code "0" with a non-empty data list counts; any other response leaves
            // this item without a payment time.
            if ("0".equals(rspBO.getCode()) && !CollectionUtils.isEmpty(rspBO.getDataList())) {
                // Null entries and blank payment times are dropped before parsing.
                List<String> fksjList = rspBO.getDataList().stream().filter(i -> i != null && StringUtils.hasText(i.getPaymentTime())).map(FscExtApplyAmountInfoBO::getPaymentTime).collect(Collectors.toList());
                log.debug("付款单-{}-付款时间：{}", paymentApplyId, fksjList);
                if (CollectionUtils.isEmpty(fksjList)) {
                    continue;
                }
                for (String fksj : fksjList) {
                    // Times that do not match the full pattern parse to null and are ignored
                    // rather than failing the row.
                    Date date = DateUtil.strToDate(fksj, pattern);
                    if (date == null) {
                        continue;
                    }
                    // Epoch milliseconds are collected so that the maximum is a plain numeric
                    // comparison across all items.
                    dataTime.add(date.getTime());
                }
            }
        }
        if (!CollectionUtils.isEmpty(dataTime)) {
            // get() cannot fail here, because the list was checked to be non-empty.
            Date maxDate = new Date(dataTime.stream().max(Long::compareTo).get());
            return DateUtil.dateToStr(maxDate, "yyyy-MM-dd");
        }
        return null;
    }

    /**
     * Only the applying organisation code is checked here; a blank value throws 18000.
     */
    private void parameterVerification(BusiQueryPaymentApplyInfoListReqBO reqBO) {
        if (!StringUtils.hasText(reqBO.getPaymentApplyOrgCode())) {
            throw new PfscExtBusinessException("18000", "付款申请组织编码不能为空");
        }

    }
}

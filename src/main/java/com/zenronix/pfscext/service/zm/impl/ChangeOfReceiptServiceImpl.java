/*
 * Validates and applies a batch of order-change records, each keyed by an inspection ID and
 * carrying item lines, through a POST endpoint. The endpoint validates the whole request in
 * parameterValidation and then passes it to ChangeOfReceiptBusiService, returning that service's
 * response as is. Validation requires the header fields, current amounts that are not negative,
 * original amounts above zero, and item lines whose purchase and sale item IDs parse as long
 * values and whose order code matches the header. A second path, changeOfReceiptOld, validates
 * with check and calls ChangeReceiptMatchService once per record, turning any exception into a
 * code 18000 response after marking the current Spring transaction rollback-only.
 */
package com.zenronix.pfscext.service.zm.impl;

import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.ChangeOfReceiptBusiService;
import com.zenronix.pfscext.api.zm.ChangeOfReceiptService;
import com.zenronix.pfscext.api.zm.ChangeReceiptMatchService;
import com.zenronix.pfscext.api.zm.bo.ChangOfReceiptItemBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.api.zm.bo.ChangeReceiptServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 异常订单变更
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.ChangeOfReceiptService")
public class ChangeOfReceiptServiceImpl implements ChangeOfReceiptService {
    private static final Logger log = LoggerFactory.getLogger(ChangeOfReceiptServiceImpl.class);

    /**
     * Logger that changeOfReceiptOld writes the request text to at debug level.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeOfReceiptServiceImpl.class);

    /**
     * Called once for each change record by changeOfReceiptOld; the endpoint path goes to the
     * business service instead.
     */
    @Autowired
    private ChangeReceiptMatchService changeReceiptMatchService;
    /**
     * Receives the whole validated request on the endpoint path and builds the response the caller
     * gets.
     */
    @Autowired
    private ChangeOfReceiptBusiService changeOfReceiptBusiService;

    /**
     * 异常订单变更服务
     */
    @PostMapping("changeOfReceipt")
    public PfscExtRspBaseBO changeOfReceipt(@RequestBody ChangeReceiptServiceReqBO reqBo) {
        // Every request is routed through changeOfReceiptNew, so parameterValidation runs before
        // any business call.
        return changeOfReceiptNew(reqBo);
    }

    private PfscExtRspBaseBO changeOfReceiptNew(ChangeReceiptServiceReqBO reqBo) {
        // 入参校验
        parameterValidation(reqBo);

        // Reached after parameterValidation returns; the business service's response is passed
        // back without setting any code or message here.
        return changeOfReceiptBusiService.changeOfReceipt(reqBo);
    }


    // 入参校验
    private void parameterValidation(ChangeReceiptServiceReqBO reqBo) {
        // The request and its record list are checked first because the loop below dereferences
        // both.
        ValUtil.isEmpty(reqBo).exception("入参对象为空");
        ValUtil.isCollEmpty(reqBo.getChangeOfReceiptBOS()).exception("入参异常变更集合不能为空");
        // Every message below embeds the record's inspection ID, so the caller can tell which
        // record in the batch failed.
        for (ChangeOfReceiptBO changeOfReceiptBo : reqBo.getChangeOfReceiptBOS()) {
            Long inspectionId = changeOfReceiptBo.getInspectionId();
            ValUtil.isEmpty(inspectionId).exception("验收单ID不能为空");
            ValUtil.isBlank(changeOfReceiptBo.getOrderCode()).exception("验收单["+inspectionId+"]订单编号不能为空");
            ValUtil.isEmpty(changeOfReceiptBo.getChangeDate()).exception("验收单["+inspectionId+"]变更时间不能为空");
            ValUtil.isEmpty(changeOfReceiptBo.getPurchearNowOrderAmt()).exception("验收单["+inspectionId+"]变更后采购订单金额不能为空");
            ValUtil.isEmpty(changeOfReceiptBo.getSaleNowOrderAmt()).exception("验收单["+inspectionId+"]变更后销售订单金额不能为空");
            ValUtil.isEmpty(changeOfReceiptBo.getPurchearOriginalOrderAmt()).exception("验收单["+inspectionId+"]原采购订单金额不能为空");
            ValUtil.isEmpty(changeOfReceiptBo.getSaleOriginalOrderAmt()).exception("验收单["+inspectionId+"]原销售订单金额不能为空");
            // Current amounts may be zero but not negative, while original amounts must be above
            // zero: purchase now 0 with original 100 passes, but original 0 throws with code
            // 18000.
            if (changeOfReceiptBo.getPurchearNowOrderAmt().compareTo(BigDecimal.ZERO) < 0){
                throw new PfscExtBusinessException("18000","验收单["+inspectionId+"]变更后采购订单金额不能小于0");
            }
            if (changeOfReceiptBo.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO) <= 0){
                throw new PfscExtBusinessException("18000","验收单["+inspectionId+"]原采购订单金额不能小于等于0");
            }
            if (changeOfReceiptBo.getSaleNowOrderAmt().compareTo(BigDecimal.ZERO) < 0){
                throw new PfscExtBusinessException("18000","验收单["+inspectionId+"]变更后销售订单金额不能小于0");
            }
            if (changeOfReceiptBo.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO) <= 0){
                throw new PfscExtBusinessException("18000","验收单["+inspectionId+"]原销售订单金额不能小于等于0");
            }
            ValUtil.isBlank(changeOfReceiptBo.getBusiModel()).exception("验收单["+inspectionId+"]订单业务模式不能为空");
            ValUtil.isBlank(changeOfReceiptBo.getPaymentType()).exception("验收单["+inspectionId+"]支付方式不能为空");
            ValUtil.isEmpty(changeOfReceiptBo.getPayOrderAmt()).exception("验收单["+inspectionId+"]采购售后金额不能为空");
            ValUtil.isCollEmpty(changeOfReceiptBo.getChangOfReceiptItemBOS()).exception("验收单["+inspectionId+"]商品变更明细不能为空");
            // Each item line is checked on its own; the header fields above are not compared with
            // item totals.
            for (ChangOfReceiptItemBO itemBo : changeOfReceiptBo.getChangOfReceiptItemBOS()) {
                ValUtil.isEmpty(itemBo.getPurchearItemNo()).exception("验收单["+inspectionId+"]变更明细采购订单ID不能为空");
                ValUtil.isEmpty(itemBo.getSaleOrderItemNo()).exception("验收单["+inspectionId+"]变更明细销售订单ID不能为空");
                // 判断 采购订单ID 和 销售订单id 是不是 Long
                if (!NumberUtil.isLong(itemBo.getPurchearItemNo())) {
                    throw new PfscExtBusinessException("18000","验收单["+inspectionId+"]变更明细采购订单ID不是Long");
                }
                if (!NumberUtil.isLong(itemBo.getSaleOrderItemNo())) {
                    throw new PfscExtBusinessException("18000","验收单["+inspectionId+"]变更明细销售订单ID不是Long");
                }

                ValUtil.isEmpty(itemBo.getOrderCode()).exception("验收单["+inspectionId+"]变更明细销订单编号不能为空");
                // Every item line must belong to the header order: header "A1" with item "A1"
                // passes, while item "A2" throws. The header code is the receiver of equals
                // because it was checked before the item loop.
                if (!changeOfReceiptBo.getOrderCode().equals(itemBo.getOrderCode())) {
                    throw new PfscExtBusinessException("18000","验收单["+inspectionId+"]变更更明细订单编号不一致");
                }
                // Item quantities and amounts only need to be present; their sign is not checked
                // here.
                ValUtil.isEmpty(itemBo.getPurchearNum()).exception("验收单["+inspectionId+"]变更明细采购变更数量不能为空");
                ValUtil.isEmpty(itemBo.getPurchearAmt()).exception("验收单["+inspectionId+"]变更明细采购变更金额不能为空");
                ValUtil.isEmpty(itemBo.getSaleNum()).exception("验收单["+inspectionId+"]变更明细销售变更数量不能为空");
                ValUtil.isEmpty(itemBo.getSaleAmt()).exception("验收单["+inspectionId+"]变更明细销售变更金额不能为空");
            }
        }
    }

    /**
     * Checks the request with check, then calls the match service once for each record and reports
     * the batch as a single success or failure response.
     */
    private PfscExtRspBaseBO changeOfReceiptOld(ChangeReceiptServiceReqBO changeReceiptServiceReqBO) {
        LOGGER.debug("异常订单变更入参：" + JSON.toJSON(changeReceiptServiceReqBO.toString()));
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        //校验入参
        check(changeReceiptServiceReqBO);

        // The calls share one try block, so the first record that throws ends the loop and the
        // records after it are not processed.
        try {
            for (ChangeOfReceiptBO changeOfReceiptBO : changeReceiptServiceReqBO.getChangeOfReceiptBOS()) {
                // Each call replaces the response object. After the loop only the last record's
                // response remains, and its code and message are then overwritten with success.
                pfscExtRspBaseBO = changeReceiptMatchService.change(changeOfReceiptBO);
            }
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("异常订单变更成功！");

        } catch (Exception e) {
            e.printStackTrace();
            // Marking the surrounding transaction rollback-only lets changes made for earlier
            // records be undone, even though the exception is caught and a normal response is
            // returned.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // The failure response carries code 18000 and the exception's message. If the first
            // record fails, this is the empty object created before the loop.
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc(e.getMessage());
        }
        return pfscExtRspBaseBO;
    }

    /**
     * 校验入参
     */
    private void check(ChangeReceiptServiceReqBO changeReceiptServiceReqBO) {
        // Checks the same header fields as parameterValidation, comparing each value with both
        // null and the empty string; the item lines are not examined field by field.
        if (changeReceiptServiceReqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        List<ChangeOfReceiptBO> changeOfReceiptBOList = changeReceiptServiceReqBO.getChangeOfReceiptBOS();
        if (CollectionUtils.isEmpty(changeOfReceiptBOList)) {
            throw new PfscExtBusinessException("18000", "入参异常变更集合不能为空");
        }
        for (ChangeOfReceiptBO changeOfReceiptBO : changeOfReceiptBOList) {
            if (null == changeOfReceiptBO && "".equals(changeOfReceiptBO)) {
                throw new PfscExtBusinessException("18000", "入参不能为空");
            }
            if (null == changeOfReceiptBO.getChangeDate() || "".equals(changeOfReceiptBO.getChangeDate())) {
                throw new PfscExtBusinessException("18000", "变更时间不能为空");
            }
            if (null == changeOfReceiptBO.getPurchearNowOrderAmt() || "".equals(changeOfReceiptBO.getPurchearNowOrderAmt())) {
                throw new PfscExtBusinessException("18000", "变更后采购订单金额不能为空");
            }
            if (null == changeOfReceiptBO.getOrderCode() || "".equals(changeOfReceiptBO.getOrderCode())) {
                throw new PfscExtBusinessException("18000", "订单编号不能为空");
            }
            if (null == changeOfReceiptBO.getPurchearOriginalOrderAmt() || "".equals(changeOfReceiptBO.getPurchearOriginalOrderAmt())) {
                throw new PfscExtBusinessException("18000", "原采购订单金额不能为空");
            }
            if (null == changeOfReceiptBO.getSaleNowOrderAmt() || "".equals(changeOfReceiptBO.getSaleNowOrderAmt())) {
                throw new PfscExtBusinessException("18000", "变更后销售订单金额不能为空");
            }
            if (null == changeOfReceiptBO.getSaleOriginalOrderAmt() || "".equals(changeOfReceiptBO.getSaleOriginalOrderAmt())) {
                throw new PfscExtBusinessException("18000", "原销售订单金额不能为空");
            }

            // BigDecimal.compareTo returns -1, 0 or 1, so == -1 means negative. A current amount
            // of zero passes, while an original amount fails at -1 or 0, as in
            // parameterValidation.
            if (changeOfReceiptBO.getPurchearNowOrderAmt().compareTo(BigDecimal.ZERO) == -1) {
                throw new PfscExtBusinessException("18000", "变更后采购订单金额不能小于等于0");
            }
            if (changeOfReceiptBO.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO) == -1 || changeOfReceiptBO.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
                throw new PfscExtBusinessException("18000", "原采购订单金额不能小于等于0");
            }
            if (changeOfReceiptBO.getSaleNowOrderAmt().compareTo(BigDecimal.ZERO) == -1) {
                throw new PfscExtBusinessException("18000", "变更后销售订单金额不能小于等于0");
            }
            if (changeOfReceiptBO.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO) == -1 || changeOfReceiptBO.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
                throw new PfscExtBusinessException("18000", "原销售订单金额不能小于等于0");
            }
            if (null == changeOfReceiptBO.getChangOfReceiptItemBOS() || changeOfReceiptBO.getChangOfReceiptItemBOS().equals("")) {
                throw new PfscExtBusinessException("18000", "商品变更明细不能为空");
            }
            // StringUtils.hasText rejects null, empty and whitespace-only text, so a business mode
            // of " " fails here.
            if (!StringUtils.hasText(changeOfReceiptBO.getBusiModel())){
                throw new PfscExtBusinessException("18000", "订单业务模式不能为空");
            }
            if (!StringUtils.hasText(changeOfReceiptBO.getPaymentType())){
                throw new PfscExtBusinessException("18000", "支付方式不能为空");
            }
        }
    }

}

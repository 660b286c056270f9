/*
 * Turns a merged invoice request for a set of inspection records into a per-item invoice
 * application. It checks the invoice header, mailing data and selection, then loads the
 * not-yet-applied sale items joined to their orders for those inspection ids. It works out how
 * much of each item is still uninvoiced and sends one detail per open item to the per-item
 * application service, along with the same invoice data, mailing data and user id. Only that
 * service's message is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByItemsService;
import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByTaxRateService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByTaxRateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByTaxRateRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  合并开票新赠开票申请服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByTaxRateService")
public class BusiAddBillApplyInfoByTaxRateServiceImpl implements BusiAddBillApplyInfoByTaxRateService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddBillApplyInfoByTaxRateServiceImpl.class);

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private BusiAddBillApplyInfoByItemsService busiAddBillApplyInfoByItemsService;

    /**
     * Read as a string with a default of 100000 and parsed to BigDecimal inside add, outside the
     * try, so a non-numeric setting fails each call with NumberFormatException.
     */
    @Value("${maxAmount:100000}")
    private String maxAmountStr;

    @PostMapping("add")
    public BusiAddBillApplyInfoByTaxRateRspBO add(@RequestBody BusiAddBillApplyInfoByTaxRateReqBO reqBO) {
        // The guard avoids building the message from reqBO's toString when debug logging is off.
        if(logger.isDebugEnabled()){
            logger.debug("合并开票新赠开票申请服务入参：" + reqBO);
        }
        if(reqBO == null){
            throw new PfscExtBusinessException("18000","入参不能为空");
        }

        InvoiceHeaderVO invoiceInfo = reqBO.getInvoiceInfo();
        InvoiceMailAddrInfoVO mailAddrInfo = reqBO.getMailAddrInfo();
        List<Long> inspectionIds = reqBO.getInspectionIds();

        if(invoiceInfo == null){
            throw new PfscExtBusinessException("18000","发票信息不正确");
        }
        // hasText rejects a null, empty or whitespace-only title.
        if(!StringUtils.hasText(invoiceInfo.getInvoiceTitle())){
            throw new PfscExtBusinessException("18000","发票信息中的发票抬头不能为空");
        }

        // Only the recipient name is required here; other mailing fields are passed on unchecked.
        if(mailAddrInfo == null || !StringUtils.hasText(mailAddrInfo.getName())){
            throw new PfscExtBusinessException("18000", "邮寄信息不正确");
        }

        if(CollectionUtils.isEmpty(inspectionIds)){
            throw new PfscExtBusinessException("18000","请选择订单数据");
        }

        List<BusiAddBillApplyInfoByItemsDetailReqBO> detailInfoList = new LinkedList<>();
        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setInspectionIdList(inspectionIds);
        // The query is limited to the given inspection ids and the NO_APPLY status, so an empty
        // result means nothing is left to apply for.
        saleItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
        List<SaleItemInfoVO> saleItemList = saleItemInfoMapper.querySaleJoinOrderItemList(saleItemInfoVO);
        if(CollectionUtils.isEmpty(saleItemList)){
            throw new PfscExtBusinessException("18000","不存在未提交的商品，请重新选择");
        }
        BigDecimal maxAmount = new BigDecimal(maxAmountStr);
        for(SaleItemInfoVO saleItemVO : saleItemList){
            BigDecimal quantityRemain = saleItemVO.getQuantity();
            BigDecimal amountRemain = saleItemVO.getAmount();
            // With no applied amount recorded, the full quantity and amount count as open.
            // Otherwise quantityApplied is read as well, so both applied fields are expected
            // together. Example: quantity 10 with 4 applied and amount 1000 with 400 applied
            // leaves 6 and 600.
            if(saleItemVO.getAmountApplied() != null){
                amountRemain = saleItemVO.getAmount().subtract(saleItemVO.getAmountApplied());
                quantityRemain = saleItemVO.getQuantity().subtract(saleItemVO.getQuantityApplied());
            }
            // An item is kept only when both remainders are positive, so one that is used up by
            // quantity or by amount is skipped. In the example, 6 is sent as quantityApply.
            if(quantityRemain.compareTo(BigDecimal.ZERO)>0 && amountRemain.compareTo(BigDecimal.ZERO)>0){
                BusiAddBillApplyInfoByItemsDetailReqBO detailReqBO = new BusiAddBillApplyInfoByItemsDetailReqBO();
                detailReqBO.setSeq(saleItemVO.getSeq());
                // 申请数量
                detailReqBO.setQuantityApply(quantityRemain);
                detailInfoList.add(detailReqBO);
            }
        }

        // The query can return rows that are all fully applied, which leaves this list empty.
        if(CollectionUtils.isEmpty(detailInfoList)){
            throw new PfscExtBusinessException("18000","不存在未提交的商品，请重新选择");
        }

        //按商品行申请开票
        BusiAddBillApplyInfoByItemsReqBO busiAddBillApplyInfoByItemsReqBO = new BusiAddBillApplyInfoByItemsReqBO();
        busiAddBillApplyInfoByItemsReqBO.setInvoiceInfo(invoiceInfo);
        busiAddBillApplyInfoByItemsReqBO.setMailAddrInfo(mailAddrInfo);
        busiAddBillApplyInfoByItemsReqBO.setDetailInfoList(detailInfoList);
        busiAddBillApplyInfoByItemsReqBO.setUserId(reqBO.getUserId());
        // Business exceptions from the item service pass up unchanged, so their code and text
        // reach the caller. Any other failure is logged and replaced by a generic 18000 error.
        try {
            BusiAddBillApplyInfoByItemsRspBO itemRspBO = busiAddBillApplyInfoByItemsService.add(busiAddBillApplyInfoByItemsReqBO);
            BusiAddBillApplyInfoByTaxRateRspBO rspBO = new BusiAddBillApplyInfoByTaxRateRspBO();
            rspBO.setMsg(itemRspBO.getMsg());
            return rspBO;
        }catch (PfscExtBusinessException e){
            throw e;
        }catch (Exception e){
            //捕获异常，文案：添加异常
            logger.error("添加异常", e);
            throw new PfscExtBusinessException("18000", "添加异常");
        }

    }
}

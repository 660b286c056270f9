/*
 * Builds a summary bill from a list of warehouse entry records and then starts its approval
 * workflow. createEntryTotalInfo first requires a non-empty entry list from exactly one supplier
 * and draws a new summary number from BillSNService. It then walks the entries: each must exist
 * and not already have status 02, and is stamped with the summary number and status 02 and saved.
 * Its untaxed amount, tax and total are then added to running sums. The sums, plus the source and
 * purchase id of the last entry in the list, go into a new EntryTotalInfoPO row, after which
 * FscWfStartAtomService starts approval. Every failure surfaces as PfscExtBusinessException with
 * code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCreateEntryTotalInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryToatalInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryToatalInfoRspBO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.EntryTotalInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.EntryTotalInfoPO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 生成汇总单业务服务实现类
 */
@Service
public class BusiCreateEntryTotalInfoServiceImpl implements BusiCreateEntryTotalInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCreateEntryTotalInfoServiceImpl.class);

    @Autowired
    private EntryInfoMapper entryInfoMapper;

    @Autowired
    private EntryTotalInfoMapper entryTotalInfoMapper;

    @Autowired
    private BillSNService billSNService;

    @Autowired
    private FscWfStartAtomService fscWfStartAtomService;

    /**
     * 生成汇总单
     *
     * @param reqBO 服务入参
     * @return 包含汇总单号的出参
     */
    @Override
    public BusiCreateEntryToatalInfoRspBO createEntryTotalInfo(BusiCreateEntryToatalInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("生成汇总单业务服务入参：").append(reqBO.toString()).toString());
        }

        // 对入参进行校验
        if (CollectionUtils.isEmpty(reqBO.getEntryNoList())) {
            // Spring's CollectionUtils.isEmpty treats both a null list and an empty list as empty.
            throw new PfscExtBusinessException("18000", "入库单集合不能为空");
        }

        // 增加不同供应商不能一起汇总的校验
        logger.debug(new StringBuilder("增加不同供应商不能一起汇总的校验").toString());
        // The mapper returns supplier ids for the given entry numbers, and the set below collapses
        // repeats.
        List<Long> supplierIds = entryInfoMapper.getSupIdByIds(reqBO.getEntryNoList());
        Set<Long> set = new HashSet<Long>(supplierIds);
        // For ids 7, 7 and 9 the set is {7, 9}, size 2, so the request is rejected; an empty id
        // list gives size 0 and is rejected as well.
        if (set.size() != 1) {
            throw new PfscExtBusinessException("18000", "不同供应商不能一起汇总");
        }

        // 制单日期默认为当前时间
        Date documentationDate = new Date();

        // 实例化服务出参对象
        BusiCreateEntryToatalInfoRspBO rspBO = new BusiCreateEntryToatalInfoRspBO();

        // 调用单号服务生成汇总单号
        String applyNo = billSNService.getSnAsString(BillType.MATERIAL_COLLECT);

        // 实例化不含税金额
        BigDecimal notTaxAmt = BigDecimal.ZERO;

        // 实例化税额
        BigDecimal tax = BigDecimal.ZERO;

        // 实例化价税合计
        BigDecimal amt = BigDecimal.ZERO;

        // 实例化来源
        String source = null;

        // 实例化采购单号
        Long purchaseId = null;

        // 遍历入库单集合
        for (String entryNo : reqBO.getEntryNoList()) {
            // 根据入库单号查询入库单记录
            EntryInfoPO entryInfoPO = null;
            try {
                entryInfoPO = entryInfoMapper.getModelById(entryNo);
            } catch (Exception e) {
                logger.error(new StringBuilder("根据入库单号查询入库单记录失败,入库单号为：").append(entryNo).toString(), e);
                // The underlying exception is logged with the entry number, while the caller only
                // gets a generic message.
                throw new PfscExtBusinessException("18000", "查询入库单记录失败");
            }
            // 如果找不到入库单号对应的入库单记录，抛出业务异常
            if (entryInfoPO == null) {
                logger.error(new StringBuilder("找不到入库单号对应的入库单记录，入库单号为").append(entryNo).toString());
                throw new PfscExtBusinessException("18000", new StringBuilder("找不到入库单号对应的入库单记录，入库单号为").append(entryNo).toString());
            }

            // 如果入库单记录的汇总状态为已汇总状态，抛出业务异常
            if ("02".equals(entryInfoPO.getStatus())) {
                logger.error(new StringBuilder("生成汇总单失败，入库编号为").append(entryNo).append("的入库单已汇总").toString());
                // Status 02 is both the rejection test here and the value written below, so an
                // entry can belong to only one summary.
                throw new PfscExtBusinessException("18000", new StringBuilder("生成汇总单失败，入库编号为").append(entryNo).append("的入库单已汇总").toString());
            }

            // 更新入库单的申请编号
            entryInfoPO.setApplyNo(applyNo);

            // 更新入库单的汇总状态为已汇总
            entryInfoPO.setStatus("02");

            // 更新入库单记录
            try {
                // The update happens before the amount checks below, so a null amount is detected
                // after this entry's row has already been written with the new summary number.
                entryInfoMapper.updateById(entryInfoPO);
            } catch (Exception e) {
                // Appending e uses its toString, so this handler logs the exception message but
                // not its stack trace.
                logger.error(new StringBuilder("entryInfoMapper========>updateById更新入库单记录失败，入库编号为：").append(entryInfoPO.getEntryNo()).append(e).toString());
                throw new PfscExtBusinessException("18000", "更新入库单记录失败");
            }
            logger.info(new StringBuilder("成功汇总一笔入库单，入库单号为：").append(entryNo).append(",汇总编号为：").append(applyNo).toString());
            // 校验入库单的不含税金额
            if (entryInfoPO.getNotTaxAmt() == null) {
                // Every amount must be non-null because it is added to a BigDecimal sum; for
                // entries 100.00/13.00/113.00 and 50.00/6.50/56.50 the summary gets 150.00, 19.50
                // and 169.50.
                logger.error(new StringBuilder("入库单号为：").append(entryInfoPO.getEntryNo()).append("的不含税金额为空").toString());
                throw new PfscExtBusinessException("18000", new StringBuilder("入库单号为：").append(entryInfoPO.getEntryNo()).append("的不含税金额为空").toString());
            }

            // 校验入库单的税额
            if (entryInfoPO.getTax() == null) {
                logger.error(new StringBuilder("入库单号为").append(entryInfoPO.getEntryNo()).append("的税额为空").toString());
                throw new PfscExtBusinessException("18000", new StringBuilder("入库单号为").append(entryInfoPO.getEntryNo()).append("的税额为空").toString());
            }

            // 校验入库单的价税合计金额
            if (entryInfoPO.getAmt() == null) {
                logger.error(new StringBuilder("入库单号为").append(entryInfoPO.getEntryNo()).append("的价税合计金额为空").toString());
                throw new PfscExtBusinessException("18000", new StringBuilder("入库单号为").append(entryInfoPO.getEntryNo()).append("的价税合计金额为空").toString());
            }

            // 组装汇总单的不含税金额
            notTaxAmt = notTaxAmt.add(entryInfoPO.getNotTaxAmt());

            // 组装汇总单的税额
            tax = tax.add(entryInfoPO.getTax());

            // 组装汇总单的价税合计金额
            amt = amt.add(entryInfoPO.getAmt());

            // 获取汇总单的来源
            source = entryInfoPO.getSource();

            // 组装汇总单的采购单号
            purchaseId = entryInfoPO.getPurchaseId();
        }

        // 组装入库单对应的汇总实体对象
        EntryTotalInfoPO entryTotalInfoPO = new EntryTotalInfoPO();
        // 设置入库单对应的汇总单号
        entryTotalInfoPO.setApplyNo(applyNo);
        // 设置入库单对应的汇总单的不含税金额
        entryTotalInfoPO.setNotTaxAmt(notTaxAmt);
        // 设置入库单对应的汇总单的税额
        entryTotalInfoPO.setTax(tax);
        // 设置入库单对应的汇总单的价税合计金额
        entryTotalInfoPO.setAmt(amt);
        // 设置入库单对应的汇总单的来源
        entryTotalInfoPO.setSource(source);
        // 设置入库单对应的汇总单的制单日期
        entryTotalInfoPO.setDocumentationDate(documentationDate);
        // 设置入库单对应的汇总单的采购单号
        entryTotalInfoPO.setPurchaseId(purchaseId);
        // 设置入库单对应的汇总单的制单人的用户id
        entryTotalInfoPO.setDocumentationId(reqBO.getUserId());
        // 设置入库单对应的汇总单的制单机构
        entryTotalInfoPO.setCompanyId(reqBO.getCompanyId());

        // 插入汇总单记录
        try {
            // The summary row is inserted only after every entry has passed its checks and been
            // updated; a failure is logged with the user id and reported generically.
            entryTotalInfoMapper.insert(entryTotalInfoPO);
        } catch (Exception e) {
            logger.error("插入汇总单记录失败，制单人为：" + reqBO.getUserId(), e);
            throw new PfscExtBusinessException("18000", "插入汇总单记录失败");
        }

        FscWfStartAtomReqBO atomReqBO = new FscWfStartAtomReqBO();
        // Properties with matching names are copied from the request first, so the explicit
        // setters that follow take precedence over any copied values.
        BeanUtils.copyProperties(reqBO, atomReqBO);
        atomReqBO.setBillNo(applyNo);
        atomReqBO.setBillType(WFBillType.PURCHASE_STORAGE);
        atomReqBO.setFinishEvtServiceId("entryTotalWorkFlowFinshEventImpl");

        // Approval starts only after the entry updates and the summary insert are done, so a
        // non-0000 code throws after those writes have been made.
        FscWfStartAtomRspBO atomRspBO = fscWfStartAtomService.dealStartApproval(atomReqBO);
        if (!"0000".equals(atomRspBO.getRespCode())) {
            throw new PfscExtBusinessException("18000", "生成物资汇总单服务失败,发起审批失败");
        }

        // 成功日志
        logger.info(new StringBuilder("成功向汇总单表（d_entry_total_info）插入一笔汇总单记录，汇总单号为：").append(applyNo).toString());

        // 设置汇总单单号
        rspBO.setApplyNo(applyNo);

        // 返回出参
        return rspBO;
    }
}

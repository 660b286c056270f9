/*
 * Merges pending outstock orders into outstock total bills and starts an approval workflow for
 * each total. createOutstockTotal loads the candidate orders through queryOutstockInfos, then
 * walks them in the order returned. It adds their untaxed and tax amounts to the current group and
 * links each order to that group's total number as soon as it joins. doCollectOutstock closes a
 * group: it inserts the total row, appends the number to a shared StringBuilder and starts the
 * workflow. The builder ends up holding the comma-joined list of numbers returned in the response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCreateOutstockTotalService;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockTotalRspBO;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.OutstockTotalMapper;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.OutstockTotal;
import com.zenronix.pfscext.dao.vo.OutStockWithItemVO;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.OutstockInfoStatus;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/***
 * @description 生成出库汇总单服务实现类
 */
@Service
public class BusiCreateOutstockTotalServiceImpl implements BusiCreateOutstockTotalService {
    private static final Logger logger = LoggerFactory.getLogger(BusiCreateOutstockTotalServiceImpl.class);

    private final BillSNService billSNService;

    private final OutstockInfoMapper outstockInfoMapper;

    private final OutstockTotalMapper outstockTotalMapper;

    private final FscWfStartAtomService fscWfStartAtomService;

    private final EnumsService enumsService;

    @Autowired
    public BusiCreateOutstockTotalServiceImpl(BillSNService billSNService,
                                              OutstockInfoMapper outstockInfoMapper,
                                              OutstockTotalMapper outstockTotalMapper,
                                              FscWfStartAtomService fscWfStartAtomService,
                                              EnumsService enumsService) {
        this.billSNService = billSNService;
        this.outstockInfoMapper = outstockInfoMapper;
        this.outstockTotalMapper = outstockTotalMapper;
        this.fscWfStartAtomService = fscWfStartAtomService;
        this.enumsService = enumsService;
    }

    /**
     * A group is closed when adding an order would push its running item count past the configured
     * limit, or when the order's source differs from the group's. Example with a limit of 100 and
     * three same-source orders of 60, 50 and 30 items: 60 starts group T1. Then 60+50=110 exceeds
     * 100, so T1 is closed holding one order and T2 starts with 50. Next 50+30=80 fits, and the
     * last order closes T2, so the result is "T1,T2".
     */
    @Override
    public BusiCreateOutstockTotalRspBO createOutstockTotal(BusiCreateOutstockTotalReqBO reqBO) {
        BusiCreateOutstockTotalRspBO rspBO = new BusiCreateOutstockTotalRspBO();
        // Receives each created total number followed by a comma; if it is still empty after the
        // loop, no total was created.
        StringBuilder sb = new StringBuilder();
        //根据入参查询待合并的符合条件的出库单
        List<OutStockWithItemVO> outstockInfos = queryOutstockInfos(reqBO);
        //查询合并分组的数据上限值
        int limitCount = enumsService.queryOstGroupByOsdLimit();
        //已合并的总金额
        BigDecimal sumUntaxAmt = BigDecimal.ZERO;
        //已合并的总税额
        BigDecimal sumTaxAmt = BigDecimal.ZERO;
        //当前汇总在当前出库汇总单中的个数
        int count = 0;
        //当前汇总在当前出库汇总单中的商品数量
        int detailCounts = 0;
        //当前汇总单的来源
        String groupSource = null;
        //获取汇总单编码
        String totalNo = billSNService.getSnAsString(BillType.MATERIAL_COLLECT);
        // An index loop is used because reaching the last position triggers the final group's
        // flush.
        for (int i = 0; i < outstockInfos.size(); i++) {
            //遍历出库单，只选取状态为未汇总的出库单发票进行汇总
            OutStockWithItemVO outstockInfo = outstockInfos.get(i);
            String outstockNo = outstockInfos.get(i).getOutstockNo();
            // Rows already marked SUMMED are logged and skipped instead of failing the run, so the
            // rest of the batch is still grouped.
            if (OutstockInfoStatus.SUMMED.getCode().equals(outstockInfo.getStatus())) {
                logger.error("生成出库汇总单失败：出库单号为" + outstockNo + "的出库单已汇总");
            } else {
                String source = outstockInfo.getSource();
                // The break test also requires count > 0, so a group is never closed empty, and an
                // order whose own item count exceeds the limit still forms a total by itself. On
                // the first eligible order groupSource is null, which Objects.equals compares
                // without throwing.
                int detailCount = outstockInfo.getCount();
                //如果汇总的商品数量大于限制，则结算生成一个出库汇总单，重置参数
                if ((detailCounts + detailCount > limitCount || !Objects.equals(source, groupSource)) && count > 0) {
                    //结算生成一个出库汇总单
                    doCollectOutstock(totalNo, reqBO, groupSource, sumUntaxAmt, sumTaxAmt, sb);
                    //重置
                    sumUntaxAmt = BigDecimal.ZERO;
                    sumTaxAmt = BigDecimal.ZERO;
                    count = 0;
                    detailCounts = 0;
                    // A new number is drawn only after the old group was saved, so the orders
                    // added next are linked to the new total, not to the one just written.
                    totalNo = billSNService.getSnAsString(BillType.MATERIAL_COLLECT);
                }
                //累计金额税额
                sumUntaxAmt = sumUntaxAmt.add(outstockInfo.getUntaxAmt());
                sumTaxAmt = sumTaxAmt.add(outstockInfo.getTaxAmt());
                count++;
                detailCounts += detailCount;
                // Set after the break test so the next order is compared with the source of the
                // group it would join.
                groupSource = source;
                //将出库单与新生成的出库汇总单关联起来，更新出库单状态为已汇总
                OutstockInfo updateOutstock = new OutstockInfo();
                updateOutstock.setOutstockNo(outstockInfo.getOutstockNo());
                updateOutstock.setTotalNo(totalNo);
                updateOutstock.setStatus(OutstockInfoStatus.SUMMED.getCode());
                // The order is linked to its total number before the total row exists; that row is
                // inserted later, when the group closes.
                outstockInfoMapper.updateByPrimaryKeySelective(updateOutstock);
                //当前是最后一个出库单，则结算当前需要生成的出库汇总单
                if (i == outstockInfos.size() - 1) {
                    doCollectOutstock(totalNo, reqBO, source, sumUntaxAmt, sumTaxAmt, sb);
                }
            }
        }
        //如果最终汇总的出库汇总单没有则报错，有出库汇总单则返回成功
        if (sb.length() > 0) {
            // Drops the trailing comma left by the last append.
            sb.setLength(sb.length() - 1);
            rspBO.setTotalNo(sb.toString());
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("生成出库汇总单成功");
        } else {
            throw new PfscExtBusinessException("18000", "未生成有效的出库汇总单，请检查出库单状态");
        }
        return rspBO;
    }

    /**
     * 查询出库单（包含出库单明细）
     *
     * @param reqBO 请求入参
     * @return {@link List< OutStockWithItemVO >}  出库单列表（包含明细）
     */
    private List<OutStockWithItemVO> queryOutstockInfos(BusiCreateOutstockTotalReqBO reqBO) {
        //根据组织和来源查询待合并的出库单列表
        OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
        // An allFlag of "1" selects every not-yet-summed order of the given source and company;
        // any other value, null included, requires an explicit list of outstock numbers.
        if ("1".equals(reqBO.getAllFlag())) {
            if (!StringUtils.hasText(reqBO.getSource())) {
                throw new PfscExtBusinessException("0001", "来源必选");
            }
            outstockInfoVO.setSource(reqBO.getSource());
            outstockInfoVO.setCompanyOrg(reqBO.getCompanyId());
            //待合并的出库单为未生成出库汇总的
            outstockInfoVO.setStatus(OutstockInfoStatus.NO_SUM.getCode());
        } else {
            //根据用户选中出库单列表单号查询待合并的出库单
            if (CollectionUtils.isEmpty(reqBO.getOutstockNoList())) {
                throw new PfscExtBusinessException("0001", "请勾选出库单");
            }
            //待合并的出库单为未生成出库汇总的
            outstockInfoVO.setStatus(OutstockInfoStatus.NO_SUM.getCode());
            outstockInfoVO.setOutstockNos(reqBO.getOutstockNoList());
        }
        List<OutStockWithItemVO> outstockInfos = outstockInfoMapper.selectOutStockWithItemCountByCondition(outstockInfoVO);
        // A null or empty result stops the request here, so createOutstockTotal always has at
        // least one order to walk.
        if (CollectionUtils.isEmpty(outstockInfos)) {
            throw new PfscExtBusinessException("18000", "没有未汇总的出库单，或者出库单没有有效的发票");
        }
        return outstockInfos;
    }


    /**
     * 生成出库汇总单
     *
     * @param totalNo     汇总单号
     * @param reqBO       请求入参
     * @param source      来源
     * @param sumUntaxAmt 总金额
     * @param sumTaxAmt   总税额
     * @param sb          返回的汇总单拼接
     */
    private void doCollectOutstock(String totalNo, BusiCreateOutstockTotalReqBO reqBO, String source,
                                   BigDecimal sumUntaxAmt, BigDecimal sumTaxAmt, StringBuilder sb) {
        //  保存出库汇总单
        OutstockTotal outstockTotal = new OutstockTotal();
        outstockTotal.setTotalNo(totalNo);
        outstockTotal.setCreateDate(new Date());
        outstockTotal.setOrgId(reqBO.getCompanyId());
        outstockTotal.setUserId(reqBO.getUserId());
        outstockTotal.setSource(source);
        outstockTotal.setUntaxAmt(sumUntaxAmt);
        outstockTotal.setTaxAmt(sumTaxAmt);
        outstockTotalMapper.insertSelective(outstockTotal);
        //拼接所有汇总单
        sb.append(totalNo).append(",");
        //自动发起审批流程
        FscWfStartAtomReqBO atomReqBO = new FscWfStartAtomReqBO();
        // Copies the request's same-named properties into the workflow request; the bill type,
        // finish event service and bill number are then set explicitly and override any copied
        // values.
        BeanUtils.copyProperties(reqBO, atomReqBO);
        atomReqBO.setBillType(WFBillType.OUTBOUND_COLLECTION);
        atomReqBO.setFinishEvtServiceId("outstockTotalWorkFlowFinishEventImpl");
        atomReqBO.setBillNo(totalNo);
        // The workflow is started only after the total is inserted and its number appended. A
        // non-"0000" code throws out of createOutstockTotal, so no response is returned for this
        // group or any later one.
        FscWfStartAtomRspBO atomRspBO = fscWfStartAtomService.dealStartApproval(atomReqBO);
        if (!"0000".equals(atomRspBO.getRespCode())) {
            throw new PfscExtBusinessException("18000", "生成出库汇总单服务失败，发起审批失败");
        }
    }

}

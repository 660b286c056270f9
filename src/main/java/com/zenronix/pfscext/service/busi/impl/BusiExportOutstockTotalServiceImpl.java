/*
 * Builds the export data for one outbound-stock summary: revenue rows, cost rows and a header with
 * totals and approvers. The summary's source is mapped to a target source, which selects the
 * dictionary values used by every row. Each outbound record under the summary number yields one
 * revenue row, and each of its detail lines yields one cost row. Tax, untaxed, amount and
 * product-cost totals accumulate in that loop and are then written into the header. The header
 * also needs a summary record matching both summary number and company, plus a workflow record
 * whose audit log supplies the approver names.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportOutstockTotalService;
import com.zenronix.pfscext.api.busi.FscQryAuditDetailBusiService;
import com.zenronix.pfscext.api.busi.bo.AuditLogDetailBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportCostRowOutstockTotalRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportHeadOutstockTotalRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockTotalRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRevRowOutstockTotalRspBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.OutstockTotalMapper;
import com.zenronix.pfscext.dao.PurchaseUnitInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.OutstockTotal;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.vo.OutstockTotalVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.YuanGuangType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.QueryDictKeyValueService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.AmountUtils;
import com.zenronix.pfscext.utils.BeanUtils;
import com.zenronix.pfscext.utils.ContactUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiExportOutstockTotalServiceImpl implements BusiExportOutstockTotalService {
    private static final Logger logger = LoggerFactory.getLogger(BusiExportOutstockTotalServiceImpl.class);

    @Autowired
    private OutstockTotalMapper outstockTotalMapper;
    @Autowired
    private OrganizationInfoService orgService;
    @Autowired
    private OutstockInfoMapper outstockInfoMapper;
    @Autowired
    private OutstockDetailMapper outstockDetailMapper;
    @Autowired
    private StocksDetailMapper stocksDetailMapper;
    @Autowired
    private PurchaseUnitInfoMapper purchaseUnitInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private QueryDictKeyValueService queryDictKeyValueService;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private WorkFlowDataMapper workFlowDataMapper;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private FscQryAuditDetailBusiService fscQryAuditDetailBusiService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private EnumsService enumsService;
    /**
     * Declared optional, yet exportOutstockTotal calls it without a check, so an export needs this
     * bean to be present.
     */
    @Autowired(required = false)
    private SourceMappingService sourceMappingService;
    /**
     * 导出出库汇总表
     * 入参：出库汇总单号、专业公司编号，两者均不能为空
     */
    @Override
    public BusiExportOutstockTotalRspBO exportOutstockTotal(BusiExportOutstockTotalReqBO reqBO) {
        // The guard skips building the concatenated request string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("导出出库汇总单服务入参："+reqBO);
        }
        BusiExportOutstockTotalRspBO rspBO=new BusiExportOutstockTotalRspBO();
        if(reqBO==null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if(reqBO.getTotalNo()==null){
            throw new PfscExtBusinessException("0001", "出库汇总单号[totalNo]不能为空");
        }
        if(reqBO.getCompanyId()==null){
            throw new PfscExtBusinessException("0001", "专业公司编号[companyId]不能为空");
        }
        //根据单据编号找入口来源
        OutstockTotal  outstockTotal1 =  outstockTotalMapper.selectByPrimaryKey(reqBO.getTotalNo());
        if(outstockTotal1==null){
            logger.error("根据出库汇总单号："+reqBO.getTotalNo()+"在出库汇总表中查不到数据！");
            throw new PfscExtBusinessException("18001", "根据出库汇总单号："+reqBO.getTotalNo()+"在出库汇总表中查不到数据！");
        }
        // targetSource is the key for both dictionary lookups further down, the revenue-sheet one
        // and the inventory-statement one.
        String targetSource=sourceMappingService.queryYuanguangTargetSource(outstockTotal1.getSource());
        // A new formatter per call, since SimpleDateFormat is not thread-safe and this bean is a
        // shared singleton.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Running totals for the header; all start at zero, so a summary with no outbound records
        // still exports zero totals.
        BigDecimal sumTaxAmt=BigDecimal.ZERO,sumUntaxAmt=BigDecimal.ZERO,sumAmt=BigDecimal.ZERO,sumProductCost=BigDecimal.ZERO;
        List<BusiExportRevRowOutstockTotalRspBO> revRows=new LinkedList<>();
        List<BusiExportCostRowOutstockTotalRspBO> costRows=new LinkedList<>();
        OutstockInfoVO outstockInfoVO=new OutstockInfoVO();
        outstockInfoVO.setTotalNo(reqBO.getTotalNo());
        // An empty result gives empty row lists, but the header is still built and may still fail
        // its own lookups.
        List<OutstockInfo> list=outstockInfoMapper.selectByCondition(outstockInfoVO);
        for(OutstockInfo outstockInfo:list){
            //收入明细行
            BusiExportRevRowOutstockTotalRspBO revRow=new BusiExportRevRowOutstockTotalRspBO();
            revRow.setTaxAmt(AmountUtils.format(outstockInfo.getTaxAmt()));
            revRow.setUntaxAmt(AmountUtils.format(outstockInfo.getUntaxAmt()));
            // The purchase unit is looked up by the parent account of the purchasing project, not
            // the project itself.
            Long projectId=organizationInfoService.queryParentAccountId(outstockInfo.getPurchaseProjectId());
            PurchaseUnitInfo purchaseUnitInfo=purchaseUnitInfoMapper.selectByPrimaryKey(projectId);
            String companyName="";
            if(purchaseUnitInfo!=null){
                companyName=purchaseUnitInfo.getPurchaseProjectName();
            }else{
                // Without a purchase unit record, the name falls back to the account name of that
                // same parent account.
                companyName=organizationInfoService.queryProjectName(projectId).getAccountName();
            }
            String xshth="";
            BigDecimal amt=null;//金额
            // Electric-market orders need a purchase unit for the contract number, so a missing
            // one aborts the whole export.
            if(OrderSource.ELECTRIC_MARKET.getCode().equals(outstockInfo.getSource())){//电力市场订单
                if(purchaseUnitInfo==null){
                    String projectName=organizationInfoService.queryProjectName(outstockInfo.getPurchaseProjectId()).getAccountName();
                    logger.error("根据采购单位账套[账套ID="+outstockInfo.getPurchaseProjectId()+"，账套名称="+projectName+"]或其父账套查不到远光财务采购单位信息，请配置");
                    throw new PfscExtBusinessException("18001", "根据采购单位账套[账套ID="+outstockInfo.getPurchaseProjectId()+"，账套名称="+projectName+"]或其父账套查不到远光财务采购单位信息，请配置");
                }
                // For these orders the full outbound amount is reported as offset advance payment
                // and the receivable amount is zero. For example, amount 1000 gives amt 0 and
                // advanceAccount 1000.
                amt=BigDecimal.ZERO;
                revRow.setAmt(AmountUtils.format(amt));
                xshth=purchaseUnitInfo.getSaleContactNo();//销售合同号
                revRow.setContractCode(xshth);//取采购单位关联的销售合同号
                revRow.setAdvanceAccount(AmountUtils.format(outstockInfo.getAmount()));//冲抵的预付账款
            }else{
                // Other orders report the amount net of the write-off. For example, amount 1000
                // with writeOffAmt 300 gives 700. The advance-account column is then zero.
                amt=outstockInfo.getAmount().subtract(outstockInfo.getWriteoffAmt());//扣减冲抵预付金额后的出库金额
                revRow.setAmt(AmountUtils.format(amt));
                SaleItemInfoVO saleItemInfoVO=new SaleItemInfoVO();
                saleItemInfoVO.setApplyNo(outstockInfo.getApplyNo());
                List<SaleItemInfo> saleItemInfoList=saleItemInfoMapper.getList(saleItemInfoVO);
                // The contract number comes from the first sale item of the application only; an
                // empty item list makes get(0) throw IndexOutOfBoundsException.
                xshth= ContactUtils.obtainXshthDlzq(saleItemInfoList.get(0).getSaleOrderCode());
                revRow.setContractCode(xshth);//由销售明细中的销售订单号得出
                revRow.setAdvanceAccount(AmountUtils.format(BigDecimal.ZERO));//冲抵的预付账款
            }
            revRow.setContent("应收"+companyName+"《销售合同》"+revRow.getContractCode()+"物资款");
            revRow.setUnit(companyName);//取开户单位
            // The application record supplies the bank and tax columns here. Its apply type also
            // decides below whether cost is pro-rated.
            BillApplyInfo billApplyInfo=billApplyInfoMapper.selectByPrimaryKey(outstockInfo.getApplyNo());
            revRow.setBankName(billApplyInfo.getBankName());
            revRow.setBankAcctNo(billApplyInfo.getBankAcctNo());
            revRow.setTaxNo(billApplyInfo.getTaxNo());
            revRow.setAddr(billApplyInfo.getAddr());
            // This is looked up again for every outbound record, and the same variable is later
            // reused for the inventory dictionary.
            Map<String, String> map = queryDictKeyValueService.queryDictKeyValue(targetSource,YuanGuangType.OUT_REVENUE_SHEET.getCode());
            revRow.setBusinessMatters(map.get("业务事项"));
            revRow.setTaxPercent(enumsService.queryDefaultTaxRate());
            revRow.setPreAccountBalance(AmountUtils.format(BigDecimal.ZERO));
            revRow.setMarginDeduction(AmountUtils.format(BigDecimal.ZERO));
            //收入汇总
            sumTaxAmt=sumTaxAmt.add(outstockInfo.getTaxAmt());
            sumUntaxAmt=sumUntaxAmt.add(outstockInfo.getUntaxAmt());
            sumAmt=sumAmt.add(amt);
            //成本明细
            List<OutstockDetail> list1=outstockDetailMapper.selectByCondition(outstockInfo.getOutstockNo());
            if(list1==null || list1.isEmpty()){
                logger.info("根据出库单号："+outstockInfo.getOutstockNo()+"查询出库明细信息为空");
                throw new PfscExtBusinessException("18001", "根据出库单号："+outstockInfo.getOutstockNo()+"查询出库明细信息为空");
            }
            for(OutstockDetail outstockDetail:list1){
                BusiExportCostRowOutstockTotalRspBO costRow=new BusiExportCostRowOutstockTotalRspBO();
                //从入库明细中查询到不含税金额，然后再找订单成本
                StocksDetail stocksDetail=stocksDetailMapper.selectByConditions(outstockDetail.getInspectionId(),outstockDetail.getPurchaseItemNo());//验货单编号，采购订单子ID
                // When no stock line or no untaxed amount is found, productCost is never set and
                // nothing is added to sumProductCost.
                if(stocksDetail!=null && stocksDetail.getUntaxAmt()!=null){
                    BigDecimal costAmount=stocksDetail.getUntaxAmt();
                    // For item-type applications the cost is scaled by outbound quantity over
                    // sale-item quantity. For example, cost 1000, outbound 3 and sale quantity 4
                    // gives 750.00. Without a matching sale item the full stock cost is kept.
                    if(ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyInfo.getApplyType())){//按出库数量占销售明细数量的比例折算成本
                        SaleItemInfoVO saleItemInfoVO=new SaleItemInfoVO();
                        saleItemInfoVO.setInspectionId(outstockDetail.getInspectionId());//入库清单号
                        saleItemInfoVO.setItemNo(outstockDetail.getItemNo());//商品编号
                        saleItemInfoVO.setApplyNo(outstockInfo.getApplyNo());//申请单号
                        List<SaleItemInfo> itemInfoList=saleItemInfoMapper.getListContainsItemApplyInfo(saleItemInfoVO);
                        if(!CollectionUtils.isEmpty(itemInfoList)){
                            SaleItemInfo saleItemInfo=itemInfoList.get(0);
                            // Rounded half-up to two decimals, and the rounded value is what goes
                            // into both the row and the total.
                            costAmount=costAmount.multiply(outstockDetail.getQuantity()).divide(saleItemInfo.getQuantity(), 2, BigDecimal.ROUND_HALF_UP);
                        }
                    }
                    costRow.setProductCost(AmountUtils.format(costAmount));//商品成本
                    sumProductCost=sumProductCost.add(costAmount);//商品成本总计
                }
                costRow.setUnit(outstockDetail.getUnitName());//单位
                costRow.setQuantity(AmountUtils.format(outstockDetail.getQuantity()));
                // Per-unit cost uses the outbound detail's own untaxed amount, not the stock
                // line's. For example, 100 over quantity 3 gives 33.33. A zero quantity throws
                // ArithmeticException.
                costRow.setPerunitCost(AmountUtils.format(outstockDetail.getUntaxAmt().divide(outstockDetail.getQuantity(), 2, BigDecimal.ROUND_HALF_UP)));//不含税金额除以数量
                // xshth is the contract number chosen in the revenue branch above, so cost rows
                // share their revenue row's contract.
                costRow.setContent("结转"+companyName+"《销售合同》"+xshth+"物资成本");
                // The inventory-statement dictionary is fetched again for every detail line.
                map = queryDictKeyValueService.queryDictKeyValue(targetSource,YuanGuangType.OUT_INVENTORY_STATEMENT.getCode());
                costRow.setProductCategories(map.get("商品种类"));
                costRow.setStorehouse(map.get("仓库"));
                costRow.setBusinessMatters(map.get("业务事项"));
                BeanUtils.null2DefaultValue(costRow);
                costRows.add(costRow);
            }
            // The revenue row is added only after all of its cost rows. costRows is one flat list
            // across records, with no per-record grouping.
            BeanUtils.null2DefaultValue(revRow);
            revRows.add(revRow);
        }//for end
        rspBO.setRevRows(revRows);
        rspBO.setCostRows(costRows);
        //信息头
        BusiExportHeadOutstockTotalRspBO head=new BusiExportHeadOutstockTotalRspBO();
        OutstockTotalVO outstockTotalVO=new OutstockTotalVO();
        outstockTotalVO.setTotalNo(reqBO.getTotalNo());
        outstockTotalVO.setOrgId(reqBO.getCompanyId());
        // This second lookup also filters by company. A summary owned by another company fails
        // here, but only after all rows have been built.
        OutstockTotal outstockTotal=outstockTotalMapper.selectSelective(outstockTotalVO);
        if(outstockTotal==null){
            logger.error("根据出库汇总单号："+reqBO.getTotalNo()+"，和专业公司编号："+reqBO.getCompanyId()+"在出库汇总表中查不到数据！");
            throw new PfscExtBusinessException("18001", "根据出库汇总单号："+reqBO.getTotalNo()+"，和专业公司编号："+reqBO.getCompanyId()+"在出库汇总表中查不到数据！");
        }
        head.setOrgName(orgService.queryOrgName(outstockTotal.getOrgId()));//专业公司名称
        // The creation date is printed as yyyy-MM-dd; a null date would make format throw.
        head.setCreateDate(sdf.format(outstockTotal.getCreateDate()));
        head.setTotalNo(reqBO.getTotalNo());
        head.setNum("");
        head.setBusiOperators(userInfoService.queryUserNameByUserId(outstockTotal.getUserId()));//业务经办人
        WorkFlowDataInfo workFlowDataInfo=new WorkFlowDataInfo();
        workFlowDataInfo.setBillNo(reqBO.getTotalNo());
        // The workflow record is found by the summary number as bill number. Its process instance
        // id drives the audit query.
        workFlowDataInfo=workFlowDataMapper.getModelBy(workFlowDataInfo);
        if(workFlowDataInfo==null){
            logger.error("根据单据编号"+reqBO.getTotalNo()+"在审批流数据表中查不到数据！");
            throw new PfscExtBusinessException("18001", "根据单据编号"+reqBO.getTotalNo()+"在审批流数据表中查不到数据！");
        }
        //获取审批明细中的审批人
        FscQryAuditDetailBusiReqBO qryAuditDetailBusiReqBO = new FscQryAuditDetailBusiReqBO();
        qryAuditDetailBusiReqBO.setProcInstId(workFlowDataInfo.getProcInstId());
        FscQryAuditDetailBusiRspBO qryAuditDetailBusiRspBO = fscQryAuditDetailBusiService.qryAuditDetail(qryAuditDetailBusiReqBO);
        List<AuditLogDetailBO>wfList=qryAuditDetailBusiRspBO.getRows();
        // Approvers are taken by position in the audit log: the second entry is the project
        // manager and the third is the supervisor. For example, with two entries the supervisor is
        // an empty string.
        int size=wfList.size();
		head.setProManager(size>=2?wfList.get(1).getOperName():"");//项目经理
        head.setManagement(size>=3?wfList.get(2).getOperName():"");//项目主管
        head.setSumTaxAmt(AmountUtils.format(sumTaxAmt));//税额总计
        head.setSumUntaxAmt(AmountUtils.format(sumUntaxAmt));//不含税总计
        head.setSumAmt(AmountUtils.format(sumAmt));//金额总计
        head.setSumProductCost(AmountUtils.format(sumProductCost));//商品成本总计
        // The uppercase form is built from the unrounded product-cost total.
        head.setUpSumProductCost(AmountUtils.upper(sumProductCost));//大写总计
        // The source is taken from the company-filtered summary record, not from the first lookup.
        head.setSource(outstockTotal.getSource());
        BeanUtils.null2DefaultValue(head);
        rspBO.setHead(head);
        return rspBO;
    }

}

/*
 * Builds the detail view for one or more payable records. Each requested id is looked up in the
 * payable detail table and turned into a response row. The row is enriched with receiver bank data
 * from the UMC enterprise service, with supplier, operator and receiver names, with translated
 * status, source and type labels, and with its sales order. Some response header fields are
 * written inside the loop, so the supplier values come from the last id and the bank values from
 * the last UMC reply that supplied them. The apply date, receiver name and operator name are
 * picked after the loop from the lists filled alongside the rows.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.QueryPayableDetailByIdService;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdRspBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.bo.SaleOrderBO;
import com.zenronix.pfscext.utils.FscStringUtils;
import com.zenronix.umcext.ability.enterprise.UmcEnterpriseSelectDetailAbilityService;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseQryDetailAbilityRspBO;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseSelectDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Published over HSF in group FSC_GROUP_DEV under the QueryPayableDetailByIdService interface;
 * Spring injects the mappers and atom services, while the UMC services are remote HSF consumers.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = QueryPayableDetailByIdService.class)
public class QueryPayableDetailByIdServiceImpl implements QueryPayableDetailByIdService {
    private static final Logger logger = LoggerFactory.getLogger(QueryPayableDetailByIdServiceImpl.class);
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private SupplierInfoMapper supplierInfoMapper;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcEnterpriseSelectDetailAbilityService umcEnterpriseSelectDetailAbilityService;

    @Autowired
    private OrderService orderService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @Override
    public QueryPayableDetailByIdRspBO queryById(QueryPayableDetailByIdReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("应付明细表详情查询业务服务入参：" + reqBO.toString());
        }
        // An empty or null id list is rejected up front with code 18001; the get(0) calls after
        // the loop rely on at least one id having been processed.
        if (CollectionUtils.isEmpty(reqBO.getIds())) {
            throw new PfscExtBusinessException("18001", "应付明细表详情查询业务服务-入参ID列表不能为空");
        }
        QueryPayableDetailByIdRspBO rspBO = new QueryPayableDetailByIdRspBO();
        PayableDetailPO payableDetailPO;
        PayableDetailPO payableDetailPO1;

        List<String> idList = reqBO.getIds();
        List<PayableDetailBO> payDetailBOList = new LinkedList<>();
        Set<Long> purchaseOrderIdsSet = new HashSet<>();
        BigDecimal payableAmt = BigDecimal.ZERO;
        ArrayList<Date> dateList = new ArrayList<>();
        // Each id yields exactly one row; if any id has no match the whole call fails with code
        // 18000, so a partial result is never returned.
        for (String id : idList) {
            payableDetailPO = new PayableDetailPO();
            // 来源为3时，根据采购单号和单据来源查询
            if ("3".equals(reqBO.getSource())) {
                payableDetailPO.setPurchaseOrderCode(id);
                payableDetailPO.setSource(reqBO.getSource());
            } else {
                // For any other source value, including null, the id is matched as a payable
                // number and no source is set on the query object.
                payableDetailPO.setPayableNo(id);
            }
            logger.debug("应付明细表 ========：" + payableDetailPO.toString());
            payableDetailPO1 = payableDetailMapper.getModelBy(payableDetailPO);
            logger.debug("应付明细表== =======>：" + payableDetailPO1);
            if (payableDetailPO1 == null) {
                throw new PfscExtBusinessException("18000", "应付编号:" + id + "，在应付单详情查询中无匹配结果");
            }
            // Running total of payable amounts across all ids; two rows of 100 and 250 give a
            // response total of 350.
            payableAmt = payableAmt.add(payableDetailPO1.getPayableAmt());
            payableDetailPO1.getPayType();

            // 收款人相关信息通过外部接口
            UmcEnterpriseSelectDetailAbilityReqBO umcEnterpriseSelectDetailAbilityReqBO = new UmcEnterpriseSelectDetailAbilityReqBO();
            // The receiving organization id is the key for the UMC enterprise lookup, so the bank
            // fields describe whoever receives payment on this record.
            umcEnterpriseSelectDetailAbilityReqBO.setOrgIdWeb(payableDetailPO1.getRecOrgId());
            // 从UMC获取收款人相关信息
            UmcEnterpriseQryDetailAbilityRspBO umcEnterpriseQryDetailAbilityRspBO = umcEnterpriseSelectDetailAbilityService.selectEnterpriseDetail(umcEnterpriseSelectDetailAbilityReqBO);
            logger.info("-=========umcEnterpriseSelectDetailAbilityReqBO============= " + JSON.toJSONString(umcEnterpriseSelectDetailAbilityReqBO));
            logger.info("-=========umcEnterpriseQryDetailAbilityRspBO============= " + JSON.toJSONString(umcEnterpriseQryDetailAbilityRspBO));
            // Only a 0000 reply fills bank data, taken from the first bank entry of the
            // enterprise; any other code leaves the values from an earlier iteration, or none, in
            // place.
            if (umcEnterpriseQryDetailAbilityRspBO.getRespCode().equals("0000")) {
                // 收款人户名
                String bankAccountName = umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseName();
                // 收款人账号
                boolean hasBank = !umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().isEmpty();
                String bankAcct = hasBank ? umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().get(0).getBankAccount() : null;
                // Blank values are skipped, so they never overwrite a value set for an earlier id.
                if (null != bankAccountName && !"".equals(bankAccountName)) {
                    rspBO.setRecieverAcctName(bankAccountName);
                }
                if (null != bankAcct && !"".equals(bankAcct)) {
                    // The account string is parsed as a Long, so it must be all digits within long
                    // range; otherwise Long.valueOf throws NumberFormatException and the request
                    // fails.
                    rspBO.setBankAcct(Long.valueOf(bankAcct));
                }
                // 开户行名称
                String bankName = hasBank ? umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().get(0).getBankName() : null;
                if (null != bankName && !"".equals(bankName)) {
                    rspBO.setOpenBank(bankName);
                }
                // 联行号
                String bankLinkNo = hasBank ? umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().get(0).getBankLinkNo() : null;
                if (null != bankLinkNo && !"".equals(bankLinkNo)) {
                    rspBO.setBankLineCode(bankLinkNo);
                }
            }

            // Supplier id and name are overwritten on each pass, so the response carries those of
            // the last id in the list.
            rspBO.setSupplierId(String.valueOf(payableDetailPO1.getSupplierId()));
            String supplierStr = organizationInfoService.querySupplierName(payableDetailPO1.getSupplierId());
            rspBO.setSupplierName(supplierStr);
            PayableDetailBO payableDetailBO = new PayableDetailBO();

            // 判断应付明细收款机构ID为供应商、运营商还是采购方
            if (null != payableDetailPO1.getRecOrgId()) {
                // First naming pass: the receiver id is compared with the supplier, operator and
                // purchaser ids in that order, and the first match decides which name lookup is
                // used; no match leaves the name unset.
                if (payableDetailPO1.getRecOrgId().equals(payableDetailPO1.getSupplierId())) {
                    payableDetailBO.setRecOrgName(supplierStr);
                } else if (payableDetailPO1.getRecOrgId().equals(payableDetailPO1.getOperatorId())) {
                    payableDetailBO.setRecOrgName(organizationInfoService.queryOrgName(payableDetailPO1.getRecOrgId()));
                } else if (payableDetailPO1.getRecOrgId().equals(payableDetailPO1.getPurchaseNo())) {
                    payableDetailBO.setRecOrgName(organizationInfoService.queryOrgName(payableDetailPO1.getPurchaseNo()));
                }
            }
            // Copies matching properties from the record into the row; the row's order id is then
            // set again through FscStringUtils.valueOf from the record's order id.
            BeanUtils.copyProperties(payableDetailPO1, payableDetailBO);
            payableDetailBO.setOrderId(FscStringUtils.valueOf(payableDetailPO1.getOrderId()));
            if (payableDetailPO1.getOrderId() != null) {
                purchaseOrderIdsSet.add(payableDetailPO1.getOrderId());
            }
            // Amount still open for payment is payable minus pending minus paid, e.g. 1000 - 300 -
            // 200 = 500; BigDecimal.subtract throws on a null operand, so all three amounts must
            // be present.
            BigDecimal payingAmt = payableDetailBO.getPayableAmt().subtract(payableDetailBO.getPendingAmt()).subtract(payableDetailBO.getPaidAmt());
            payableDetailBO.setPayingAmt(payingAmt);

            // 查询翻译出供应商名称
            payableDetailBO.setSupplierStr(supplierStr);
            // 查询翻译出应付状态
            PayableStatus payableEnum = PayableStatus.getInstance(payableDetailBO.getPayableStatus());
            // Status and source codes are mapped to enum instances, and their display texts come
            // from EnumsService.
            payableDetailBO.setPayableStatusStr(enumsService.getDescr(payableEnum));
            // 查询翻译出来源
            OrderSource orderSourceEnum = OrderSource.getInstance(payableDetailBO.getSource());
            payableDetailBO.setSourceStr(enumsService.getDescr(orderSourceEnum));
            // 查询翻译出操作员
            String orgNameStr = organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());
            payableDetailBO.setOperatorStr(orgNameStr);
            // 查询翻译出应付类型
            String payableType = payableDetailBO.getPayableType().intValue() + "";
            String payableTypeStr = PayableType.getInstance(payableType).getDescr();
            payableDetailBO.setPayableTypeStr(payableTypeStr);


            // 根据应付明细表中订单ID取出订单信息
            SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(payableDetailPO1.getOrderId());
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setSource(payableDetailPO1.getSource());
            saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
            saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());

            // 根据应付明细表中的数据取出收款名称
            if (payableDetailBO.getRecOrgId().equals(payableDetailBO.getPurchaseNo())) {
                String s = organizationInfoService.queryOrgName(payableDetailBO.getPurchaseNo());
                payableDetailBO.setRecOrgName(s);
            } else if (payableDetailBO.getRecOrgId().equals(payableDetailBO.getSupplierId())) {
                String s = organizationInfoService.querySupplierName(payableDetailBO.getSupplierId());
                payableDetailBO.setRecOrgName(s);
            } else if (payableDetailBO.getRecOrgId().equals(payableDetailBO.getOperatorId())) {
                String s = organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());
                payableDetailBO.setRecOrgName(s);
            }

            // 申请时间
            dateList.add(payableDetailPO1.getPaidDate());
            payDetailBOList.add(payableDetailBO);
        }

        Date tempDate;

        // 冒泡排序，按时间降序，取最晚的日期
        for (int i = dateList.size() - 1; i > 0; i--) {
            // Bubble sort in descending order: each outer pass moves the earliest remaining date
            // to the end, so values 1, 3, 2 become 3, 2, 1 and index 0 holds the latest date.
            for (int j = 0; j < i; j++) {
                if (dateList.get(j + 1).after(dateList.get(j))) {
                    tempDate = dateList.get(j);
                    dateList.set(j, dateList.get(j + 1));
                    dateList.set(j + 1, tempDate);
                }
            }
        }

        // The apply date is the latest paid date across all records, while the receiver name and
        // operator name come from the first row in request order.
        rspBO.setApplyDate(dateList.get(0));
        // 申请机构
        rspBO.setRecOrgName(payDetailBOList.get(0).getRecOrgName());
        // 申请人
        rspBO.setOperatorName(payDetailBOList.get(0).getOperatorStr());
        // 合计金额
        rspBO.setPayableAtm(payableAmt);
        rspBO.setRows(payDetailBOList);
        return rspBO;
    }
}

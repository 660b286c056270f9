/*
 * Builds a combined payment view from a list of payable numbers. For each number it loads the
 * payable detail row and adds its amount to a running total. It also asks the UMC supplier detail
 * service for bank data and resolves names for the supplier, receiving organization and operator.
 * Each row is copied into a detail BO with its in-payment amount and its status, source and type
 * descriptions. Header fields such as supplier and bank data are rewritten on each pass, so they
 * follow the later ids. The receiving organization and operator name come from the first row. An
 * unknown payable number fails the whole call.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.QueryLiquidatedDamagesListService;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryLiquidatedDamagesListReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryLiquidatedDamagesListRspBo;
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
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.math.BigDecimal;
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
 * 违约金赔付详情查询
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = QueryLiquidatedDamagesListService.class)
public class QueryLiquidatedDamagesListServiceImpl implements QueryLiquidatedDamagesListService {

    /**
     * Logs the incoming request at debug level.
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryLiquidatedDamagesListServiceImpl.class);

    /**
     * Loads one payable detail row, matched by payable number.
     */
    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private SupplierInfoMapper supplierInfoMapper;

    //订单服务
    @Autowired
    private OrderService orderService;

    /**
     * A remote supplier detail lookup that gives bank account, account name and bank name. It is
     * called once per payable number.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;
    /**
     * 付款单查询
     */
    @Override
    public QueryLiquidatedDamagesListRspBo queryById(QueryLiquidatedDamagesListReqBo reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("应付明细表详情查询业务服务入参："+reqBO.toString());
        }
        // A null or empty id list is rejected with code 18001. Because every id below either
        // throws or adds one row, payDetailBOList is never empty when it is read after the loop.
        if (CollectionUtils.isEmpty(reqBO.getIds())){
            throw new PfscExtBusinessException("18001","应付明细表详情查询业务服务-入参ID列表不能为空");
        }
        QueryLiquidatedDamagesListRspBo rspBO = new QueryLiquidatedDamagesListRspBo();
        List<String> idList=reqBO.getIds();
        // A linked list keeps the rows in the same order as the request ids.
        List<PayableDetailBO> payDetailBOList = new LinkedList<>();
        // A set, so each distinct non-null order id is kept once even when several payables share
        // it.
        Set<Long> purchaseOrderIdsSet = new HashSet<>();

        // The total starts at zero and grows by each row's payable amount. For example, 100.00 and
        // 50.50 give 150.50.
        BigDecimal payableAmt = BigDecimal.ZERO;
        // These are declared outside the loop and reassigned for each id.
        String bankAcct = null; // 银行账号，地址
        String recieverAcctName = null;// 收款账户名称
        String openBank = null; // 开户行
        // Each id costs one mapper query plus several name, enum, UMC and order lookups, so the
        // cost grows with the length of the list.
        for (String id: idList) {
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            // The probe object carries only the payable number, so the lookup is by that field
            // alone.
            payableDetailPO.setPayableNo(id);
            PayableDetailPO payableDetailPO1 = payableDetailMapper.getModelBy(payableDetailPO);
            //查不到则报错
            if(payableDetailPO1==null){
                throw new PfscExtBusinessException("18000","应付编号:"+id+"，在应付单详情查询中无匹配结果");
            }
            //计算明细总应付金额
            BigDecimal payableAmt1 = payableDetailPO1.getPayableAmt();
            payableAmt = payableAmt.add(payableAmt1);
            payableDetailPO1.getPayType();

                    UmcQrySupplierInfoDetailAbilityReqBO umcQrySupplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
                    umcQrySupplierInfoDetailAbilityReqBO.setSupplierId(payableDetailPO1.getSupplierId());
                    UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(umcQrySupplierInfoDetailAbilityReqBO);
                    // Header bank fields are overwritten only with non-empty values. With several
                    // suppliers, each field keeps the last non-empty value seen, which may come
                    // from different suppliers. A null UMC response leaves the earlier values in
                    // place.
                    if (null != umcQrySupplierInfoDetailAbilityRspBO) {
                        bankAcct = umcQrySupplierInfoDetailAbilityRspBO.getBankAccount();
                        if (bankAcct != null && !"".equals(bankAcct)) {
                            rspBO.setBankAcct(bankAcct);
                        }
                        recieverAcctName = umcQrySupplierInfoDetailAbilityRspBO.getBankAccountName();
                        if (recieverAcctName != null && !"".equals(recieverAcctName)) {
                            rspBO.setRecieverAcctName(recieverAcctName);
                        }
                        openBank = umcQrySupplierInfoDetailAbilityRspBO.getBankName();
                        if (openBank != null && !"".equals(openBank)) {
                            rspBO.setOpenBank(openBank);
                        }
                    }
                    // The supplier id and name are overwritten on each pass, so the header shows
                    // the supplier of the last id.
                    rspBO.setSupplierId(String.valueOf(payableDetailPO1.getSupplierId()));//支出主体
                    //查询支出主体字符串
                    String supplierStr = organizationInfoService.querySupplierName(payableDetailPO1.getSupplierId());
                    rspBO.setSupplierName(supplierStr);
                    PayableDetailBO payableDetailBO = new PayableDetailBO();
                    //查询收入主体组织字符串
                    if(null != payableDetailPO1.getRecOrgId()){
                        if(payableDetailPO1.getRecOrgId().equals(payableDetailPO1.getSupplierId())){
                            payableDetailBO.setRecOrgName(supplierStr);//供应商
                        }else if(payableDetailPO1.getRecOrgId().equals(payableDetailPO1.getOperatorId())){
                            payableDetailBO.setRecOrgName(organizationInfoService.queryOrgName(payableDetailPO1.getRecOrgId()));//运营商orgName
                        }else if(payableDetailPO1.getRecOrgId().equals(payableDetailPO1.getPurchaseNo())){
                            payableDetailBO.setRecOrgName(organizationInfoService.queryOrgName(payableDetailPO1.getPurchaseNo()));//采购单位
                        }
                    }
                    // Same-named properties are copied from the row into the BO. The order id,
                    // in-payment amount and description fields are set after the copy, so the copy
                    // does not overwrite them.
                    BeanUtils.copyProperties(payableDetailPO1,payableDetailBO);
                  //采购单编号
                    payableDetailBO.setOrderId(FscStringUtils.valueOf(payableDetailPO1.getOrderId()));
                    // Only non-null order ids are collected.
                    if(payableDetailPO1.getOrderId()!=null){
                        purchaseOrderIdsSet.add(payableDetailPO1.getOrderId());
                    }


                    //支付中金额
                    BigDecimal payingAmt = payableDetailBO.getPayableAmt().subtract(payableDetailBO.getPendingAmt()).subtract(payableDetailBO.getPaidAmt());
                    // The in-payment amount is payable minus pending minus paid. For example, 100
                    // - 30 - 50 = 20.
                    payableDetailBO.setPayingAmt(payingAmt);
                    //供应商str
                    payableDetailBO.setSupplierStr(supplierStr);
                    //应付状态描述
                    PayableStatus payableEnum = PayableStatus.getInstance(payableDetailBO.getPayableStatus());
                    // The status code is mapped to its enum, and EnumsService gives the display
                    // text.
                    payableDetailBO.setPayableStatusStr(enumsService.getDescr(payableEnum));
                    //应付单来源描述
                    OrderSource orderSourceEnum = OrderSource.getInstance(payableDetailBO.getSource());
                    // The source code is turned into its display text the same way.
                    payableDetailBO.setSourceStr(enumsService.getDescr(orderSourceEnum));

                    // The operator's organization name is looked up by the row's operator id.
                    String orgNameStr =  organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());

                    payableDetailBO.setOperatorStr(orgNameStr);
                    //应付类型描述
                    String payableType = payableDetailBO.getPayableType().intValue()+"";
                    // The numeric payable type is turned into a string code for the PayableType
                    // lookup. For example, 2 becomes "2".
                    String payableTypeStr = PayableType.getInstance(payableType).getDescr();
                    payableDetailBO.setPayableTypeStr(payableTypeStr);

                    // Fetches the sale order for the row's order id and copies its id and code,
                    // with the row's source, into a SaleOrderInfoVO.
                    SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(payableDetailPO1.getOrderId());
                    SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                    saleOrderInfoVO.setSource(payableDetailPO1.getSource());
                    saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
                    saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());
                    // A row is added only after all its derived fields are set.
                    payDetailBOList.add(payableDetailBO);
        }
        // The receiving organization and operator name come from the first row. Later rows do not
        // change them.
        rspBO.setRecOrgName(payDetailBOList.get(0).getRecOrgName());//收入主体
        rspBO.setOperatorName(payDetailBOList.get(0).getOperatorStr());//运营单位名称
        // The total is the sum of payable amounts over all requested ids.
        rspBO.setPayableAtm(payableAmt);
        rspBO.setRows(payDetailBOList);
        return rspBO;
    }


}

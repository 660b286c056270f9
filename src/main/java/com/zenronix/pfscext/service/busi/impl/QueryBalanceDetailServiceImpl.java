/*
 * Builds the payee and payer details for a supplier's balance adjustment. It first checks that the
 * request carries a supplier id. It then asks the UMC enterprise detail service for the enterprise
 * record configured by OPE_ID and copies its name and first bank entry into the response. Last, it
 * fills the payer id and name from the supplier id through OrganizationInfoService. The UMC lookup
 * does not use the request, so its bank data is the same for every supplier.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.QueryBalanceDetailService;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceDetailRspBo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.umcext.ability.enterprise.UmcEnterpriseSelectDetailAbilityService;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseQryDetailAbilityRspBO;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseSelectDetailAbilityReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 余额调整明细
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV",serviceInterface = QueryBalanceDetailService.class)
public class QueryBalanceDetailServiceImpl implements QueryBalanceDetailService {

    /**
     * Used only to log the request at debug level.
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryBalanceDetailServiceImpl.class);

    /**
     * Resolves the supplier name for the payer fields, after the UMC lookup.
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;

    /*调用UMC接口返回供应商银行信息*/
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcEnterpriseSelectDetailAbilityService umcEnterpriseSelectDetailAbilityService;
    /**
     * 运营单位ID
     */
    @Value("${OPE_ID}")
    private Long OPE_ID;
    /**
     * 余额调整明细单详情查询
     */
    @Override
    public QueryBalanceDetailRspBo queryBalanceDetailBySupId(QueryBalanceDetailReqBo reqBo) {
        // The guard means toString on the request runs only when debug output is on.
        if (logger.isDebugEnabled()) {
            logger.debug("应付明细表详情查询业务服务入参：" + reqBo.toString());
        }
        // The supplier id is the only request field the method reads, and it is returned as payId,
        // so a missing id fails with code 18001 before any remote call.
        if (reqBo.getSupId() == null ) {
            throw new PfscExtBusinessException("18001","供应商保证金管理缴纳保证金查询---该用户非供应商");
        }

        // The response starts empty. Each bank field is set only when its source value is non-null
        // and non-empty, so an absent value stays null rather than "".
        QueryBalanceDetailRspBo queryBalanceDetailRspBo = new QueryBalanceDetailRspBo();
        // These four holders are assigned only inside the success branch below.
        String bankAcct;
        String recieverAcctName;
        String openBankName;
        String bankLinkNo;

        //调用UMC接口返回供应商银行信息
        UmcEnterpriseSelectDetailAbilityReqBO umcEnterpriseSelectDetailAbilityReqBO = new UmcEnterpriseSelectDetailAbilityReqBO();
        // The enterprise is chosen by the configured OPE_ID property, not by anything in reqBo.
        umcEnterpriseSelectDetailAbilityReqBO.setOrgIdWeb(OPE_ID);
        UmcEnterpriseQryDetailAbilityRspBO umcEnterpriseQryDetailAbilityRspBO = umcEnterpriseSelectDetailAbilityService.selectEnterpriseDetail(umcEnterpriseSelectDetailAbilityReqBO);
        // Only response code "0000" fills the bank fields. Any other code leaves them unset, and
        // the payer fields are still returned. Every bank field is read from the first entry of
        // the enterprise bank list, and stays unset when that list is empty.
        if(umcEnterpriseQryDetailAbilityRspBO.getRespCode().equals("0000")){
            //拿到查询出的银行信息
            boolean hasBank = !umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().isEmpty();
            bankAcct = hasBank ? umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().get(0).getBankAccount() : null;//银行帐号(地址)
            // The enterprise name is read whether or not a bank entry exists, so a response with
            // an empty bank list can still carry the receiver account name.
            recieverAcctName = umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseName();//企业名称（银行户名）
            if (recieverAcctName != null && !"".equals(recieverAcctName)) {
                queryBalanceDetailRspBo.setRecieverAcctName(recieverAcctName);
            }
            if (bankAcct != null && !"".equals(bankAcct)) {
                queryBalanceDetailRspBo.setBankAcct(bankAcct);
            }
            openBankName = hasBank ? umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().get(0).getBankName() : null;//银行名称
            if (openBankName != null && !"".equals(openBankName)) {
                queryBalanceDetailRspBo.setOpenBankName(openBankName);
            }
            bankLinkNo = hasBank ? umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().get(0).getBankLinkNo() : null;//银行联号
            if (bankLinkNo != null && !"".equals(bankLinkNo)) {
                queryBalanceDetailRspBo.setBankLinkNo(bankLinkNo);
            }
        }
        // The supplier name lookup runs whatever the UMC response code was, so payer fields are
        // filled even when the bank fields are not.
        String supplierStr = organizationInfoService.querySupplierName(reqBo.getSupId());
        // The payer id is the request's supplier id, passed through unchanged.
        queryBalanceDetailRspBo.setPayId(reqBo.getSupId());//自付款项编号
        queryBalanceDetailRspBo.setPayName(supplierStr);
        return queryBalanceDetailRspBo;
    }
}

/*
 * Builds the mall contract view for one account set (project). It fetches the project from the
 * organization service and fails with code 18000 if that project is absent. It then reads the
 * purchase unit by the project id and the first matching mall sub-account. For a shadow account
 * with a parent, it also reads the parent's first sub-account. Project fields are copied onto the
 * response, explicit setters then override them, and purchase unit data is applied last.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.QueryShopContractByAccIdBusiService;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractByAccIdRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.PurchaseUnitInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SubAccountStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.FscOrganizationInfoFromUmcService;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商城合同接口
 */
@HSFProvider(serviceInterface = QueryShopContractByAccIdBusiService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QueryShopContractByAccIdBusiServiceImpl implements QueryShopContractByAccIdBusiService {


    @Autowired
    private PurchaseUnitInfoMapper purchaseUnitInfoMapper;

    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;


    @Autowired
    private FscOrganizationInfoFromUmcService fscOrganizationInfoFromUmcService;

    @Autowired
    private EnumsService enumsService;

    @Override
    public QueryShopContractByAccIdRspBO selectById(QueryShopContractByAccIdReqBO queryShopContractByAccIdReqBO) {
        QueryShopContractByAccIdRspBO rspBO = new QueryShopContractByAccIdRspBO();
        //读账套
        ProjectInfoBO projectInfoBO = fscOrganizationInfoFromUmcService.queryProjectInfo(queryShopContractByAccIdReqBO.getProjectId());
        // The project record is required because every later step reads it, so a missing one ends
        // the call with code 18000 instead of returning a partial response.
        if (projectInfoBO == null) {
            throw new PfscExtBusinessException("18000", "该账套不存在");
        }
        //读购买单位
        PurchaseUnitInfo selectByPrimaryKey = purchaseUnitInfoMapper.selectByPrimaryKey(queryShopContractByAccIdReqBO.getProjectId());


        //读子账套
        List<SubAcctInfoExt> selectWihtMainAcct = selectAcctInfo(queryShopContractByAccIdReqBO, queryShopContractByAccIdReqBO.getProjectId());
        // Only the first sub-account is used; when none is found, source, number, name and status
        // stay unset rather than causing a failure.
        if (selectWihtMainAcct != null && selectWihtMainAcct.size() > 0) {
            //子账户状态
            String status = selectWihtMainAcct.get(0).getStatus();
            // The stored status code is mapped to its enum constant and then turned into display
            // text by the enum service.
            String statusDescr = enumsService.getDescr(SubAccountStatus.getCode(status));

            //子账户来源
            String sourceDescr = enumsService.getDescr(OrderSource.getInstance(selectWihtMainAcct.get(0).getSource()));
            rspBO.setSource(sourceDescr);
            rspBO.setSubAcctNo(selectWihtMainAcct.get(0).getSubAcctNo());
            rspBO.setSubAcctName(selectWihtMainAcct.get(0).getSubAcctName());
            rspBO.setStatusDescr(statusDescr);
        }

        //读父子账户
        if (projectInfoBO.getIsShadowAccount().intValue() == 1 && projectInfoBO.getParentAccountId() != null) {
            //虚拟账户，读父账户子账套
            List<SubAcctInfoExt> parentSelectWihtMainAcct = selectAcctInfo(queryShopContractByAccIdReqBO, projectInfoBO.getParentAccountId());
            // The parent lookup uses the same source and company filters as the own lookup and
            // only swaps in the parent account id.
            if (parentSelectWihtMainAcct != null && parentSelectWihtMainAcct.size() > 0) {
                rspBO.setParentSubAcctNo(parentSelectWihtMainAcct.get(0).getSubAcctNo());
                rspBO.setParentSubAcctName(parentSelectWihtMainAcct.get(0).getSubAcctName());
                rspBO.setParentStatusDescr(enumsService.getDescr(SubAccountStatus.getCode(parentSelectWihtMainAcct.get(0).getStatus())));
            }


        }

        // Copies same-named properties from the project record. It runs after the sub-account
        // fields are set, so a property with a matching name would replace them, while the setters
        // below take precedence over anything copied.
        BeanUtils.copyProperties(projectInfoBO, rspBO);
        rspBO.setVirtual(projectInfoBO.getIsShadowAccount());
        rspBO.setParentActId(projectInfoBO.getParentAccountId());
        rspBO.setPurchaseUnitName(projectInfoBO.getAccountName());
        rspBO.setParentActName(projectInfoBO.getParentAccountName());
        // The purchase org name serves only as a fallback; the purchase unit record below replaces
        // it when one exists.
        rspBO.setPurchaseProjectName(projectInfoBO.getPurchaseOrgName());

        // The purchase unit is optional; without it, no sale contact number is set and the
        // org-name fallback stays.
        if (selectByPrimaryKey != null) {
            rspBO.setSaleContactNo(selectByPrimaryKey.getSaleContactNo());
            rspBO.setPurchaseProjectName(selectByPrimaryKey.getPurchaseProjectName());
        }

        // A response that reaches this point carries the fixed purchase-unit type and success code
        // 0000.
        rspBO.setType("采购单位");
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功");
        return rspBO;
    }


    /**
     * Builds the query example: the source is fixed to the electric market order source, the
     * project id is whichever account is passed (own or parent), and the superior org is the
     * request's company id. It returns whatever the mapper yields, and callers check it for null
     * or empty.
     */
    private List<SubAcctInfoExt> selectAcctInfo(QueryShopContractByAccIdReqBO queryShopContractByAccIdReqBO, Long porojectId) {
        SubAcctInfoExt record = new SubAcctInfoExt();
        record.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        record.setProjectId(porojectId);
        record.setSuperiorOrgId(queryShopContractByAccIdReqBO.getCompanyId());
        return subAcctInfoMapper.selectWihtMainAcct(record);
    }

}

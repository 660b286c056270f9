/*
 * Collects organisations or members from the member-centre external service for a pay sub-type,
 * following every result page. QY requests go to the purchase-unit query and GR requests go to the
 * member query. Each uses the sub-class to pick its filter code, and each starts from a
 * configurable base organisation id. Rows from all pages are flattened into one list of
 * FscUmcEnterpriseOrgBO. A failed page aborts the whole call, while an empty result is only
 * logged.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.ability.bo.FscUmcEnterpriseOrgBO;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.umc.api.FscUmcQryAccountListExternalService;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryAccountListExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryAccountListExternalRspBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalRspBO;
import com.zenronix.pfscext.service.busi.FscUmcQryAccountListBusiService;
import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
/**
* @FinFrame
* desc  查询会员所有机构信息服务
**/
public class FscUmcQryAccountListBusiServiceImpl implements FscUmcQryAccountListBusiService {

    private static final Logger log = LoggerFactory.getLogger(FscUmcQryAccountListBusiServiceImpl.class);

    /**
     * The root organisation for both queries comes from the FSC_UMC_BASE_ORG_ID property, with the
     * shown default when the property is absent.
     */
    @Value("${FSC_UMC_BASE_ORG_ID:305775845729763327}")
    private Long baseOrgIdWeb;

    @Autowired
    private FscUmcQryAccountListExternalService fscUmcQryAccountListExternalService;

    @Override
    public FscUmcOrgListBusiRspBO getUmcAllOrgList(FscUmcOrgListBusiReqBO reqBo) {
        // Both branches use this page size for the first page and every later page.
        Integer pageSize = 1000;
        List<FscUmcEnterpriseOrgBO> fscUmcOrgList = new ArrayList<>();
        // Enterprise sub-type: purchase units are queried with fixed query-type and
        // organisation-type codes, passed through unchanged.
        if(FscPayConfigSubType.QY.getCode().equals(reqBo.getPaySubType())){
            FscUmcQryAccountListExternalReqBO umcReqBo = new FscUmcQryAccountListExternalReqBO();
            umcReqBo.setOrgIdWeb(baseOrgIdWeb);
            umcReqBo.setPageNo(1);
            umcReqBo.setPageSize(pageSize);
            umcReqBo.setQueryType("03");//查询类型
            umcReqBo.setOrgTypes(Arrays.asList("01", "02", "04"));//机构类型
            // IN selects code 101 (internal units); every other sub-class, including null, selects
            // 102 (external units).
            if(FscPayConfigSubClass.IN.getCode().equals(reqBo.getPaySubClass())){
                umcReqBo.setIntExtPropertys(Collections.singletonList("101"));//内部单位
            }else {
                umcReqBo.setIntExtPropertys(Collections.singletonList("102"));//外部单位
            }
            FscUmcQryAccountListExternalRspBO umcRspBo = fscUmcQryAccountListExternalService.qryPurchaseUnitListByOperatio(umcReqBo);
            // A failed response code throws 18000 with the service's description appended,
            // discarding any rows already collected.
            if (FscRu.isFailed(umcRspBo.getRespCode())) {
                throw new PfscExtBusinessException("18000", "查询企业机构信息异常："+umcRspBo.getRespDesc());
            }
            if (!CollectionUtils.isEmpty(umcRspBo.getRows())) {
                // Rows without an organisation id are skipped; the rest keep id, name and tree
                // path.
                fscUmcOrgList.addAll(umcRspBo.getRows().stream().filter(i->i.getOrgId()!=null).map(i->new FscUmcEnterpriseOrgBO(i.getOrgId(),i.getOrgName(),i.getOrgTreePath())).collect(Collectors.toList()));
            }
            // The loop treats total as the last page number: with total 3, pages 2 and 3 are
            // fetched after page 1, and a null total or a total of 1 or less means only page 1 is
            // read.
            if(umcRspBo.getTotal()!=null && umcRspBo.getTotal() > 1){
                for (int pageNo = 2; pageNo < umcRspBo.getTotal() + 1; pageNo++) {
                    // The same request object is reused, so every filter set above stays in force
                    // and only the page number changes.
                    umcReqBo.setPageNo(pageNo);
                    umcReqBo.setPageSize(pageSize);
                    FscUmcQryAccountListExternalRspBO subUmcRspBo = fscUmcQryAccountListExternalService.qryPurchaseUnitListByOperatio(umcReqBo);
                    if (FscRu.isFailed(subUmcRspBo.getRespCode())) {
                        throw new PfscExtBusinessException("18000", "查询企业机构信息异常："+subUmcRspBo.getRespDesc());
                    }
                    if (!CollectionUtils.isEmpty(subUmcRspBo.getRows())) {
                        fscUmcOrgList.addAll(subUmcRspBo.getRows().stream().filter(i->i.getOrgId()!=null).map(i->new FscUmcEnterpriseOrgBO(i.getOrgId(),i.getOrgName(),i.getOrgTreePath())).collect(Collectors.toList()));
                    }
                }
            }

        }else if(FscPayConfigSubType.GR.getCode().equals(reqBo.getPaySubType())){
            // Individual sub-type: members are queried instead, with the same base organisation
            // and page size.
            FscUmcQryMemListExternalReqBO umcReqBo = new FscUmcQryMemListExternalReqBO();
            umcReqBo.setPageNo(1);
            umcReqBo.setPageSize(pageSize);
            umcReqBo.setOrgIdWeb(baseOrgIdWeb);//机构ID
            umcReqBo.setQueryType("02");//查询类别
            // IN asks for member type 3 and OUT for type 1; any other sub-class leaves the member
            // type unset.
            if(FscPayConfigSubClass.IN.getCode().equals(reqBo.getPaySubClass())){
                umcReqBo.setMemUserType("3");//会员类型
            }else if(FscPayConfigSubClass.OUT.getCode().equals(reqBo.getPaySubClass())){
                umcReqBo.setMemUserType("1");//会员类型
            }
            // The user id filter is sent only when the caller supplies a non-empty list, so an
            // empty list queries all members.
            if(!CollectionUtils.isEmpty(reqBo.getUmcUserIdList())){
                umcReqBo.setUserIds(reqBo.getUmcUserIdList());
            }
            FscUmcQryMemListExternalRspBO umcRspBo = fscUmcQryAccountListExternalService.qryMem(umcReqBo);
            if (FscRu.isFailed(umcRspBo.getRespCode())) {
                throw new PfscExtBusinessException("18000", "查询会员异常："+umcRspBo.getRespDesc());
            }
            if (!CollectionUtils.isEmpty(umcRspBo.getRows())) {
                // Member rows also carry user id and login name, using the five-argument
                // constructor.
                fscUmcOrgList.addAll(umcRspBo.getRows().stream().filter(i->i.getOrgId()!=null).map(i->new FscUmcEnterpriseOrgBO(i.getOrgId(),i.getOrgName(),i.getOrgTreePath(),i.getUserId(),i.getLoginName())).collect(Collectors.toList()));
            }
            // Paging follows the same rule as the enterprise branch, with total read as the last
            // page number.
            if(umcRspBo.getTotal()!=null && umcRspBo.getTotal() > 1){
                for (Integer pageNo = 2; pageNo < umcRspBo.getTotal() + 1; pageNo++) {
                    umcReqBo.setPageNo(pageNo);
                    umcReqBo.setPageSize(pageSize);
                    FscUmcQryMemListExternalRspBO subUmcRspBo = fscUmcQryAccountListExternalService.qryMem(umcReqBo);
                    if (FscRu.isFailed(subUmcRspBo.getRespCode())) {
                        throw new PfscExtBusinessException("18000", "查询会员异常："+subUmcRspBo.getRespDesc());
                    }
                    if (!CollectionUtils.isEmpty(subUmcRspBo.getRows())) {
                        fscUmcOrgList.addAll(subUmcRspBo.getRows().stream().filter(i->i.getOrgId()!=null).map(i->new FscUmcEnterpriseOrgBO(i.getOrgId(),i.getOrgName(),i.getOrgTreePath(),i.getUserId(),i.getLoginName())).collect(Collectors.toList()));
                    }
                }
            }
        }
        // An unknown sub-type or an empty result only logs an error; the caller still gets success
        // with an empty list.
        if(CollectionUtils.isEmpty(fscUmcOrgList)){
            log.error("查询会员中心机构信息为空");
        }
        FscUmcOrgListBusiRspBO rspBo = FscRu.success(FscUmcOrgListBusiRspBO.class);
        rspBo.setUmcOrgList(fscUmcOrgList);
        return rspBo;
    }
}

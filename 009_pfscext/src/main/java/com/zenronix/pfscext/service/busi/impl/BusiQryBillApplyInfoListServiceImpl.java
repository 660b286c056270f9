/*
 * Serves the operator-side paged list of invoice applications. The request is copied into a query
 * object, scoped to an operating unit, and passed with a Page to the mapper, which also fills the
 * page's totals. Each returned row becomes a response item carrying readable bill status, payment
 * status and invoice type texts and the applicant's name, while distinct purchase project ids are
 * gathered. One remote account query then supplies the project names by id, and these are written
 * back onto the items before the page data is copied into the response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryBillApplyInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillApplyInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillApplyInfoListRspBO;
import com.zenronix.pfscext.api.busi.bo.QryBillApplyInfoBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfoForOper;
import com.zenronix.pfscext.dao.vo.BillApplyInfoForOperVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.PaySataus;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * @Description 查询开票申请单列表
 */
@HSFProvider(serviceInterface = BusiQryBillApplyInfoListService.class,serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiQryBillApplyInfoListServiceImpl implements BusiQryBillApplyInfoListService{

    private static final Logger log = LoggerFactory.getLogger(BusiQryBillApplyInfoListServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    /**
     * Remote account lookup; purchase project ids are passed to it as account ids, and the account
     * names it returns become the project names.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    @Override
    public BusiQryBillApplyInfoListRspBO qryBillApplyInfoList(BusiQryBillApplyInfoListReqBO reqBO) {
        BusiQryBillApplyInfoListRspBO rspBO = new BusiQryBillApplyInfoListRspBO();
        log.error("运营方开票申请单列表查询入参:" + reqBO);
        List<QryBillApplyInfoBO> billList = new ArrayList<>();
        // The page is handed to the mapper query, which is what makes page.getTotalCount and
        // getTotalPages meaningful when they are read at the end.
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        BillApplyInfoForOperVO billApplyInfoForOperVO = new BillApplyInfoForOperVO();
        BeanUtils.copyProperties(reqBO, billApplyInfoForOperVO);
        // An isProfessionalOrgExt of "0" clears the unit filter so rows of every operating unit
        // match; any other value, including null, limits the query to the caller's companyId.
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            billApplyInfoForOperVO.setOperUnitNo(null);
        } else {
            billApplyInfoForOperVO.setOperUnitNo(reqBO.getCompanyId());
        }
        List<BillApplyInfoForOper> billApplyInfoForOperList = billApplyInfoMapper.getListForOperPage(billApplyInfoForOperVO, page);
        // When the mapper returns null, the response goes back with no code, rows or totals set.
        if (billApplyInfoForOperList != null) {
            //运营方开票申请单列表中的采购项目id
            List<Long> ids = new ArrayList<>();
            for (BillApplyInfoForOper saleVO : billApplyInfoForOperList) {
                QryBillApplyInfoBO saleExtBO = new QryBillApplyInfoBO();
                BeanUtils.copyProperties(saleVO, saleExtBO);
                saleExtBO.setBillStatusStr(enumsService.getDescr(BillStatus.getInstance(saleExtBO.getBillStatus())));
                saleExtBO.setPayStatusStr(enumsService.getDescr(PaySataus.getInstance(saleExtBO.getPayStatus())));
                saleExtBO.setApplyUserName(userInfoService.queryUserNameByUserId(saleExtBO.getUserId()));
                // Invoice type is held as a string and parsed to an int only when it is non-empty,
                // so a non-numeric value raises NumberFormatException.
                if (!StringUtils.isEmpty(saleExtBO.getInvoiceType())) {
                    saleExtBO.setInvoiceTypeStr(enumsService.getDescr(InvoiceType.getInstance(Integer.parseInt(saleExtBO.getInvoiceType()))));
                }
                // Keeps the id list distinct so the remote query receives each project once; for
                // example, rows with projects 7, 7 and 9 yield [7, 9]. A null id can also be
                // added.
                if (!ids.contains(saleVO.getPurchaseProjectId())) {
                    ids.add(saleVO.getPurchaseProjectId());
                }
                billList.add(saleExtBO);
            }
            //调账户查询接口获取采购项目名称
            Map<Long, String> map = new HashMap<>();
            UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
            umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(ids);
            UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
            // A null response or empty rows leaves the map empty, so every item's project name
            // ends up null instead of the call failing.
            if (rspBo != null && rspBo.getRows() != null && rspBo.getRows().size() > 0) {
                for (UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO : rspBo.getRows()) {
                    map.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName());
                }
            }
            for (QryBillApplyInfoBO qryBillApplyInfoBO : billList) {
                // Only items with a project id are looked up, and an id the account service did
                // not return gives a null name.
                if (qryBillApplyInfoBO.getPurchaseProjectId() != null) {
                    qryBillApplyInfoBO.setPurchaseProjectName(map.get(qryBillApplyInfoBO.getPurchaseProjectId()));
                }
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询成功");
            rspBO.setRows(billList);
            // Totals come from the Page filled by the mapper query, not from the size of billList.
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setPageNo(page.getPageNo());
        }
        return rspBO;
    }
}

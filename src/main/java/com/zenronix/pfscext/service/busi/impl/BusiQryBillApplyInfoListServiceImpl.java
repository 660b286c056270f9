/*
 * Lists invoice application records for an operator-side screen one page at a time, adding
 * readable labels and looked-up names to each row. Request fields are copied into a query filter,
 * which the caller's role then narrows. A mixed view drops the operator unit and fixes the
 * business model, while an operator employee's company settings may limit results to the caller's
 * own applications. After the paged query, activity codes and purchase project names are each
 * fetched with one batch call for the page. Supplier names missing from a row fall back to the
 * "SOURCE" dictionary.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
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
import com.zenronix.pfscext.enums.PushStatus;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 开票申请单列表查询
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryBillApplyInfoListService")
public class BusiQryBillApplyInfoListServiceImpl implements BusiQryBillApplyInfoListService {

    private static final Logger log = LoggerFactory.getLogger(BusiQryBillApplyInfoListServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    @Autowired
    private DictionaryAtomService dictionaryAtomService;

    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;

    /**
     * When the mapper returns null, the response goes back with no code, rows or paging fields
     * set. A non-null list, even an empty one, yields the success code.
     */
    @PostMapping("qryBillApplyInfoList")
    public BusiQryBillApplyInfoListRspBO qryBillApplyInfoList(@RequestBody BusiQryBillApplyInfoListReqBO reqBO){
        BusiQryBillApplyInfoListRspBO rspBO = new BusiQryBillApplyInfoListRspBO();
        log.error("运营方开票申请单列表查询入参:"+reqBO);
        log.error("运营方开票申请单列表查询入参:"+reqBO);
        //开票申请单列表查询需要返回的列表
        List<QryBillApplyInfoBO> billList = new ArrayList<QryBillApplyInfoBO>();
        //分页
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        BillApplyInfoForOperVO billApplyInfoForOperVO = new BillApplyInfoForOperVO();

        // Properties are copied first, so the role checks below override whatever the request
        // carried for operator unit and applicant.
        BeanUtils.copyProperties(reqBO,billApplyInfoForOperVO);

        //混合所有
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            billApplyInfoForOperVO.setOperUnitNo(null);
            billApplyInfoForOperVO.setBusiModel("0");
        }else {
            //运营方公司id
            billApplyInfoForOperVO.setOperUnitNo(reqBO.getCompanyId());
        }

        Long purchaserId = null;
        //当前登录人的身份为‘运营方员工’
        if("1".equals(reqBO.getIsProfessionalOrgExt())){

            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
            UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO =
                umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);

            if(null != umcZhEnterpriseOrgDetailAbilityRspBO && "0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode())
                && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()){

                String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();

                if(null != extJson && !"".equals(extJson)){

                    JSONObject json = JSON.parseObject(extJson);

                    // A missing settleModel key reads as null, which leaves purchaserId null.
                    String settleModel = json.getString("settleModel");
                    if("purchaser".equals(settleModel)){
                        //如果是购方结算企业 那么申请人id为当前登录人id
                        purchaserId = reqBO.getUserId();
                    }
                }
            }
            // Setting this also replaces any applicant id copied from the request, even when the
            // value is null.
            billApplyInfoForOperVO.setApplyUserId(purchaserId);
        }
        log.error("getListForOperPage入参="+billApplyInfoForOperVO);
        // The mapper must fill in the page's total count and total pages, which are copied into
        // the response after the query.
        List<BillApplyInfoForOper> billApplyInfoForOperList = billApplyInfoMapper.getListForOperPage(billApplyInfoForOperVO, page);

        if (billApplyInfoForOperList != null){
            // 收集推广id
            List<Long> activityIds = new ArrayList<>();
            // <推广id,推广码>
            Map<Long,String> activityMap = new HashMap<>();
            // Activity ids are gathered before rows are built so that a single call resolves every
            // code on the page. Rows whose activity is not returned get no code.
            for (BillApplyInfoForOper billApplyInfoForOper:billApplyInfoForOperList) {
                if(billApplyInfoForOper.getActivityId() != null){
                    activityIds.add(billApplyInfoForOper.getActivityId());
                }
            }

            // 根据推广id 查询到 推广码
            if (!CollectionUtils.isEmpty(activityIds)){
                ActQryActiveListAbilityReqBO actQryActiveListAbilityReqBO = new ActQryActiveListAbilityReqBO();
                actQryActiveListAbilityReqBO.setActiveIds(activityIds);
                ActQryActiveListAbilityRspBO actQryActiveListAbilityRspBO = actQryActiveListAbilityService.qryActiveList(actQryActiveListAbilityReqBO);
                // Codes are mapped only when the response and its rows are non-empty. A repeated
                // active id keeps the last code seen.
                if(actQryActiveListAbilityRspBO != null && !CollectionUtils.isEmpty(actQryActiveListAbilityRspBO.getRows())){
                    for (ActivitiesBO activitiesBO : actQryActiveListAbilityRspBO.getRows()) {
                        activityMap.put(activitiesBO.getActiveId(),activitiesBO.getActiveCode());
                    }
                }
            }

            List<Long> ids = new ArrayList<>();
            Map<String,String> sourceMap = sourceMap();
            for (BillApplyInfoForOper saleVO:billApplyInfoForOperList) {
                QryBillApplyInfoBO saleExtBO = new QryBillApplyInfoBO();
                BeanUtils.copyProperties(saleVO,saleExtBO);
                // 处理状态码
                saleExtBO.setBillStatusStr(BillStatus.getInstance(saleExtBO.getBillStatus()).getDescr());
                saleExtBO.setPayStatusStr(enumsService.getDescr(PaySataus.getInstance(saleExtBO.getPayStatus())));
                // Makes one user name lookup per row, keyed by the row's user id.
                saleExtBO.setApplyUserName(userInfoService.queryUserNameByUserId(saleExtBO.getUserId()));
                if (saleExtBO.getPushStatus()!=null) {
                    saleExtBO.setPushStatusStr(PushStatus.getInstance(saleExtBO.getPushStatus()).getDescr());
                }
                // Order type "1" is labelled an internal enterprise, "2" an external individual,
                // and any other value an external enterprise. The type must not be null here.
                if (saleVO.getOrderType().equals("1")){
                    saleExtBO.setOrderTypeStr("内部企业");
                }else if (saleVO.getOrderType().equals("2")){
                    saleExtBO.setOrderTypeStr("外部个人");
                }else {
                    saleExtBO.setOrderTypeStr("外部企业");
                }
                // The invoice type string must parse as an integer, or parseInt throws
                // NumberFormatException.
                if (!StringUtils.isEmpty(saleExtBO.getInvoiceType())){
                    saleExtBO.setInvoiceTypeStr(enumsService.getDescr(InvoiceType.getInstance(Integer.parseInt(saleExtBO.getInvoiceType()))));
                }
                // Keeps each purchase project id once, including at most one null. The ids feed
                // the single account name lookup after the loop.
                if (!ids.contains(saleVO.getPurchaseProjectId())) {
                    ids.add(saleVO.getPurchaseProjectId());
                }
                // The dictionary is used only when the row has no supplier name but does have a
                // supplier number, matched on the number's string form.
                if (StringUtils.isEmpty(saleVO.getSupplierName()) && saleVO.getSupplierNo()!=null) {
                    saleExtBO.setSupplierName(sourceMap.get(saleVO.getSupplierNo().toString()));
                }
                if (saleExtBO.getActivityId() != null && activityMap.containsKey(saleExtBO.getActivityId())) {
                    saleExtBO.setActivityCode(activityMap.get(saleExtBO.getActivityId()));
                }
                billList.add(saleExtBO);
            }
            // Maps account id to account name. Projects not returned by the lookup get a null
            // name.
            Map<Long,String> map = new HashMap<>();
            UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
            umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(ids);
            UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
            if (rspBo !=null && rspBo.getRows()!=null && rspBo.getRows().size()>0 ){
                for (UmcEnterpriseAccountAbilityBO  umcEnterpriseAccountAbilityBO:rspBo.getRows()) {
                    map.put(umcEnterpriseAccountAbilityBO.getAccountId(),umcEnterpriseAccountAbilityBO.getAccountName());
                }
            }
            // Runs after every row exists, because the names come from one batch call covering all
            // collected ids.
            for (QryBillApplyInfoBO qryBillApplyInfoBO:billList) {
                if (qryBillApplyInfoBO.getPurchaseProjectId() != null){
                    qryBillApplyInfoBO.setPurchaseProjectName(map.get(qryBillApplyInfoBO.getPurchaseProjectId()));
                }
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询成功");
            rspBO.setRows(billList);
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setPageNo(page.getPageNo());
        }
        return rspBO;
    }

    /**
     * 开票数据来源
     */
    private Map<String,String> sourceMap(){
        // Starts as an empty map, returned unchanged when the dictionary service gives null.
        // Otherwise the service's data map replaces it.
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("SOURCE");
        DictionaryAtomRspBo dictionaryAtomRspBo = dictionaryAtomService.qryDicDescp(dictionaryAtomReqBo);
        if (null != dictionaryAtomRspBo) {
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }
}

/*
 * Serves a paged query of received-payment records for one company and enriches each row for
 * display. The caller's organisation and company are taken from the user info service when that
 * user is found, and company id and source are required. The request is copied into an
 * AdvanceRecQueryVO, and the mapper runs the query with a Page object whose totals are read back
 * afterwards. Each row then gets payer and receiver organisation names, a name-agreement flag,
 * enum descriptions, a virtual-account flag from its project, the outstanding amount and a receipt
 * URL.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiAdvanceRecQueryService;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecQueryRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecQuerySubRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.dao.vo.AdvanceRecQueryVO;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询收款信息服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAdvanceRecQueryService")
public class BusiAdvanceRecQueryServiceImpl implements BusiAdvanceRecQueryService {

    private final static Logger logger = LoggerFactory.getLogger(BusiAdvanceRecQueryServiceImpl.class);

    /**
     * Read once when the bean is built, so a later change to the log level does not turn the debug
     * line below on or off.
     */
    private final boolean isDebugEnabled  = logger.isDebugEnabled();

    private OrganizationInfoService organizationInfoService;

    private UserInfoService userInfoService;

    private SubAccountService subAccountService;

    private EnumsService enumsService;

    private AdvanceReceiveMapper advanceReceiveMapper;

    private SubAcctInfoMapper subAcctInfoMapper;

    @Autowired
    public BusiAdvanceRecQueryServiceImpl(OrganizationInfoService organizationInfoService, UserInfoService userInfoService, SubAccountService subAccountService, EnumsService enumsService, AdvanceReceiveMapper advanceReceiveMapper, SubAcctInfoMapper subAcctInfoMapper) {
        this.organizationInfoService = organizationInfoService;
        this.userInfoService = userInfoService;
        this.subAccountService = subAccountService;
        this.enumsService = enumsService;
        this.advanceReceiveMapper = advanceReceiveMapper;
        this.subAcctInfoMapper = subAcctInfoMapper;
    }

    @Override
    @PostMapping("queryBusiAdvanceRec")
    public BusiAdvanceRecQueryRspBO queryBusiAdvanceRec(@RequestBody BusiAdvanceRecQueryReqBO reqBO) {


        if (isDebugEnabled){
            logger.debug("查询收款信息服务入参：" + reqBO.toString());
        }

        // 查询用户信息
        UserDetailInfoBO userDetailInfoBO = this.userInfoService.queryUserInfoByUserId(reqBO.getUserId());

        // A found user replaces any orgId and companyId sent in the request; if no user is found,
        // the request's own values are kept.
        if (null != userDetailInfoBO){
            reqBO.setOrgId(userDetailInfoBO.getOrgId());
            reqBO.setCompanyId(userDetailInfoBO.getCompanyId());
        }

        // Zero and negative ids are rejected as well as null.
        if(reqBO.getCompanyId() == null || reqBO.getCompanyId() <= 0){
            throw  new PfscExtBusinessException("0001", "公司ID[companyId]不能为空");
        }

        if (!StringUtils.hasText(reqBO.getSource())){
            throw  new PfscExtBusinessException("0001", "查询收款信息服务-来源[source]不能为空");
        }

        AdvanceRecQueryVO vo = new AdvanceRecQueryVO();
        BeanUtils.copyProperties(reqBO, vo);
        // The query filters by company, so the company id goes into the orgId field and replaces
        // the orgId copied from the request.
        vo.setOrgId(reqBO.getCompanyId());
        vo.setJiaoylsh(reqBO.getSsn());
        vo.setAccountId(reqBO.getAccountId());
        vo.setOrderBy("POST_DATE desc");

        // pageNo and pageSize are unboxed, so either being null throws a NullPointerException. The
        // same Page object supplies the totals at the end.
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo().intValue(), reqBO.getPageSize().intValue());
        List<AdvanceReceiveVO> rows = this.advanceReceiveMapper.selectByConditions(vo, page);

        // 列表填充

        BusiAdvanceRecQueryRspBO rspBO = new BusiAdvanceRecQueryRspBO();

        // Copies the query criteria, such as paging and filters, back into the response.
        BeanUtils.copyProperties(vo, rspBO);

        List<BusiAdvanceRecQuerySubRspBO> detailRows = new ArrayList<>();

        for (AdvanceReceiveVO rowVo : rows) {

            BusiAdvanceRecQuerySubRspBO detail = new BusiAdvanceRecQuerySubRspBO();
            BeanUtils.copyProperties(rowVo, detail);

            AdvanceReceive row = new AdvanceReceive();
            // An AdvanceReceive copy of the row is needed because the payer-name lookup takes the
            // entity type, not the row VO.
            BeanUtils.copyProperties(rowVo, row);

            String payOrgName = organizationInfoService.obtainOrgNameByAdvanceReceive(row);
            detail.setPayOrgName(payOrgName);

            String recOrgName = organizationInfoService.queryOrgName(rowVo.getRecOrgId());
            detail.setRecOrgName(recOrgName);

            // The flag stays unset when no payer name is found. The comparison is an exact string
            // match.
            if(payOrgName!=null){
                if(payOrgName.equals(detail.getTransferAcctName())){
                    detail.setAgreement("一致");
                }else{
                    detail.setAgreement("不一致");
                }
            }

            // 填充枚举值
            detail.setRecTypeName(enumsService.getDescr(ReceiveType.getInstance(rowVo.getRecType())));

            // The source description is filled in only when the receiving sub-account resolves.
            SubAcctInfoExt subAcctInfoExt = this.subAccountService.getWithMainAccount(rowVo.getRecSubAcct());

            if (subAcctInfoExt != null) {
                detail.setSourceName(enumsService.getDescr(OrderSource.getInstance(subAcctInfoExt.getSource())));
            }

            AdvanceReceiveStatus receiveStatus = AdvanceReceiveStatus.getInstance(rowVo.getStatus());

            // A status code that maps to no enum constant shows as an empty description instead of
            // failing.
            detail.setStatusDescr(null == receiveStatus ? "" : receiveStatus.getCodeDescr());

            // A missing sub-account, a failed project lookup or a null shadow-account flag lands
            // in the catch. In that case isVirtual stays unset and the row is still returned.
            try {
                String subAcctNo = row.getRecSubAcct();
                SubAcctInfo subAcctInfo = subAcctInfoMapper.selectByPrimaryKey(subAcctNo);
                logger.info("查询到的accountId是:"+subAcctInfo.getProjectId());
                Long account = subAcctInfo.getProjectId();
                ProjectInfoBO projectInfoBO = organizationInfoService.queryProjectName(account);
                detail.setIsVirtual(Integer.toString(projectInfoBO.getIsShadowAccount().intValue()));
            }catch (Exception e){
                logger.error("调用会员中心服务发生错误"+e);
            }


            // Outstanding amount is the transaction amount minus the written-off amount, for
            // example 1000.00 - 300.00 = 700.00. A null in either value throws outside any try and
            // fails the whole request.
            detail.setToReceiveAmt(detail.getTranAmt().subtract(detail.getWriteoffAmt()));

            // 回单url
            detail.setReceiptUrl(FileUtils.obtainOSSUrl(detail.getReceipt()));

            detailRows.add(detail);
        }

        rspBO.setRows(detailRows);
        // The totals come from the Page object that the mapper call above filled in, not from the
        // number of rows on this page.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        return rspBO;
    }
}

/*
 * Pages through advance-receipt records for the caller's company and turns each row into a
 * response item. The caller's org and company ids are first filled in from their user record, then
 * checked along with the source. Rows come from the mapper, newest posting date first. Each row is
 * enriched one at a time with payer and receiver org names, a name-match flag, type, source and
 * status texts, a virtual-account flag, the amount still to receive and a receipt URL. Paging
 * totals are read from the page object after the query.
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

public class BusiAdvanceRecQueryServiceImpl implements BusiAdvanceRecQueryService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAdvanceRecQueryServiceImpl.class);

    /**
     * The debug level is read once, when the instance is built, so a later change to the logger
     * level does not affect this check.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    private OrganizationInfoService organizationInfoService ;

    private UserInfoService userInfoService;

    private SubAccountService subAccountService;
    
    private EnumsService enumsService;

    private AdvanceReceiveMapper advanceReceiveMapper;

    private SubAcctInfoMapper subAcctInfoMapper;

    @Autowired
    public BusiAdvanceRecQueryServiceImpl(OrganizationInfoService organizationInfoService,
                                          UserInfoService userInfoService,
                                          SubAccountService subAccountService,
                                          EnumsService enumsService,
                                          AdvanceReceiveMapper advanceReceiveMapper,
                                          SubAcctInfoMapper subAcctInfoMapper) {
        this.organizationInfoService = organizationInfoService;
        this.userInfoService = userInfoService;
        this.subAccountService = subAccountService;
        this.enumsService = enumsService;
        this.advanceReceiveMapper = advanceReceiveMapper;
        this.subAcctInfoMapper = subAcctInfoMapper;
    }


    @Override
    public BusiAdvanceRecQueryRspBO queryBusiAdvanceRec(BusiAdvanceRecQueryReqBO request) {
        if (isDebugEnabled)
            logger.debug("查询收款信息服务入参：" + request.toString());
        // Values from the user record replace any orgId and companyId sent in the request; if no
        // user is found, the request's own values are kept and must still pass the company check
        // below.
        UserDetailInfoBO userDetailInfoBO = userInfoService.queryUserInfoByUserId(request.getUserId());
        if (userDetailInfoBO != null) {
            request.setOrgId(userDetailInfoBO.getOrgId());
            request.setCompanyId(userDetailInfoBO.getCompanyId());
        }

        if (request.getCompanyId() == null || request.getCompanyId().longValue() <= 0)
            throw new PfscExtBusinessException("0001", "公司ID[companyId]不能为空");

        if (! StringUtils.hasText(request.getSource())) {
            throw new PfscExtBusinessException("0001", "查询收款信息服务-来源[source]不能为空");
        }

        AdvanceRecQueryVO advanceRecQueryVO = new AdvanceRecQueryVO();
        // Copies the matching request fields into the query object first; the lines after it then
        // override or add the fields whose names differ.
        BeanUtils.copyProperties(request, advanceRecQueryVO);

        // The query's orgId filter takes the company id, not the org id, so rows are matched at
        // company level.
        advanceRecQueryVO.setOrgId(request.getCompanyId());
        advanceRecQueryVO.setJiaoylsh(request.getSsn());
        advanceRecQueryVO.setAccountId(request.getAccountId());

        advanceRecQueryVO.setOrderBy("POST_DATE desc");
        // The page object is passed into the query and is read again at the end for the record
        // count, page count and page number, so those values are only valid after this call.
        Page<Map<String, Object>> pageParam = new Page<>(request.getPageNo(), request.getPageSize());
        List<AdvanceReceiveVO> voList = advanceReceiveMapper.selectByConditions(advanceRecQueryVO, pageParam);

        BusiAdvanceRecQueryRspBO rspOBO = new BusiAdvanceRecQueryRspBO();
        // Copies the query fields that share names with the response, such as paging fields,
        // before rows and totals are set.
        BeanUtils.copyProperties(advanceRecQueryVO, rspOBO);
        BusiAdvanceRecQuerySubRspBO resultBusiAdvanceRecQueryBO;
        List<BusiAdvanceRecQuerySubRspBO> resultBusiAdvanceRecQueryBOList = new ArrayList<>();
        OrderSource orderSource;
        SubAcctInfoExt mainAccountNo;
        String payOrgName;
        AdvanceReceive advanceReceive;
        for (AdvanceReceiveVO advanceReceiveVO : voList) {
            resultBusiAdvanceRecQueryBO = new BusiAdvanceRecQuerySubRspBO();
            BeanUtils.copyProperties(advanceReceiveVO, resultBusiAdvanceRecQueryBO);
            advanceReceive = new AdvanceReceive();
            // A separate AdvanceReceive copy is built because the payer-name lookup takes that
            // type rather than the VO.
            BeanUtils.copyProperties(advanceReceiveVO, advanceReceive);
            payOrgName = organizationInfoService.obtainOrgNameByAdvanceReceive(advanceReceive);
            resultBusiAdvanceRecQueryBO.setPayOrgName(payOrgName);

            String recOrgName = organizationInfoService.queryOrgName(advanceReceiveVO.getRecOrgId());
            resultBusiAdvanceRecQueryBO.setRecOrgName(recOrgName);

            // When no payer name is found, agreement is left unset rather than marked as a
            // mismatch.
            if (payOrgName != null) {
                if(payOrgName.equals(resultBusiAdvanceRecQueryBO.getTransferAcctName())) {
                    resultBusiAdvanceRecQueryBO.setAgreement("一致");
                } else {
                    resultBusiAdvanceRecQueryBO.setAgreement("不一致");
                }
            }

            // 收款类型描述
            resultBusiAdvanceRecQueryBO.setRecTypeName(enumsService.getDescr(ReceiveType.getInstance(advanceReceiveVO.getRecType())));

            mainAccountNo = subAccountService.getWithMainAccount(advanceReceiveVO.getRecSubAcct());
            // Source text is set only when the receiving sub-account resolves to a main-account
            // record.
            if (mainAccountNo != null) {
                orderSource = OrderSource.getInstance(mainAccountNo.getSource());
                resultBusiAdvanceRecQueryBO.setSourceName(enumsService.getDescr(orderSource));
            }

            AdvanceReceiveStatus advanceReceiveStatus = AdvanceReceiveStatus.getInstance(advanceReceiveVO.getStatus());
            // An unknown status code gives an empty description instead of null.
            resultBusiAdvanceRecQueryBO.setStatusDescr(advanceReceiveStatus == null ? "" : advanceReceiveStatus.getCodeDescr());
            // Any failure in this lookup, such as a missing sub-account row or project, is logged
            // and the row is still returned, only without isVirtual.
            try {
                String recSubAcct = advanceReceive.getRecSubAcct();
                SubAcctInfo subAcctInfo = subAcctInfoMapper.selectByPrimaryKey(recSubAcct);
                logger.info("查询到的accountId是:" + subAcctInfo.getProjectId());
                Long account = subAcctInfo.getProjectId();
                ProjectInfoBO projectInfoBO = organizationInfoService.queryProjectName(account);
                resultBusiAdvanceRecQueryBO.setIsVirtual(Integer.toString(projectInfoBO.getIsShadowAccount()));
            } catch(Exception e) {
                logger.error("调用会员中心服务发生错误" + e);
            }



            // 待收金额
            resultBusiAdvanceRecQueryBO.setToReceiveAmt(resultBusiAdvanceRecQueryBO.getTranAmt().subtract(resultBusiAdvanceRecQueryBO.getWriteoffAmt()));

            // 收款凭条 OSS URL
            resultBusiAdvanceRecQueryBO.setReceiptUrl(FileUtils.obtainOSSUrl(resultBusiAdvanceRecQueryBO.getReceipt()));

            resultBusiAdvanceRecQueryBOList.add(resultBusiAdvanceRecQueryBO);
        }
        rspOBO.setRows(resultBusiAdvanceRecQueryBOList);
        rspOBO.setRecordsTotal(pageParam.getTotalCount());
        rspOBO.setTotal(pageParam.getTotalPages());
        rspOBO.setPageNo(pageParam.getPageNo());

        return rspOBO;
    }

}

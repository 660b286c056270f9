/*
 * Creates sub-accounts in bulk from the migration table, one per row, and marks each row "01" on
 * success or "02" with the error message on failure. A failure on one row is caught and logged,
 * and the loop goes on to the next row.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiBatMigrationService;
import com.zenronix.pfscext.api.busi.bo.BusiBatMigrationReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.MigrationSubAcctMapper;
import com.zenronix.pfscext.dao.po.MigrationSubAcct;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.enums.CompanyType;
import com.zenronix.pfscext.service.atom.SubAccountService;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiBatMigrationServiceImpl implements BusiBatMigrationService {

    private static final Logger logger = LoggerFactory.getLogger(BusiBatMigrationServiceImpl.class);

    @Autowired
    private SubAccountService subAccountService;

    @Autowired
    private MigrationSubAcctMapper migrationSubAcctMapper;

    public PfscExtRspBaseBO addBatMigration(BusiBatMigrationReqBO reqBO){
        //查询待迁移的子账号信息
        List<MigrationSubAcct> list = migrationSubAcctMapper.selectAll();
        for(MigrationSubAcct msa : list){
            SubAcctInfo subAcctInfo = new SubAcctInfo();
            subAcctInfo.setOrgId(msa.getOrgId());
            subAcctInfo.setMainAcctNo(msa.getMainAcctNo());
            subAcctInfo.setProjectId(msa.getProjectId());
            subAcctInfo.setServiceType(msa.getServiceType());
            subAcctInfo.setCompanyType(CompanyType.PURCHASER.getCode());
            subAcctInfo.setSubAcctName(msa.getSubAcctName());
            subAcctInfo.setOverdraft(BigDecimal.ZERO);
            // The stored fail message is read here as a flag, before a failure in this run
            // overwrites it. Service type 99 or a message of "1" lifts the overdraft from zero to
            // the large cap.
            if(msa.getServiceType().intValue() == 99 || "1".equals(msa.getFailMsg()) ){
                subAcctInfo.setOverdraft(new BigDecimal("99999999999999999.99"));
            }
            // Only id, status and fail message are set, so the selective update writes just those.
            // An exception from the success-path update also lands in the catch and marks the row
            // "02".
            MigrationSubAcct migrationSubAcct = new MigrationSubAcct();
            try{
                subAcctInfo = subAccountService.addSubAccount(subAcctInfo);
                migrationSubAcct.setId(msa.getId());
                migrationSubAcct.setStatus("01");
                migrationSubAcctMapper.updateByPrimaryKeySelective(migrationSubAcct);
                logger.info("创建子账号成功:ORG_ID = "+subAcctInfo.getOrgId()+" PROJECT_ID = "+subAcctInfo.getProjectId()+" MAIN_ACCT_NO = "+subAcctInfo.getMainAcctNo()+" SUB_ACCT_NAME = "+subAcctInfo.getSubAcctName()+" SERVICE_TYPE = "+subAcctInfo.getServiceType());
            }catch (Exception e){
                migrationSubAcct.setId(msa.getId());
                migrationSubAcct.setStatus("02");
                String failMsg = e.getMessage();
                if(failMsg != null){
                    // Messages longer than 200 characters keep only their first 200, e.g. 350
                    // becomes 200. A null message stays null.
                    failMsg = failMsg.substring(0,failMsg.length() < 200 ? failMsg.length() : 200);
                }
                migrationSubAcct.setFailMsg(failMsg);
                migrationSubAcctMapper.updateByPrimaryKeySelective(migrationSubAcct);
                // If addSubAccount threw, subAcctInfo is still the locally built object, so this
                // log shows the input values.
                logger.error("创建子账号失败:ORG_ID = "+subAcctInfo.getOrgId()+" PROJECT_ID = "+subAcctInfo.getProjectId()+" MAIN_ACCT_NO = "+subAcctInfo.getMainAcctNo()+" SUB_ACCT_NAME = "+subAcctInfo.getSubAcctName()+" SERVICE_TYPE = "+subAcctInfo.getServiceType()+" 异常信息："+e);
            }

        }
        return new PfscExtRspBaseBO();
    }
}

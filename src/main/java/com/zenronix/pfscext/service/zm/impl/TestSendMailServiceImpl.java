/*
 * Sends a fixed probe mail to the first user who holds a fixed role in a fixed organisation. It
 * reads the role configuration row stored under a fixed key and only prints its value. It then
 * asks the authority service for the users of the hard-coded org and role pair and takes the first
 * user's email. Finally it passes a mail with a fixed subject and body to SendMailService and
 * returns that service's response.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebReqBO;
import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebRspBO;
import com.ohaotian.authority.user.service.SelectByOrgAndRoleWebService;
import com.zenronix.pfscext.api.zm.SendMailService;
import com.zenronix.pfscext.api.zm.TestSendMailService;
import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.RoleConfigMapper;
import com.zenronix.pfscext.dao.po.RoleConfigPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TestSendMailServiceImpl implements TestSendMailService {
    @Autowired
    private SelectByOrgAndRoleWebService selectByOrgAndRoleWebService;
    @Autowired
    private SendMailService sendMailService;

    @Autowired
    private RoleConfigMapper roleConfigMapper;

    @Override
    public PfscExtRspBaseBO sendMail(SendMailBO sendMailBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO;
        // The config value is only printed; nothing below depends on it.
        RoleConfigPO roleConfigPO = roleConfigMapper.selectByPrimaryKey("结算员采购");

        System.out.println("value" + (roleConfigPO == null ? null : roleConfigPO.getConfig()));
        SelectByOrgAndRoleWebReqBO selectByOrgAndRoleWebReqBO = new SelectByOrgAndRoleWebReqBO();
        selectByOrgAndRoleWebReqBO.setOrgId(412356574805229568L);
        selectByOrgAndRoleWebReqBO.setRoleId(414428352998473728L);
        SelectByOrgAndRoleWebRspBO selectByOrgAndRoleWebRspBO = selectByOrgAndRoleWebService.selectByOrgAndRole(selectByOrgAndRoleWebReqBO);
        String Email = null;
        // With no response or no users, the address stays null. SendMailService then rejects the
        // request with code 0001 for the missing mailbox.
        if (selectByOrgAndRoleWebRspBO != null && selectByOrgAndRoleWebRspBO.getUserList() != null && selectByOrgAndRoleWebRspBO.getUserList().size() > 0) {
            Email = selectByOrgAndRoleWebRspBO.getUserList().get(0).getEmail();
        }
        System.out.println("入参" + Email);
        SendMailBO sendMailBO1 = new SendMailBO();
        sendMailBO1.setContent("测试邮件是否发送到该采购单位的邮件");
        sendMailBO1.setMail(Email);
        sendMailBO1.setSubject("测试");
        System.out.println("入参" + sendMailBO1.toString());
        // Errors from the mail service, including send failures, propagate unchanged as its
        // business exception.
        pfscExtRspBaseBO = sendMailService.sendMail(sendMailBO1);
        return pfscExtRspBaseBO;
    }

}

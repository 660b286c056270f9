/*
 * Sends one HTML mail over SMTP to the recipient, subject and body that the caller supplies. The
 * request is checked first. A new mail session is then built on every call from the host, port and
 * SSL flag injected from configuration, with authentication switched on and credentials supplied
 * through an Authenticator. The message is then assembled and sent synchronously. Every failure
 * after validation surfaces as a business exception with code 0001.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.authority.user.service.SelectByOrgAndRoleWebService;
import com.zenronix.pfscext.api.zm.SendMailService;
import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SendMailServiceImpl  implements SendMailService {
    private static final Logger LOGGER = LoggerFactory.getLogger(SendMailServiceImpl.class);

    private SelectByOrgAndRoleWebService selectByOrgAndRoleWebService;

    /**
     * These three values come from Spring properties and are copied as text into the session
     * properties on each send.
     */
    @Value("${mail.smtp.host}")
    private String smtpHost;
    @Value("${mail.smtp.port}")
    private String smtpPort;
    @Value("${mail.smtp.ssl.enable}")
    private String smtpSslEnable;

    @Override
    public PfscExtRspBaseBO sendMail(SendMailBO sendMailBO) {

        // Only the request, the recipient and the content must be non-null; the subject is not
        // checked.
        if (sendMailBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (sendMailBO.getMail() == null) {
            throw new PfscExtBusinessException("0001", "入参邮箱不能为空");
        }
        if (sendMailBO.getContent() == null) {
            throw new PfscExtBusinessException("0001", "入参邮件内容不能为空");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            Properties p = new Properties(); // 参数配置
            p.setProperty("mail.smtp.host", smtpHost); // 发件人的邮箱的 SMTP服务器地址
            p.setProperty("mail.smtp.port", smtpPort); // SMTP服务器的端口号（smtp默认是25，ssl默认是465）
            p.setProperty("mail.smtp.auth", "true"); // 需要请求认证
            p.setProperty("mail.smtp.ssl.enable", smtpSslEnable);// 是否ssl加密
            // The mail library consults this Authenticator because mail.smtp.auth is set to true.
            // It answers with the fixed account credentials.
            Session session = Session.getInstance(p, new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication("YOUR_SMTP_USER", "YOUR_SMTP_PASSWORD");
                }
            });

            session.setDebug(true);
            LOGGER.error("开始发送邮件");
            MimeMessage message = new MimeMessage(session); // 邮件的各种信息的设定
            message.setFrom(new InternetAddress("sender@mailhost.example")); // 发件人的地址
            // The recipient is given as one string and parsed as an address list, so several
            // comma-separated addresses are accepted.
            message.setRecipients(Message.RecipientType.TO, sendMailBO.getMail()); // 收件人（可以增加多个收件人、抄送、密送）
            message.setSubject(sendMailBO.getSubject()); // 标题
            message.setContent(sendMailBO.getContent(),"text/html;charset=UTF-8"); // 邮件正文
            message.setSentDate(new Date());
            // saveChanges fills in derived headers before Transport.send opens the connection,
            // sends the message and closes the connection.
            message.saveChanges();
            Transport.send(message); // 发送邮件
            // On success the response object is returned without any code or description being set
            // here.
            return pfscExtRspBaseBO;
        } catch (Exception e) {
            throw new PfscExtBusinessException("0001", "发送邮件失败");
        }

    }
}

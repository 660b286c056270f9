// Stand-in for the mail server that 005 SendMailServiceImpl sends through (settings mail.smtp.host / port /
// ssl.enable): a GreenMail SMTP server started with the program on that host and port. It accepts the
// sender's login and keeps each mail it receives; receivedMessages() hands them out.
package com.zenronix.pfscext.stub.mail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SmtpServerStub {

    /** one server per process, however many application contexts start */
    private static GreenMail server;

    @Value("${mail.smtp.host}")
    private String host;
    @Value("${mail.smtp.port}")
    private int port;

    @PostConstruct
    public void start() {
        synchronized (SmtpServerStub.class) {
            if (server == null) {
                GreenMail mail = new GreenMail(new ServerSetup(port, host, ServerSetup.PROTOCOL_SMTP));
                mail.getManagers().getUserManager().setAuthRequired(false);
                mail.start();
                server = mail;
            }
        }
    }

    @PreDestroy
    public void stop() {
        synchronized (SmtpServerStub.class) {
            if (server != null) {
                server.stop();
                server = null;
            }
        }
    }

    /** the mails received so far, oldest first */
    public MimeMessage[] receivedMessages() {
        return server.getReceivedMessages();
    }
}

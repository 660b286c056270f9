/*
 * Spring service offering two send operations for SmsBaseVO messages, one for a list and one for a
 * single message that returns a boolean, with an injected EnumsService and a class logger.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.sms.SmsBaseVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmsService {
    private static final Logger logger = LoggerFactory.getLogger(SmsService.class);

    @Autowired
    private EnumsService enumsService;

    public void send(List<SmsBaseVO> messages) {

    }

    public boolean send(SmsBaseVO message) {

        return false;
    }
}

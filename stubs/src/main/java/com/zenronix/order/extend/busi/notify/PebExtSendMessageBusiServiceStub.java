// Plain stand-in bean for PebExtSendMessageBusiService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.busi.notify;

import org.springframework.stereotype.Service;

@Service
public class PebExtSendMessageBusiServiceStub implements PebExtSendMessageBusiService {
}

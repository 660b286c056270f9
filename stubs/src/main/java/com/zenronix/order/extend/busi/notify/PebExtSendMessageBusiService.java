// Stand-in for PebExtSendMessageBusiService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.busi.notify;

public interface PebExtSendMessageBusiService {
}

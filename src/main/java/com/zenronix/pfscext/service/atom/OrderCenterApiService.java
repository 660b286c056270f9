/*
 * Spring bean named orderCenterApiService that declares only a static logger, with no operations.
 */
package com.zenronix.pfscext.service.atom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("orderCenterApiService")
public class OrderCenterApiService {


    private static final Logger logger = LoggerFactory.getLogger(OrderCenterApiService.class);

}

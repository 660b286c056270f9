/*
 * Runs the order-date synchronization service once as a JUnit test, passing it a
 * default-constructed request and printing the response without asserting anything.
 */
package com.zenronix.pfscext;

import com.zenronix.pfscext.api.busi.SynchronizationOrderDateBusiService;
import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateReqBO;
import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateRspBO;
import com.zenronix.pfscext.service.busi.impl.SynchronizationOrderDateBusiServiceImpl;

import org.junit.Test;

public class Test01 {
    @Test
    public void tesrt(){
        SynchronizationOrderDateReqBO synchronizationOrderDateReqBO = new SynchronizationOrderDateReqBO();
        // Built directly with new, so the service has only what its own constructor sets up.
        SynchronizationOrderDateBusiService bean  = new SynchronizationOrderDateBusiServiceImpl();
        SynchronizationOrderDateRspBO sync = bean.sync(synchronizationOrderDateReqBO);
        // Output depends on the response's toString, and the test passes unless sync throws.
        System.out.println(sync);
    }
}

/*
 * Exposes one POST endpoint at /pfsc/test, which hands a request object to the injected test
 * service and returns the service's result as the response body.
 */
package com.zenronix.pfscext.controller;

import com.zenronix.pfscext.api.PfscExtTestService;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pfsc")
public class PfscExtTestController {
    @Autowired
    private PfscExtTestService pfscExtTestService;

    /**
     * 测试接口路由层-/pfsc开头的API写在这里
     */
    @PostMapping(value = "/test")
    public Object test() {

        // A freshly constructed PfscExtReqBaseBO is passed on, so the service sees only the
        // object's default field values.
        return pfscExtTestService.test(new PfscExtReqBaseBO());
    }
}

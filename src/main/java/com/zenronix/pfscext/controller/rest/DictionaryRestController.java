/*
 * Serves /fsc/dictionary POST endpoints that query, create, update and delete dictionary items.
 * Each handler passes its request object to one shared dictionary service and returns the result
 * as an untyped Object.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.FscDictionaryBusiService;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiReqBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryCreateBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryDeleteBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryUpdateBusiReqBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/dictionary")
public class DictionaryRestController {

    @Autowired
    private FscDictionaryBusiService fscDictionaryBusiService;

    /**
     * 根据父节点CODE查询字典表子集
     * @param reqBo 请求参数
     * @return
     */
    @PostMapping("/getByPCode")
    public Object dicList(@RequestBody FscDictionaryBusiReqBo reqBo) {
        // Only this handler binds its argument with @RequestBody, so its input is read from a JSON
        // body.
        return fscDictionaryBusiService.qryDic(reqBo);
    }

    /**
     * 新增字典项
     * @param reqBO 请求入参
     * @return
     */
    @PostMapping("/createDic")
    public Object createDic(FscDictionaryCreateBusiReqBO reqBO) {
        // Without @RequestBody, Spring binds the request object's fields from request parameters
        // or form data. A JSON body sent here, as it would be to getByPCode, would leave the
        // fields unset. updateDic and deleteDic bind the same way.
        return fscDictionaryBusiService.createDic(reqBO);
    }
    /**
     * 修改字典项
     * @param reqBO 请求入参
     * @return
     */
    @PostMapping("/updateDic")
    public Object updateDic(FscDictionaryUpdateBusiReqBO reqBO) {
        return fscDictionaryBusiService.updateDic(reqBO);
    }

    /**
     * 删除字典项
     * @param reqBO 请求入参
     * @return
     */
    @PostMapping("/deleteDic")
    public Object deleteDic(FscDictionaryDeleteBusiReqBO reqBO) {
        return fscDictionaryBusiService.deleteDic(reqBO);
    }
}

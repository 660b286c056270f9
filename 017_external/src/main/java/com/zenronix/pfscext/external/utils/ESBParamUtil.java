/*
 * Builds JSON request bodies for an ESB endpoint and maps its JSON responses back onto result
 * objects. Both request builders merge business fields with a common-parameter block (appkey, hsn,
 * timestamp, serial number, token) from getEsbCommParam. That block reads appkey and key from
 * static fields that Spring fills through the @Value setters, so this bean must be created before
 * any static call. Response parsing walks the result class's non-static fields. When every field
 * except respCode/respDesc accepts a List, the response is read as a JSON array of clazzB and set
 * through getter/setter pairs; otherwise the whole string is deserialized into clazzT.
 */
package com.zenronix.pfscext.external.utils;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.common.util.DelFormatHelper;
import com.zenronix.pfscext.external.api.constants.ESBCommParam;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * ESB能力平台报文封装工具类
 *
 */
@Component
public class ESBParamUtil {

    private static final Logger logger = LoggerFactory.getLogger(ESBParamUtil.class);
    private static final String SUPPLIER_ID = "supplierId";//供应商ID
    private final static String ENCODING = "UTF-8";
    /**
     * Static, but written by instance setters, so both hold the injected values for every static
     * caller once the bean exists, and stay null before that.
     */
    private static String appkey ;
    private static String key ;

    @Value("${ESB_CGD_APPKEY}")
    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    @Value("${ESB_CGD_KEY}")
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 生成ESB请求报文:
     *      1、使用入参对象生成JSON数据
     *      2、去除 “supplierId” 扩展字段
     *      3、生成公共参数及公共参数内token校验值，与业务参数合并到同一层级
     */
    public static <T> String getEsbReqParam(T req, String hsn, String center){
        try {
            JSONObject resultJson = new JSONObject();
            JSONObject busiParamJson = (JSONObject) JSONObject.toJSON(req);
            JSONObject esbCommParamJson = getEsbCommParam(hsn,center);

            //需要将ESB请求参数中冗余的扩展字段去除
            busiParamJson.remove(SUPPLIER_ID);

            // Common parameters go in first and business fields second, so a business field with
            // the same key as a common one (e.g. "token") overwrites it.
            resultJson.putAll(esbCommParamJson);
            resultJson.putAll(busiParamJson);

            return JSONObject.toJSONString(resultJson);
        }catch (Exception e){
            logger.error("ESB能力平台报文封装工具获取ESB请求报文失"+e);
            throw new RuntimeException("获取ESB请求报文失败");
        }
    }

    /**
     * Same merge as getEsbReqParam, but starts from a JSON object string and removes no fields; a
     * string that is not a JSON object fails to parse and surfaces as the RuntimeException below.
     */
    public static <T> String getEsbReqStr(String reqJsonStr, String hsn, String center){
        try {
            JSONObject resultJson = new JSONObject();
            JSONObject reqJsonObject = JSONObject.parseObject(reqJsonStr);
            logger.debug("开票通知业务服务的实现22");
            JSONObject esbCommParamJson = getEsbCommParam(hsn,center);
            logger.debug("开票通知业务服务的实现23");
            resultJson.putAll(esbCommParamJson);
            resultJson.putAll(reqJsonObject);

            return JSONObject.toJSONString(resultJson);
        }catch (Exception e){
            logger.error("ESB能力平台报文封装工具获取ESB请求报文失"+e);
            throw new RuntimeException("获取ESB请求报文失败");
        }
    }


    /**
     * 解析ESB响应数据为对象
     */
    public static <T, B> T parsedEsbRspToObject(Class<T> clazzT, Class<B> clazzB, String rspStr){
        try {
            // Both classes need an accessible no-arg constructor; the clazzB instance is
            // discarded, so that call only makes parsing fail early when B cannot be instantiated.
            T t = clazzT.newInstance();
            clazzB.newInstance();

            List<Field> fieldArr= getDeclaredField(t.getClass(), Object.class);
            Boolean isHasList = isHasList(fieldArr);
            for(Field field:fieldArr){
                String name = field.getName();
                // Capitalizes the first letter to build accessor names, e.g. field "rows" becomes
                // "Rows" for getRows/setRows.
                name = name.substring(0, 1).toUpperCase() + name.substring(1);
                if("RespCode".equals(name) || "RespDesc".equals(name)){
                    continue;
                }
                Class<?> fieldClass = field.getType();
                // In list mode rspStr is parsed again for each field, and each list-typed field
                // receives its own array of clazzB wrapped by Arrays.asList, which is fixed-size.
                if(isHasList){
                    Object[] bResultArr = JsonUtils.jsonStringToJavaBean(rspStr, Array.newInstance(clazzB, 0).getClass());
                    List bResult = Arrays.asList(bResultArr);
                    setValue(fieldClass, name, bResult, t, clazzB);
                }else{
                    // In object mode t is replaced by a full deserialization on each pass, and the
                    // last one is returned; if the class has only respCode/respDesc, t stays the
                    // blank instance.
                    t = JsonUtils.jsonStringToJavaBean(rspStr, t.getClass());
                }
            }
            return t;
        }catch (Exception e){
            logger.error("ESB能力平台报文封装工具解析ESB响应数据失败"+e);
            throw new RuntimeException("解析ESB响应数据失败");
        }
    }

    /**
     * 生成ESB请求报文公共参数
     */
    private static JSONObject getEsbCommParam(String hsn, String center){
        try {
            logger.debug("开票通知业务服务的实现221appkey="+appkey);
            ESBCommParam eSBCommParam = new ESBCommParam();
            eSBCommParam.setAppkey(appkey);
            eSBCommParam.setHsn(hsn);
            // One timestamp is used for the TimeStamp field, the serial number and the token, so
            // all three agree.
            String timeStamp = getTimeStamp();
            eSBCommParam.setTimeStamp(timeStamp);
            String serialnumber = getSerialNumber(timeStamp,center);
            logger.debug("开票通知业务服务的实现221serialnumber="+serialnumber);
            eSBCommParam.setSerialNumber(serialnumber);
            // The token is derived from the secret key together with appkey, serial number and
            // timestamp, which are also sent in the body.
            String token = ESBSignUtil.getESBToken("UTF-8", key,appkey,serialnumber, timeStamp);
            eSBCommParam.setToken(token);

            return (JSONObject) JSONObject.toJSON(eSBCommParam);
        }catch (Exception e){
            logger.error("ESB能力平台报文封装工具获取ESB公共参数失败"+e);
            throw new RuntimeException("获取ESB公共参数失败"+e);
        }
    }

    /**
     * 获取服务请求当前时间
     */
    private static String getTimeStamp(){
        return DelFormatHelper.getNowTimeForString();
    }

    /**
     * 生成流水号
     */
    private static String getSerialNumber(String timeStamp, String center) throws ParseException {
        // Yields "PAY", then the timestamp as reformatted by DelFormatHelper, then four random
        // digits from get4Random.
        return "PAY"+DelFormatHelper.getNowTimeForString(timeStamp)+get4Random();
    }

    /**
     * 获取4位随机数
     */
    private static String get4Random() {
        int min = 1000;
        int max = 9999;
        Random random = new Random();
        // nextInt(9999) gives 0..9998, % 9000 folds it to 0..8999, and +1000 gives 1000..9999, so
        // the result always has four digits; e.g. 9500 becomes 500, then 1500.
        int resultInt = random.nextInt(max) % (max - min + 1) + min;
        return String.valueOf(resultInt);
    }

    /**
     * 给实体参数赋值(仅在属性为空时赋值)
     */
    private static <T, B> void setValue(Class<?> fieldClass, String name, Object newvalue,T model,Class<B> clazzB){
        try {
            // Each branch reads the current value through get+name and calls set+name only when it
            // is null, so values already present on the model are kept.
            if(fieldClass.isAssignableFrom(String.class)){
                Method m = model.getClass().getMethod("get" + name);
                String value = (String) m.invoke(model);
                if(value == null){
                    m = model.getClass().getMethod("set" + name, String.class);
                    m.invoke(model, newvalue);
                }
            }
            if(fieldClass.isAssignableFrom(Integer.class)){
                Method m = model.getClass().getMethod("get" + name);
                Integer value = (Integer) m.invoke(model);
                if(value == null) {
                    m = model.getClass().getMethod("set" + name, Integer.class);
                    m.invoke(model, newvalue);
                }
            }
            if(fieldClass.isAssignableFrom(Boolean.class)){
                Method m = model.getClass().getMethod("get" + name);
                Boolean value = (Boolean) m.invoke(model);
                if(value == null) {
                    m = model.getClass().getMethod("set" + name, Boolean.class);
                    m.invoke(model, newvalue);
                }
            }
            if(fieldClass.isAssignableFrom(Date.class)){
                Method m = model.getClass().getMethod("get" + name);
                Date value = (Date) m.invoke(model);
                if(value == null) {
                    m = model.getClass().getMethod("set" + name, java.util.Date.class);
                    m.invoke(model, newvalue);
                }
            }
            if(fieldClass.isAssignableFrom(List.class)){
                Method m = model.getClass().getMethod("get" + name);
                List value = (List) m.invoke(model);
                if(value == null) {
                    m = model.getClass().getMethod("set" + name, List.class);
                    m.invoke(model, newvalue);
                }
            }
            // Covers a field whose type is B itself or a supertype of it.
            if(fieldClass.isAssignableFrom(clazzB)){
                Method m = model.getClass().getMethod("get" + name);
                B value = (B) m.invoke(model);
                if(value == null) {
                    m = model.getClass().getMethod("set" + name,clazzB);
                    m.invoke(model,newvalue);
                }
            }
        }catch (Exception e){
            // A missing getter or setter, or a failed invoke, ends up here and aborts the whole
            // response parse.
            logger.error("ESB能力平台报文封装工具解析ESB响应数据给实体属性赋值失败"+e);
            throw new RuntimeException("解析ESB响应数据给实体属性赋值失败");
        }
    }

    /**
     * 反射获取对象非静态属性(含父类，直到stopClass为止)
     */
    private static List<Field> getDeclaredField(Class<?> c, Class<?> stopClass) {
        List<Field> list = new ArrayList<>();
        // stopClass is expected to be a superclass of c; with Object, every class in the chain
        // except Object contributes its fields, subclass fields first.
        while (c != stopClass) {
            Field[] fields = c.getDeclaredFields();
            for(Field f:fields){
                // Static fields such as constants are left out so only per-instance properties are
                // mapped.
                if (Modifier.isStatic(f.getModifiers()))
                    continue;
                list.add(f);
            }
            c = c.getSuperclass();

        }
        return list;
    }

    /**
     * 校验下一级数据是否是数组
     */
    public static  Boolean isHasList(List<Field> fieldArr){
        for(Field field:fieldArr){
            // Compares raw field names, lowercase, unlike the capitalized names used by the
            // caller.
            if("respCode".equals(field.getName()) || "respDesc".equals(field.getName())){
                continue;
            }
            Class fieldClazz = field.getType();
            // A field passes only if its type can hold a List (List or a supertype); the first
            // field that cannot ends the check with false, and an empty list yields true.
            if(!fieldClazz.isAssignableFrom(List.class)){
                return false;
            }
        }
        return true;
    }
}

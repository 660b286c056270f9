/*
 * Builds outbound request messages for an ESB gateway and maps its responses back onto Java beans.
 * Each request merges a freshly generated set of common parameters (app key, hsn, timestamp,
 * serial number and a token from ESBSignUtil) with the business fields of a bean or a JSON string.
 * Credentials are injected by Spring into static fields through instance setters, so the static
 * helpers only see them after this component has been created. Response parsing reflects over the
 * target class's fields to decide whether the body is a JSON array or a single object.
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

@Component
public class ESBParamUtil {

    private static final Logger logger = LoggerFactory.getLogger(ESBParamUtil.class);

    private static final String SUPPLIER_ID = "supplierId";
    private static final String ENCODING = "UTF-8";
    private static String appkey;
    private static String key;

    /**
     * Spring calls this on the component instance, but the value lands in a static field that the
     * static helpers read; until it runs, appkey is null.
     */
    @Value("${ESB_CGD_APPKEY}")
    public void setAppkey(String appkey) {
        ESBParamUtil.appkey = appkey;
    }


    @Value("${ESB_CGD_KEY}")
    public void setKey(String key) {
        ESBParamUtil.key = key;
    }

    /**
     * 按照ESB报文格式获取请求报文
     * @param t
     * @param <T>
     * @return
     */
    public static <T> String getEsbReqParam(T t, String hsn, String center){
        try{
            JSONObject resultJson = new JSONObject();
            //业务参数
            JSONObject busiParamJson = (JSONObject) JSONObject.toJSON(t);
            //公共参数
            JSONObject esbCommParamJson = getEsbCommParam(hsn, center);

            busiParamJson.remove(SUPPLIER_ID);
            // Common parameters go in first and business fields second, so on a key clash the
            // business value wins.
            resultJson.putAll(esbCommParamJson);
            resultJson.putAll(busiParamJson);

            return JSONObject.toJSONString(resultJson);
        }catch (Exception e){
            // The original exception is only written to the log; callers receive a generic
            // RuntimeException.
            logger.error("ESB能力平台报文封装工具获取ESB请求报文失" + e);
            throw new RuntimeException("获取ESB请求报文失败");
        }
    }
    /**
     * 按照ESB报文格式获取请求报文
     * @param reqJsonStr
     * @param <T>
     * @return
     */
    public static <T> String getEsbReqStr(String reqJsonStr, String hsn, String center){
        // Uses the same merge as getEsbReqParam, but the business part comes from ready-made JSON
        // text and no supplierId entry is removed.
        try{
            JSONObject resultJson = new JSONObject();
            //业务参数
            JSONObject reqJsonObject = JSONObject.parseObject(reqJsonStr);
            //公共参数
            JSONObject esbCommParamJson = getEsbCommParam(hsn, center);

            resultJson.putAll(esbCommParamJson);
            resultJson.putAll(reqJsonObject);

            return JSONObject.toJSONString(resultJson);
        }catch (Exception e){
            logger.error("ESB能力平台报文封装工具获取ESB请求报文失" + e);
            throw new RuntimeException("获取ESB请求报文失败");
        }
    }

    /**<b>[描述]：</b>解析ESB响应数据
     * @param clazzT
     * @param clazzB
     * @param rspStr
     * @param <T>
     * @param <B>
     * @return T
     */
    @SuppressWarnings("unchecked")
    public static <T, B> T parsedEsbRspToObject(Class<T> clazzT, Class<B> clazzB, String rspStr){
        try{
            // Both classes need an accessible no-argument constructor, otherwise newInstance fails
            // and ends in the RuntimeException below.
            T t = clazzT.newInstance();
            clazzB.newInstance();

            List<Field> fieldArr = getDeclaredField(t.getClass(),Object.class);
            Boolean isHasList = isHasList(fieldArr);
            B[] bb;
            for(Field field : fieldArr){
                String name = field.getName();
                // Capitalises the field name to build accessor names, for example respCode becomes
                // RespCode, which is why the skip check uses capitalised names.
                name = name.substring(0, 1).toUpperCase() + name.substring(1);
                if("RespCode".equals(name) || "RespDesc".equals(name)){
                    continue;
                }
                Class<?> fieldClass = field.getType();
                // In list mode the entire response text is parsed as a JSON array of B and offered
                // to each list field. For example, with T holding respCode, respDesc and List<B>
                // rows, and rspStr holding a two-element array, rows receives two elements if
                // getRows() returned null.
                if(isHasList){
                    bb = (B[]) JsonUtils.jsonStringToJavaBean(rspStr, Array.newInstance(clazzB, 0).getClass());
                    List<B> bResult = Arrays.asList(bb);
                    setValue(fieldClass, name, bResult,  t, clazzB);
                }else{
                    // In object mode the whole response is parsed into a new T that replaces the
                    // instance, giving the same result on every pass. If T has only respCode and
                    // respDesc, this line is never reached and the empty instance is returned.
                    t = JsonUtils.jsonStringToJavaBean(rspStr, t.getClass());
                }
            }
            return t;
        }catch (Exception e){
            logger.error("ESB能力平台报文封装工具解析ESB响应数据失败" + e);
            throw new RuntimeException("解析ESB响应数据失败");
        }


    }
    /**
     * 获取ESB公共请求参数
     * @return
     */
    private static JSONObject getEsbCommParam(String hsn, String center){
        // One timestamp feeds both the serial number and the token, so the signed values match the
        // message fields; every call produces a new serial number and token.
        try {
            //报文公共参数
            ESBCommParam eSBCommParam = new ESBCommParam();

            eSBCommParam.setAppkey(appkey);
            eSBCommParam.setHsn(hsn);
            String timeStamp = getTimeStamp();
            eSBCommParam.setTimeStamp(timeStamp);
            String serialnumber = getSerialNumber(timeStamp, center);
            eSBCommParam.setSerialNumber(serialnumber);
            String token = ESBSignUtil.getESBToken(ENCODING, key, appkey, serialnumber, timeStamp);
            eSBCommParam.setToken(token);
            return (JSONObject) JSONObject.toJSON(eSBCommParam);
        }catch (Exception e){
            logger.error("ESB能力平台报文封装工具获取ESB公共参数失败" + e);
            throw new RuntimeException("获取ESB公共参数失败"+e);
        }
    }

    /**
     * 获取时间戳
     * @return
     */
    private static String getTimeStamp(){
        return DelFormatHelper.getNowTimeForString();
    }

    /**
     * 获取唯一流水号
     * @return
     */
    private static String getSerialNumber(String timeStamp, String center) throws ParseException {
        // The serial number is the prefix PAY, then the timestamp reformatted by DelFormatHelper,
        // then four random digits.
        return "PAY" + DelFormatHelper.getNowTimeForString(timeStamp) + get4Random();
    }

    /**
     * 获取4位随机数
     * @return
     */
    private static String get4Random(){
        int min = 1000;
        int max = 9999;
        Random random = new Random();
        // nextInt(9999) yields 0..9998; modulo 9000 folds that into 0..8999, and adding 1000 gives
        // 1000..9999, always four digits. For example, 9500 % 9000 = 500, plus 1000 gives 1500.
        int resultInt = random.nextInt(max) %(max-min+1) + min;
        return String.valueOf(resultInt);
    }


    /**<b>[描述]：</b>返回给实体类属性赋值
     * @param fieldClass
     * @param name
     * @param newValue
     * @param clazzB
     * @param model 实体类
     * @param <T>
     */
    @SuppressWarnings("unchecked")
    private static <T, B> void setValue(Class<?> fieldClass, String name, Object newValue, T model, Class<B> clazzB){
        // Each branch fires when the field's declared type equals the branch type or is a
        // supertype of it. The branch reads the value through the public get+name getter and calls
        // set+name with that exact parameter type only when the value is null, so existing values
        // are kept. Boolean properties therefore need a get-prefixed getter.
        try{
            if (fieldClass.isAssignableFrom(String.class)) {
                Method m = model.getClass().getMethod("get" + name);
                String value = (String) m.invoke(model);// 得到model属性的getName方法的返回值
                if (value == null) {
                    m = model.getClass().getMethod("set" + name,
                            new Class[] { String.class });
                    m.invoke(model, newValue);
                }
            }
            if (fieldClass.isAssignableFrom(Integer.class)) {
                Method m = model.getClass().getMethod("get" + name);
                Integer value = (Integer) m.invoke(model);// 得到model属性的getName方法的返回值
                if (value == null) {
                    m = model.getClass().getMethod("set" + name,
                            new Class[] { Integer.class });
                    m.invoke(model, newValue);
                }
            }
            if (fieldClass.isAssignableFrom(Boolean.class)) {
                Method m = model.getClass().getMethod("get" + name);
                Boolean value = (Boolean) m.invoke(model);// 得到model属性的getName方法的返回值
                if (value == null) {
                    m = model.getClass().getMethod("set" + name,
                            new Class[] { Boolean.class });
                    m.invoke(model, newValue);
                }
            }
            if (fieldClass.isAssignableFrom(Date.class)) {
                Method m = model.getClass().getMethod("get" + name);
                Date value = (Date) m.invoke(model);// 得到model属性的getName方法的返回值
                if (value == null) {
                    m = model.getClass().getMethod("set" + name,
                            new Class[] { Date.class });
                    m.invoke(model, newValue);
                }
            }
            if (fieldClass.isAssignableFrom(List.class)) {
                Method m = model.getClass().getMethod("get" + name);
                List value = (List) m.invoke(model);// 得到model属性的getName方法的返回值
                if (value == null) {
                    m = model.getClass().getMethod("set" + name,
                            new Class[] { List.class });
                    m.invoke(model, newValue);
                }
            }
            if (fieldClass.isAssignableFrom(clazzB)) {
                Method m = model.getClass().getMethod("get" + name);
                B value = (B) m.invoke(model);// 得到model属性的getName方法的返回值
                if (value == null) {
                    m = model.getClass().getMethod("set" + name, clazzB);
                    m.invoke(model, newValue);
                }
            }
        }catch (Exception e){
            logger.error("ESB能力平台报文封装工具解析ESB响应数据给实体属性赋值失败" + e);
            throw new RuntimeException("解析ESB响应数据给实体属性赋值失败");
        }

    }


    /**
     * 获取实体反射属性
     * @param c
     * @param stopClass
     * @return
     */
    private static List<Field> getDeclaredField(Class<?> c, Class<?> stopClass) {
        // Walks from c up to, but excluding, stopClass, collecting non-static fields with the
        // subclass's own fields first. stopClass must be c or one of its superclasses, because the
        // loop stops only on reaching it.
        List<Field> list = new ArrayList<Field>();
        while (c != stopClass) {
            Field[] fields = c.getDeclaredFields();
            for (Field field : fields) {
                if(!Modifier.isStatic(field.getModifiers())) {
                    list.add(field);
                }
            }
            c = c.getSuperclass(); //得到父类,然后赋给自己
        }
        return list;
    }
    /**<b>[描述]：</b>判断是否有数组
     * @param fieldArr
     * @return java.lang.Boolean
     */
    public static Boolean isHasList(List<Field> fieldArr){
        // Returns false at the first field other than respCode and respDesc whose type cannot hold
        // a List (List, Collection, Iterable and Object pass). Otherwise it returns true,
        // including when there are no such fields; for example, respCode plus List<B> rows gives
        // true, and adding a String total gives false.
        for(Field field : fieldArr){
            if("respCode".equals(field.getName()) || "respDesc".equals(field.getName())){
                continue;
            }
            Class fieldClazz = field.getType();
            if(!fieldClazz.isAssignableFrom(List.class)){
                return false;
            }
        }
        return true;
    }
}

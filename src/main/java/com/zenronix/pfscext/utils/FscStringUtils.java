/*
 * String helpers for null-safe conversion, address normalisation, list and string conversion,
 * ORDER BY building and byte-length truncation. Most methods are independent static functions;
 * getCutStrByByte delegates to cutStringByByte. obtainOrderBy runs AntiSqlInjectionManage checks
 * and looks up FieldMappingMapper in the Spring context before any client sort text reaches its
 * result.
 */
package com.zenronix.pfscext.utils;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import com.zenronix.pfscext.dao.FieldMappingMapper;
import com.zenronix.pfscext.dao.po.FieldMapping;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * String及其他数据类型工具类
 *
 */
public class FscStringUtils {
    private static final Logger logger = LoggerFactory.getLogger(FscStringUtils.class);

    /**
     * 处理为空的情况
     * @param object:
     * @return {@link String}
     */
    public static String valueOf(Object object){
        if(object == null){
            return "";
        }else{
            return String.valueOf(object);
        }
    }
    /**
     * 省市县信息
     * @param province:
     * @param city:
     * @param county:
     * @param town:
     * @param addrDesc:
     * @return {@link String}
     */
    public static String simplifyAddrdesc(String province,String city,String county,String town,String addrDesc){
        if(addrDesc.contains(province)){
            addrDesc = addrDesc.replace(province+"省","")
                    .replace(province+"市","")
                    .replace(province,"");
        }
        if(addrDesc.contains(city)){
            addrDesc = addrDesc.replace(city+"市","")
                    .replace(city+"区","")
                    .replace(city+"县","")
                    .replace(city,"");
        }
        if(addrDesc.contains(county)){
            addrDesc = addrDesc.replace(county+"市","")
                    .replace(county+"区","")
                    .replace(county+"县","")
                    .replace(county+"镇","")
                    .replace(county,"");
        }
        if(addrDesc.contains(town)){
            addrDesc = addrDesc.replace(town+"县","")
                    .replace(town+"镇","")
                    .replace(town+"乡","")
                    .replace(town,"");
        }
        if(!addrDesc.contains(town)){
            if(!"0".equals(town)){
                addrDesc = town+addrDesc;
            }
        }
        if(!addrDesc.contains(county)){
            addrDesc = county+addrDesc;
        }
        if(!addrDesc.contains(city)){
            addrDesc = city+addrDesc;
        }
        if(!addrDesc.contains(province)){
            addrDesc = province+addrDesc;
        }
        return addrDesc;
    }

    /**
     * 将String转化为List
     * @param string  待转化String
     * @param separator   分隔符
     * @return List
     */
    public static List<String> string2List(String string, String separator) {
        List<String> result = new ArrayList<>();
        if (!StringUtils.hasText(string)) {
            return result;
        }
        if (!StringUtils.hasText(separator)) {
            separator = ",";
        }
        String[] array = string.split(separator);
        result.addAll(Arrays.asList(array));
        return result;
    }


    /**
     * 将List转化为String
     * @param list  待转化list
     * @param separator   分隔符
     * @return String
     */
    public static <E> String list2String(List<E> list, String separator) {
        StringBuilder result = new StringBuilder();
        if (CollectionUtils.isEmpty(list)) {
            return result.toString();
        }
        if (!StringUtils.hasText(separator)) {
            separator = ",";
        }
        // Each element, with null written as "null", is followed by the separator; for example,
        // [1, 2, 3] with "-" builds "1-2-3-", which the trim below turns into "1-2-3".
        for (E e : list) {
            result.append(e).append(separator);
        }
        // drop the trailing separator
        result.setLength(result.length() - separator.length());
        return result.toString();
    }


    /**
     * 排序
     * @param reqBO:
     * @param tableName:
     * @return {@link String}
     */
    public static String obtainOrderBy(PfscExtReqPageBaseBO reqBO, String tableName, String defaultOrderBy) {
        StringBuilder orderBy = new StringBuilder();
        String sortName = reqBO.getSortName();
        String sortOrder = reqBO.getSortOrder();
        // Client sort text is used only when both parts are non-blank, sqlValidate returns false
        // for each, and the direction is ASC or DESC in any letter case.
        if (org.apache.commons.lang.StringUtils.isNotBlank(sortName) && org.apache.commons.lang.StringUtils.isNotBlank(sortOrder)
                && !AntiSqlInjectionManage.sqlValidate(sortName) && !AntiSqlInjectionManage.sqlValidate(sortOrder)
                && isSortDirection(sortOrder.trim())) {
            // The mapper is looked up in the Spring context at call time, so the context must be
            // initialised before this runs.
            FieldMappingMapper fieldMappingMapper = SpringApplicationContext.getBean(FieldMappingMapper.class);
            FieldMapping fieldMapping = fieldMappingMapper.selectByPrimaryKey(tableName, sortName);
            // A mapped column name wins. Otherwise sortName is used as-is only if it is made of
            // letters, digits, underscores and dots, giving for example " create_time DESC" with a
            // leading space.
            if (fieldMapping != null) {
                orderBy.append(" ").append(fieldMapping.getColumnName()).append(" ").append(sortOrder.trim());
            } else if (sortName.trim().matches("[A-Za-z0-9_.]+")) {
                orderBy.append(" ").append(sortName.trim()).append(" ").append(sortOrder.trim());
            }
        }
        // When nothing was appended, the non-blank default is returned, otherwise null, so callers
        // must handle a null ORDER BY.
        if (orderBy.length() == 0) {
            if(org.apache.commons.lang.StringUtils.isNotBlank(defaultOrderBy)) {
                return defaultOrderBy;
            }
            return null;
        }
        return orderBy.toString();
    }

    private static boolean isSortDirection(String sortOrder) {
        return "ASC".equalsIgnoreCase(sortOrder) || "DESC".equalsIgnoreCase(sortOrder);
    }


    /**
     * 根据字节数截取字符串
     *
     * @return {@link String}
     */
    public static String cutStringByByte(String source, String charsetName, int byteLength) {
        if (org.apache.commons.lang.StringUtils.isBlank(source)) {
            source = "";
        }
        if (org.apache.commons.lang.StringUtils.isBlank(charsetName)) {
            charsetName = "GBK";
        }
        try {
            // Bytes are measured in the given charset, or GBK when it is blank. On overflow the
            // first byteLength bytes are decoded and the last character is then removed, since the
            // cut may split a multi-byte character. Example: "abcdef" with 4 gives "abcd", then
            // "abc".
            byte[] bytes = source.getBytes(charsetName);
            if (bytes.length > byteLength) {
                bytes = Arrays.copyOf(bytes, byteLength);
                source = new String(bytes, charsetName);
                source = source.substring(0, source.length() - 1);
            }
        } catch (UnsupportedEncodingException e) {
            source = "";
            logger.error("字符串操作出错", e);
        }
        return source;
    }



    /**
     * 根据字节判断截取 两个字符串最大不能超过指定的字节而非长度
     *
     * @return {@link String}
     */
    public static String[] getCutStrByByte(String str1, String str2, String charsetName, int byteLength) {
        if (org.apache.commons.lang.StringUtils.isBlank(str1)) {
            str1 = "";
        }
        if (org.apache.commons.lang.StringUtils.isBlank(str2)) {
            str2 = "";
        }
        String[] returnData = new String[2];
        try {
            // Only the combined byte length is checked. If str1 alone reaches the limit, it is cut
            // and str2 is emptied; otherwise str2 gets the bytes left over. For example, "abc" and
            // "defgh" with 6 cut str2 to 3 bytes, which cutStringByByte turns into "de". Any
            // exception, such as an unknown charset name, empties both strings.
            byte[] totalBytes = (str1 + str2).getBytes(charsetName);
            if (totalBytes.length > byteLength) {
                byte[] str1Bytes = str1.getBytes(charsetName);
                if (str1Bytes.length >= byteLength) {
                    str1 = cutStringByByte(str1, charsetName, byteLength);
                    str2 = "";
                } else {
                    str2 = cutStringByByte(str2, charsetName, byteLength - str1Bytes.length);
                }
            }
        } catch (Exception e) {
            str1 = "";
            str2 = "";
            logger.error("字符串操作出错", e);
        }
        returnData[0] = str1;
        returnData[1] = str2;
        return returnData;
    }
}

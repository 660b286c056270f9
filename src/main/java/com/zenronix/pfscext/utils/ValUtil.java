/*
 * Builds small validation callbacks. Each factory captures the value, and the check runs only when
 * exception is called on the result, as in ValUtil.isBlank(name).exception("name required"). A
 * failed check throws with either a caller-given code or a fixed one.
 */
package com.zenronix.pfscext.utils;

import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Collection;

import org.springframework.util.StringUtils;

/**
 * @apiNote 参数校验工具类，明确传入的code，或者直接使用默认的
 */
public class ValUtil {

    /**
     * @return com.zenronix.pfscext.utils.ValUtil.ThrowCodeBusinessException
     * @throws com.zenronix.pfscext.exception.PfscExtBusinessException
     * @apiNote 传入code校验
     * @params pram
     */
    public static ThrowCodeBusinessException isBlankCode(String pram) {
        // Null, empty and whitespace-only strings fail, following hasText; the caller supplies
        // both the code and the message.
        return (code, message) -> {
            if (!StringUtils.hasText(pram)) {
                throw new PfscExtBusinessException(code, message);
            }
        };
    }

    /**
     * @return com.zenronix.pfscext.utils.ValUtil.ThrowCodeBusinessException
     * @throws com.zenronix.pfscext.exception.PfscExtBusinessException
     * @apiNote 传入code校验
     * @params pram
     */
    public static ThrowCodeBusinessException isEmptyCode(Object pram) {
        // Only null fails, so an empty string passes.
        return (code, message) -> {
            if (pram == null) {
                throw new PfscExtBusinessException(code, message);
            }
        };
    }

    /**
     * @return com.zenronix.pfscext.utils.ValUtil.ThrowBusinessException
     * @throws com.zenronix.pfscext.exception.PfscExtBusinessException
     * @apiNote 默认抛出异常code为18000
     * @params pram
     */
    public static ThrowBusinessException isBlank(String pram) {
        // Same blank test as isBlankCode, with the code fixed at 18000.
        return (message) -> {
            if (!StringUtils.hasText(pram)) {
                throw new PfscExtBusinessException("18000", message);
            }
        };
    }

    /**
     * @return com.zenronix.pfscext.utils.ValUtil.ThrowBusinessException
     * @throws com.zenronix.pfscext.exception.PfscExtBusinessException
     * @apiNote 默认抛出异常code为18000
     * @params pram
     */
    public static ThrowBusinessException isEmpty(Object pram) {
        // Only null fails, with the code fixed at 18000.
        return (message) -> {
            if (pram == null) {
                throw new PfscExtBusinessException("18000", message);
            }
        };
    }

    /**
     * @return com.zenronix.pfscext.utils.ValUtil.ThrowBusinessException
     * @throws com.zenronix.order.uoc.constant.BusinessException
     * @apiNote 集合为空时抛出异常code为0100
     * @params collection
     */
    public static ThrowBusinessException isCollEmpty(Collection<?> collection) {
        // A null or empty collection throws BusinessException, not PfscExtBusinessException, with
        // code 0100.
        return (message) -> {
            if (collection == null || collection.isEmpty()) {
                throw new BusinessException("0100", message);
            }

        };
    }

    /**
     * Throws when condition is true, while null and false pass: doAssert(size > 10).exception("too
     * many") throws only when size exceeds 10.
     */
    public static ThrowBusinessException doAssert(Boolean condition) {
        return (message) -> {
            if (condition != null && condition) {
                throw new BusinessException("0100", message);
            }
        };
    }

    /**
     * Target type of the one-argument lambdas above; calling exception runs the check and returns
     * nothing.
     */
    @FunctionalInterface
    public interface ThrowBusinessException {
        void exception(String message);
    }

    @FunctionalInterface
    public interface ThrowCodeBusinessException {
        void exception(String code, String message);

    }

}

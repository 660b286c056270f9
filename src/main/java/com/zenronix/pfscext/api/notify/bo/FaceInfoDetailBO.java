/*
 * Field-less serializable holder; the generated equals treats any two instances as equal.
 */
package com.zenronix.pfscext.api.notify.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 会员人脸信息
 */
@Data
public class FaceInfoDetailBO implements Serializable {

    private static final long serialVersionUID = 1973212927055837016L;
}

/*
 * Declares an empty serializable class with no fields or methods of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * With no fields, the Lombok-generated equals treats any two instances as equal.
 */
@Data
public class SynchronizationOrderDateReqBO implements Serializable {
}

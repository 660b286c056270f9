/*
 * Declares a single call that posts a request string under a scenario label and returns a string.
 */
package com.zenronix.pfscext.external.base.api;

public interface IFscHttpOperation {

    String doUrlPost(String reqJson,String scenario);

}

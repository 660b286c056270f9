/*
 * Finds the 1-based position where trmm first occurs in main, searching naively from 1-based
 * position post; returns 0 when it is absent.
 */
package com.zenronix.pfscext.controller.rest.task;

public class Demo {

    public int index(String main,String trmm,int post){

        int i =post;
        int j = 1;

        while (i<=main.length()) {


            if (j>trmm.length() ){

                break;
            }

            if (main.charAt(i-1)==trmm.charAt(j-1)) {
                i++;
                j++;
            } else {
                // Moves i back to one past where this attempt started, then restarts trmm from its
                // first character.
                i = i - j + 2;
                j = 1;
            }

        }


        if (j>trmm.length()){
            return  i- trmm.length();

        }else {
            return  0;
        }

    }
}

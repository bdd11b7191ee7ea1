/*
 * Checked exception that carries only a message string given at construction.
 */
package com.dortano.cocos.library.exception;

public class SDErrorException extends Exception {

    private static final long serialVersionUID = 1L;

    public SDErrorException(String message) {
        super(message);
    }

}

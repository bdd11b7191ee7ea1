/*
 * Checked exception carrying no message, cause or extra data.
 */
package com.dortano.cocos.library.exception;

public class CancelledException extends Exception {

    private static final long serialVersionUID = -4685688670638253183L;
    
}

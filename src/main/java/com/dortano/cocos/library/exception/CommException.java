/*
 * Checked exception holding a message plus an optional extra string; the extra stays null when
 * built with the message-only constructor.
 */
package com.dortano.cocos.library.exception;

/**
 * 自定义异常对象(一般用于通讯交互时出现的异常)
 */
public class CommException extends Exception {

    private static final long serialVersionUID = 1L;
    
    private String mExtra;

    public CommException(String message) {
        super(message);
    }
    
    public CommException(String message, String extra) {
        super(message);
        mExtra = extra;
    }
    
    public String getExtra() {
        return mExtra;
    }

}

/*
 * Checked exception that carries only a message string given at construction.
 */
package com.dortano.cocos.library.exception;

public class ServerNoResponseException extends Exception
{
	private static final long serialVersionUID = 8481166593617761422L;

	public ServerNoResponseException(String message)
	{
		super(message);
	}
}

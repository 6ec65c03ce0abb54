/*
 * Unchecked exception whose constructors hand any message and cause straight to RuntimeException,
 * so callers need not declare it.
 */
package com.prireria.food.util;

public class IException extends RuntimeException
{

	private static final long serialVersionUID = 1L;

	public IException()
    {
    }

    public IException(String msg)
    {
        super(msg);
    }

    public IException(Throwable ex)
    {
        super(ex);
    }

    public IException(String msg, Throwable ex)
    {
        super(msg, ex);
    }

}

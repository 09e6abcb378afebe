/*
 * Checked exception thrown when an invoice cannot be rendered; its constructors simply pass a
 * message and/or cause to UBL4JException.
 */
package org.pelmevel.ubl4j.core.common.text;

import org.pelmevel.ubl4j.util.UBL4JException;

public class FailedToRenderException extends UBL4JException
{
	public FailedToRenderException(Throwable throwable)
	{
		super(throwable);
	}

	public FailedToRenderException(String message, Throwable throwable)
	{
		super(message, throwable);
	}

	public FailedToRenderException(String message)
	{
		super(message);
	}

	public FailedToRenderException()
	{
	}
}

/*
 * Checked exception of the library; its four constructors pass the message and cause straight to
 * Exception. The console throws it for missing input files, missing template files and unsupported
 * output formats.
 */
package org.pelmevel.ubl4j.util;

public class UBL4JException extends Exception {

	
	public UBL4JException() {
		
		super();
	}

	public UBL4JException(String s) {
		
		super(s);
	}

	public UBL4JException(String s, Throwable throwable) {
		
		super(s, throwable);
	}

	public UBL4JException(Throwable throwable) {
		
		super(throwable);
	}
}

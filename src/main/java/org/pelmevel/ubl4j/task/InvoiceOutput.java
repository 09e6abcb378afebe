/*
 * Task output contract: callers ask only whether it recorded errors.
 */
package org.pelmevel.ubl4j.task;

public interface InvoiceOutput {
    boolean isErroneous();
}

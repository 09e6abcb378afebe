package org.pelmevel.ubl4j.task;

/**
 * An <code>InvoiceTask</code> is the common super interface for all UBL4J tasks, which can be
 * performed with UBL documents by using UBL4J.
 */
public interface InvoiceTask {
    //region Methods
    /**
     * Executes the task on the {@link InvoiceInput} instance given by the caller.
     *
     * @param given the input to be processed
     * @return the output object that indicates the result
     */
    InvoiceOutput execute(InvoiceInput given);
    //endregion
}

/*
 * Base for task outputs that collects the exceptions raised during a task. The output counts as
 * erroneous once at least one exception is recorded, and toString then joins their messages.
 */
package org.pelmevel.ubl4j.task;

import java.util.ArrayList;
import java.util.List;

public class AbstractInvoiceOutput implements InvoiceOutput {
    //region Fields
    private List<Throwable> exceptions = new ArrayList<>();
    private InvoiceInput input;
    //endregion

    //region Constructors
    public AbstractInvoiceOutput(InvoiceInput input) {
        setInput(input);
    }
    //endregion

    //region Accessors
    public List<Throwable> getExceptions() {
        return exceptions;
    }

    public InvoiceInput getInput() {
        return input;
    }

    public void setInput(InvoiceInput input) {
        this.input = input;
    }
    //endregion

    //region Methods
    public boolean addException( Exception e ) {
        return exceptions.add(e);
    }

    @Override
    public boolean isErroneous() {
        return !exceptions.isEmpty();
    }

    public String formatKeyValue(String key, String value) {
        // Unlike the input's bracketed form, each entry here starts on a new tab-indented line.
        return String.format("\n\t%s = '%s'", key, value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if( isErroneous() ) {
            for( Throwable e : getExceptions() ) {
                // Messages are appended with no separator between them. An exception without a
                // message falls back to its toString, which includes the class name.
                String msg = e.getMessage();
                if( msg != null ) {
                    sb.append(msg);
                } else {
                    sb.append(e.toString());
                }
            }
        }
        return sb.toString();
    }
    //endregion
}

/*
 * Base for invoice tasks that holds the input and output of the last execution and derives a
 * status from them. The status is UNKNOWN before any output exists, FAILURE if the output recorded
 * errors, and otherwise SUCCESS.
 */
package org.pelmevel.ubl4j.task;

public abstract class AbstractInvoiceTask implements InvoiceTask {
    //region Fields
    private InvoiceInput input;
    private InvoiceOutput output;
    //endregion

    //region Methods
    public InvoiceOutput execute(InvoiceInput input) {
        // Only stores the input and returns null, so subclasses call this first and then set and
        // return the output themselves.
        setInput(input);
        return null;
    }
    //endregion

    //region Accessors
    public InvoiceInput getInput() {
        return input;
    }

    public void setInput(InvoiceInput input) {
        this.input = input;
    }

    public InvoiceOutput getOutput() {
        return output;
    }

    public void setOutput( InvoiceOutput output ) {
        this.output = output;
    }

    public TaskExecutionStatus getExecutionStatus() {
        return output == null ? TaskExecutionStatus.UNKNOWN : (getOutput().isErroneous() ? TaskExecutionStatus.FAILURE : TaskExecutionStatus.SUCCESS);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The first line names the concrete subclass and its status, followed by tab-indented
        // input and output lines when they are present.
        sb.append(String.format("%s %s\n", this.getClass().getSimpleName(), getExecutionStatus()));
        if( getInput() != null ) {
            sb.append("\tInput: ").append(getInput()).append("\n");
        }
        if( getOutput() != null ) {
            sb.append("\tOutput");
            TaskExecutionStatus status = getExecutionStatus();
            if( status.equals(TaskExecutionStatus.FAILURE) ) {
                sb.append(" Error");
            }
            sb.append(": ").append(getOutput());
        }
        return sb.toString();
    }
    //endregion
}

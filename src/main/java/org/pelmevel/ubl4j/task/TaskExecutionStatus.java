package org.pelmevel.ubl4j.task;

/**
 * The state of a task: UNKNOWN until it has an output, then SUCCESS or FAILURE.
 */
public enum TaskExecutionStatus {
    UNKNOWN, SUCCESS, FAILURE
}

/*
 * Stand-in for com.plainsource.commons.ui.console.AbstractConsole, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.ui.console;

import java.math.BigDecimal;

/**
 * A named console that times its run from start() to end().
 */
public abstract class AbstractConsole {

    private final String name;
    private long startTime;
    private long endTime;

    protected AbstractConsole(String name) {
        this.name = name;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        endTime = startTime;
    }

    public void end() {
        endTime = System.currentTimeMillis();
    }

    /**
     * Milliseconds from start() to end().
     */
    public BigDecimal getExecutionDuration() {
        return BigDecimal.valueOf(endTime - startTime);
    }

    @Override
    public String toString() {
        return name;
    }
}

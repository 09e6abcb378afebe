/*
 * Empty marker type; FailedToRespectConstraintException holds one to name the broken rule.
 */
package org.pelmevel.ubl4j.core.common;

public interface Constraint {}

/*
 * Result of one pause listener: ALLOW or DENY stops the chain, PASS defers onward.
 */
package io.github.jalravan.timeclock.core.event;

public enum PauseEventResult {
    ALLOW,
    DENY,
    PASS
}

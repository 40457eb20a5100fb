/*
 * Stand-in for the host runtime's strand (the Ballerina scheduler is not part of this project).
 * It never suspends: isYielded() stays false, so the module's frame-save paths are never taken.
 */
package org.ballerinalang.jvm.scheduling;

/**
 * The state a generated function reads on entry: the cancel flag, the frames stack that it pops
 * on resume, and the value an extern call left when the strand blocked on it.
 */
public class Strand {
    public boolean cancel;
    public Object[] frames = new Object[100];
    public int resumeIndex;
    public Object returnValue;
    public boolean blockedOnExtern;

    /**
     * This strand never suspends, so a call always runs to its end.
     */
    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}

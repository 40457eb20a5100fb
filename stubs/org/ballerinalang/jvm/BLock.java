/*
 * Stand-in for the host runtime's field lock: a reentrant lock per object field.
 */
package org.ballerinalang.jvm;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Guards one field of an object value.
 */
public class BLock extends ReentrantLock {
}

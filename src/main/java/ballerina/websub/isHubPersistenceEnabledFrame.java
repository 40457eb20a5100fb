/*
 * Carries isHubPersistenceEnabled's read flag and resume state while its strand is suspended.
 */
package ballerina.websub;

/**
 * {@code isHubPersistenceEnabledFrame} represents a call frame for an asynchronous method invocation
 * generated from function isHubPersistenceEnabled.
 */
public class isHubPersistenceEnabledFrame {

    public boolean _0;

    public int state;

}

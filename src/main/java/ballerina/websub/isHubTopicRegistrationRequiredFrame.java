/*
 * Carries isHubTopicRegistrationRequired's read flag and resume state while its strand is
 * suspended.
 */
package ballerina.websub;

/**
 * {@code isHubTopicRegistrationRequiredFrame} represents a call frame for an asynchronous method invocation
 * generated from function isHubTopicRegistrationRequired.
 */
public class isHubTopicRegistrationRequiredFrame {

    public boolean _0;

    public int state;

}

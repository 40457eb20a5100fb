/*
 * Stand-in for the module-init class of ballerina/http: its type descriptors.
 */
package ballerina.http;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

/**
 * Type descriptors of the module.
 */
public class ___init {
    public static BType $type$Request = new BObjectType("Request");
    public static BType $type$Response = new BObjectType("Response");
    public static BType $type$Client = new BObjectType("Client");
    public static BType $type$Listener = new BObjectType("Listener");
    public static BType $type$Caller = new BObjectType("Caller");
    /**
     * A client's configuration; of its fields only followRedirects is read here.
     */
    public static BType $type$ClientConfiguration = new BRecordType("ClientConfiguration");
    /**
     * The followRedirects field of a client configuration: enabled and maxCount.
     */
    public static BType $type$FollowRedirects = new BRecordType("FollowRedirects");
}

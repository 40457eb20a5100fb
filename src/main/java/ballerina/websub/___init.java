/*
 * Module-init class of ballerina/websub: the module's type descriptors and its module-level
 * variables. commons.startHub sets the hub's variables from its HubConfiguration before the hub
 * starts; the hub service and the natives read them.
 */
package ballerina.websub;

import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Static fields only.
 */
public class ___init {
    // Objects
    public static BType $type$Hub = new BObjectType("Hub").addField("subscriptionUrl", BTypes.typeString)
            .addField("publishUrl", BTypes.typeString)
            .addField("hubHttpListener", ballerina.http.___init.$type$Listener);
    public static BType $type$Caller = new BObjectType("Caller")
            .addField("httpCaller", ballerina.http.___init.$type$Caller);
    public static BType $type$SubscriptionClient = new BObjectType("SubscriptionClient")
            .addField("url", BTypes.typeString).addField("httpClient", ballerina.http.___init.$type$Client);
    public static BType $type$PendingSubscriptionChangeRequest = new BObjectType("PendingSubscriptionChangeRequest")
            .addField("mode", BTypes.typeString).addField("topic", BTypes.typeString)
            .addField("callback", BTypes.typeString);
    /**
     * The hub's http service; hub_service.getHubService sets its base path and resource paths.
     */
    public static BType $type$HubService = new BObjectType("$service$hubService");

    // Records
    public static BType $type$HubConfiguration = new BRecordType("HubConfiguration");
    public static BType $type$RemotePublishConfig = new BRecordType("RemotePublishConfig");
    public static BType $type$SubscriptionDetails = new BRecordType("SubscriptionDetails");
    public static BType $type$SubscriberDetails = new BRecordType("SubscriberDetails");
    public static BType $type$WebSubContent = new BRecordType("WebSubContent");
    public static BType $type$HubStartedUpError = new BRecordType("HubStartedUpError");
    public static BType $type$Detail = new BRecordType("Detail");
    public static BType $type$ExtensionConfig = new BRecordType("ExtensionConfig");
    public static BType $type$SubscriberListenerConfiguration = new BRecordType("SubscriberListenerConfiguration");
    public static BType $type$SubscriberServiceConfiguration = new BRecordType("SubscriberServiceConfiguration");
    public static BType $type$SubscriptionChangeRequest = new BRecordType("SubscriptionChangeRequest");
    public static BType $type$SubscriptionChangeResponse = new BRecordType("SubscriptionChangeResponse");
    public static BType $type$TopicRegistration = new BRecordType("TopicRegistration");
    public static BType $type$$anonType$41 = new BRecordType("$anonType$41");
    public static BType $type$$anonType$42 = new BRecordType("$anonType$42");

    // Errors
    public static BType $type$HubStartupError = new BErrorType("HubStartupError");

    // Module-level variables of the hub
    public static boolean hubTopicRegistrationRequired = true;
    public static boolean hubPersistenceEnabled = false;
    public static long hubLeaseSeconds = 86400L;
    public static String hubSignatureMethod = "SHA256";
    public static MapValue remotePublishConfig = null;
    public static MapValue hubClientConfig = null;
    public static ObjectValue hubPersistenceStoreImpl = null;
    public static String hubBasePath = "/";
    public static String hubSubscriptionResourcePath = "/";
    public static String hubPublishResourcePath = "/publish";
    /**
     * The running hub's subscription URL, which the Link header of each delivery names.
     */
    public static String hubUrl = "";
    /**
     * The subscription change waiting for intent verification, by generateKey(topic, callback).
     */
    public static MapValueImpl pendingRequests = new MapValueImpl<>(new BMapType($type$PendingSubscriptionChangeRequest));
}

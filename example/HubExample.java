/*
 * Example host for the module: it does what the Ballerina host program would do to run a hub.
 * Usage: java -cp target/classes HubExample <port>
 */
import ballerina.http.$value$Listener;
import ballerina.websub.$value$HubConfiguration;
import ballerina.websub.$value$RemotePublishConfig;
import ballerina.websub.___init;
import ballerina.websub.commons;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Starts a hub with remote publishing (direct mode) on the given port, prints its URLs, serves
 * until standard input ends, then stops the hub and prints the outcome.
 */
public class HubExample {
    public static void main(String[] args) throws Exception {
        Strand strand = new Strand();
        ObjectValue listener = new $value$Listener((BObjectType) ballerina.http.___init.$type$Listener);
        listener.call(strand, "$__init$", Long.parseLong(args[0]), true, null, false);

        MapValue remotePublish = new $value$RemotePublishConfig(___init.$type$RemotePublishConfig);
        $value$RemotePublishConfig.$init(strand, remotePublish);
        remotePublish.put("enabled", true);
        MapValue hubConfiguration = new $value$HubConfiguration(___init.$type$HubConfiguration);
        $value$HubConfiguration.$init(strand, hubConfiguration);
        hubConfiguration.put("remotePublish", remotePublish);

        Object started = commons.startHub(strand, listener, true, "/websub", true, "/hub", true, "/publish", true,
                null, false, hubConfiguration, true);
        if (!TypeChecker.checkIsType(started, ___init.$type$Hub)) {
            System.out.println("Hub not started: " + started);
            return;
        }
        ObjectValue hub = (ObjectValue) started;
        System.out.println("Subscription URL: " + hub.get("subscriptionUrl"));
        System.out.println("Publish URL: " + hub.get("publishUrl"));
        System.out.println("Serving until standard input ends.");
        System.in.transferTo(java.io.OutputStream.nullOutputStream());
        Object stopped = hub.call(strand, "stop");
        System.out.println(stopped == null ? "Hub stopped." : "Hub stopped with error: " + stopped);
    }
}

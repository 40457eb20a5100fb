/*
 * Runs a subscriber service on a real http listener and checks that the websub Caller relays each
 * answer to the HTTP client. SubscriberService declares three POST resources under /subscriber
 * through annotations stored on its own object type. The listener hands each request to call(),
 * which wraps the incoming http caller in a websub Caller and invokes the Caller method named like
 * the resource. The test attaches the service, starts the listener and posts an empty body to each
 * path, comparing status and body, then stops the listener even when an assertion fails.
 */
package ballerina.websub;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import ballerina.http.$value$Response;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.Test;

/**
 * A subscriber-side resource served by a real listener that wraps its http caller in a websub
 * Caller and answers through it.
 */
public class CallerTest {

    /**
     * Resources "ok", "accepted" and "respond" at /subscriber/ok, /subscriber/accepted and
     * /subscriber/respond.
     */
    static class SubscriberService extends AbstractObjectValue implements ObjectValue {
        /**
         * Annotations are keyed the way the http listener reads them: the service config sits
         * under its qualified name on the type, and each resource's config sits under the
         * resource's own name, which is the name call() later receives.
         */
        SubscriberService() {
            super(new BObjectType("SubscriberService"));
            MapValue annotations = getType().getAnnotations();
            MapValue serviceConfig = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            serviceConfig.put("basePath", "/subscriber");
            annotations.put("ballerina/http:ServiceConfig", serviceConfig);
            for (String resource : new String[] {"ok", "accepted", "respond"}) {
                // A size of -1 makes an open array that grows as elements are added; its single
                // element "POST" limits the resource to that method.
                ArrayValue methods = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1);
                methods.add(0, "POST");
                MapValue resourceConfig = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                resourceConfig.put("methods", methods);
                resourceConfig.put("path", "/" + resource);
                MapValue resourceAnnotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                resourceAnnotations.put("ballerina/http:ResourceConfig", resourceConfig);
                annotations.put(resource, resourceAnnotations);
            }
        }

        @Override
        public Object call(Strand strand, String resource, Object... args) {
            // The first argument from the listener is the http caller; the trailing true marks it
            // as supplied, the argument-plus-flag convention every call in these tests follows.
            ObjectValue caller = new $value$Caller((BObjectType) ___init.$type$Caller);
            caller.call(strand, "$__init$", args[0], true);
            Object message = "answered by " + resource;
            // Only "respond" sends a full response, so its status 201 and text payload "created"
            // reach the client instead of the fixed statuses of the other two.
            if (resource.equals("respond")) {
                ObjectValue response = new $value$Response((BObjectType) ballerina.http.___init.$type$Response);
                response.set("statusCode", 201L);
                response.call(strand, "setTextPayload", "created", true, null, false);
                message = response;
            }
            // The resource name doubles as the Caller method name, so "ok" and "accepted" send the
            // text message with the statuses the test expects, 200 and 202.
            return caller.call(strand, resource, message, true);
        }

        @Override
        public Object get(String fieldName) {
            // The service has no fields, so any field access fails with the field's name.
            throw new IllegalArgumentException(fieldName);
        }

        @Override
        public void set(String fieldName, Object value) {
            throw new IllegalArgumentException(fieldName);
        }
    }

    @Test
    public void okAcceptedAndRespondAnswerThroughTheHttpCaller() throws Exception {
        HubFixture fixture = new HubFixture();
        // freePort closes its probe socket before returning, so the listener can bind the number.
        int port = HubFixture.freePort();
        ObjectValue listener = fixture.listener(port);
        // The service goes with its flag true; null with false leaves the attach name to its
        // default.
        listener.call(fixture.strand, "__attach", new SubscriberService(), true, null, false);
        listener.call(fixture.strand, "__start");
        try {
            // Each row is resource, expected status and expected body; "respond" expects its own
            // payload rather than the "answered by" text.
            String[][] expected = {{"ok", "200", "answered by ok"}, {"accepted", "202", "answered by accepted"},
                    {"respond", "201", "created"}};
            for (String[] each : expected) {
                HttpResponse<String> response = HubFixture.HTTP.send(HttpRequest.newBuilder(
                        URI.create("http://127.0.0.1:" + port + "/subscriber/" + each[0]))
                        .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
                // The resource name is the assertion message, so a failure shows which path
                // answered wrongly.
                assertEquals(each[0], Integer.parseInt(each[1]), response.statusCode());
                assertEquals(each[2], response.body());
            }
        } finally {
            // Stopping in finally frees the port even after a failed assertion.
            listener.call(fixture.strand, "__gracefulStop");
        }
    }
}

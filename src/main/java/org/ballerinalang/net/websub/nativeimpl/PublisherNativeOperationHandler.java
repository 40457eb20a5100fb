/*
 * Java side of publishing to the hub that runs in this program.
 */
package org.ballerinalang.net.websub.nativeimpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Static methods that natives reaches through its extern wrappers.
 */
public class PublisherNativeOperationHandler {

    /**
     * Publishes when the URL is the publish URL of the running hub, and is an error otherwise.
     */
    public static Object validateAndPublishToInternalHub(String publishUrl, String topic, MapValue content) {
        ObjectValue hub = HubNativeOperationHandler.getStartedUpHub();
        if (hub == null || !publishUrl.equals(hub.get("publishUrl"))) {
            return HubNativeOperationHandler.createWebSubError(
                    "Internal Ballerina Hub not initialized or incorrectly referenced");
        }
        return HubNativeOperationHandler.publishToInternalHub(topic, content);
    }

    /**
     * Reads the whole byte channel (its "ByteChannel" native data) into a byte array.
     */
    public static ArrayValue constructByteArray(ObjectValue byteChannel) {
        try (InputStream source = (InputStream) byteChannel.getNativeData("ByteChannel")) {
            return new ArrayValueImpl(source.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

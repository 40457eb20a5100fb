/*
 * Stand-in for the ReadableByteChannel object of ballerina/io: a channel over a stream or bytes.
 * Natives read it through its "ByteChannel" native data, an InputStream.
 */
package ballerina.io;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A readable byte channel.
 */
public class $value$ReadableByteChannel extends AbstractObjectValue implements ObjectValue {

    public $value$ReadableByteChannel(InputStream source) {
        super(___init.$type$ReadableByteChannel);
        addNativeData("ByteChannel", source);
    }

    public $value$ReadableByteChannel(byte[] content) {
        this(new ByteArrayInputStream(content));
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    @Override
    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}

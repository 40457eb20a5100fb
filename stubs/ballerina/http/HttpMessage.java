/*
 * Stand-in part of ballerina/http: what the Request and Response objects share, their headers and
 * payload, reached by name.
 */
package ballerina.http;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Headers (names without case) and a payload kept as bytes.
 */
public abstract class HttpMessage extends AbstractObjectValue implements ObjectValue {
    final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    byte[] payload = new byte[0];

    HttpMessage(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$__init$":
                return null;
            case "setTextPayload":
                setPayload((String) args[0], args.length > 2 && args[2] != null ? (String) args[2] : "text/plain");
                return null;
            case "setPayload":
                setPayload(args[0]);
                return null;
            case "setHeader":
                headers.put((String) args[0], new ArrayList<>(List.of((String) args[2])));
                return null;
            case "getHeader":
                // A header that is not present gives null in this stub, unlike ballerina/http,
                // whose getHeader panics when no such header is found.
                return getHeader((String) args[0]);
            case "getContentType":
                return getHeader("Content-Type") == null ? "" : getHeader("Content-Type");
            case "getTextPayload":
                return new String(payload, StandardCharsets.UTF_8);
            case "getBinaryPayload":
                return new ArrayValueImpl(payload);
            case "getFormParams":
                return parseParams(new String(payload, StandardCharsets.UTF_8));
            default:
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    String getHeader(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    void setPayload(String text, String contentType) {
        payload = text.getBytes(StandardCharsets.UTF_8);
        headers.put("Content-Type", new ArrayList<>(List.of(contentType)));
    }

    /**
     * Takes a string, xml, json or byte array payload, with the content type that goes with it.
     */
    void setPayload(Object value) {
        if (value instanceof String) {
            setPayload((String) value, "text/plain");
        } else if (value instanceof XMLValue) {
            setPayload(value.toString(), "application/xml");
        } else if (TypeChecker.checkIsType(value, BTypes.typeJSON)) {
            setPayload(toJson(value), "application/json");
        } else {
            payload = ((ArrayValue) value).getBytes();
            headers.put("Content-Type", new ArrayList<>(List.of("application/octet-stream")));
        }
    }

    static String toJson(Object value) {
        if (value instanceof String) {
            StringBuilder text = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                text.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : c);
            }
            return text.append('"').toString();
        }
        if (value instanceof MapValue) {
            MapValue<String, Object> map = (MapValue<String, Object>) value;
            List<String> members = new ArrayList<>();
            for (String key : map.getKeys()) {
                members.add(toJson(key) + ":" + toJson(map.get(key)));
            }
            return "{" + String.join(",", members) + "}";
        }
        if (value instanceof ArrayValue) {
            List<String> members = new ArrayList<>();
            for (int i = 0; i < ((ArrayValue) value).size(); i++) {
                members.add(toJson(((ArrayValue) value).get(i)));
            }
            return "[" + String.join(",", members) + "]";
        }
        return String.valueOf(value);
    }

    /**
     * The pairs of a form body or query string, decoded; a key seen twice keeps its first value.
     */
    static MapValue<String, Object> parseParams(String encoded) {
        MapValue<String, Object> params = new MapValueImpl<>(new BMapType(BTypes.typeString));
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!params.containsKey(key)) {
                params.put(key, value);
            }
        }
        return params;
    }
}

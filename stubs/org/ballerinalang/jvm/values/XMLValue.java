/*
 * Stand-in for the host runtime's xml value: it keeps the xml as its markup.
 */
package org.ballerinalang.jvm.values;

/**
 * An xml value, written out as the markup it was made from.
 */
public class XMLValue implements RefValue {
    private final String markup;

    public XMLValue(String markup) {
        this.markup = markup;
    }

    @Override
    public String toString() {
        return markup;
    }
}

/*
 * Immutable holder for an encoded token string, set once in the constructor; no check is made on
 * the value.
 */
package be.melnetix.jwt.components.model;

public class JWT {

    private final String base64EncodedValue;

    public JWT(final String base64EncodedValue) {
        this.base64EncodedValue = base64EncodedValue;
    }

    public String getBase64EncodedValue() {
        return base64EncodedValue;
    }
}

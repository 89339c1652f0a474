/*
 * An immutable pair of strings, made Serializable so that it can travel inside CallSettings.
 */
package model;

import java.io.Serializable;

/** One number to dial, with the extension dialed after it (may be empty). */
public class DialItem implements Serializable {
    public final String number;
    public final String extension;

    public DialItem(String number, String extension) {
        this.number = number;
        this.extension = extension;
    }
}

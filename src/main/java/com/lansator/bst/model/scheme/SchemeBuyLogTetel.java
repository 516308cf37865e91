/*
 * Holds three strings, left, right and central, set by the constructor and read through getters;
 * the package-private fields remain writable within the package.
 */
package com.lansator.bst.model.scheme;

public class SchemeBuyLogTetel {
    String left;
    String right;
    String central;

    public SchemeBuyLogTetel(String left, String right, String central) {
        this.left = left;
        this.right = right;
        this.central = central;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public String getCentral() {
        return central;
    }
}

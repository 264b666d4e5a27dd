// Stand-in for the Adjust SDK, which no registry here serves: the data of one
// listener callback. The stand-in never calls the listeners, so none is ever made.
package com.adjust.sdk;

public final class AdjustAttribution {

    private AdjustAttribution() {
    }
}

/*
 * Passes its index to shared.InsetsHandler unchanged and adds no behaviour.
 */
package core;

import shared.InsetsHandler;

/**
 * Pads a core screen's root by the system bars, as shared.InsetsHandler.
 */
public class InsetsPadding extends InsetsHandler {

    public InsetsPadding(int i) {
        super(i);
    }
}
